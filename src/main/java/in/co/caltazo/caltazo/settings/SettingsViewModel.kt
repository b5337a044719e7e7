/*
 * Settings view model created by Hilt with an AccountsRepository. requestMonitor starts as null
 * and is exposed only as read-only LiveData; updateUserInterests is separate from it and returns
 * its own LiveData for each call.
 */
package `in`.co.caltazo.caltazo.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val accountsRepository: AccountsRepository,
) :
    ViewModel() {

    private val requestMonitor: MutableLiveData<Once<TaskResult<out Any>?>> = MutableLiveData(null)

    fun getRequestMonitor(): LiveData<Once<TaskResult<out Any>?>> = requestMonitor

    fun updateUserInterests(
        userId: String,
        interests: Set<String>,
    ): LiveData<TaskResult<Boolean>> = liveData {
        emit(TaskResult.loading())

        val result = accountsRepository.updateUserInterests(userId, interests)

        // Only result.data is forwarded, so whatever else the repository result holds is dropped
        // here.
        emit(TaskResult.complete(result.data))
    }


    /**
     * Clears observers of requestMonitor only; LiveData returned by updateUserInterests is
     * untouched.
     */
    fun removeAllObservers(owner: LifecycleOwner) {
        requestMonitor.removeObservers(owner)
    }
}
