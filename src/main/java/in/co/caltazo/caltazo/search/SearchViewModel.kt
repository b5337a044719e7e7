/*
 * Hilt-injected view model that runs user searches through AccountsRepository and holds a request
 * monitor. requestMonitor starts at null, is exposed read-only by getRequestMonitor, and
 * removeAllObservers detaches every observer that one owner registered.
 */
package `in`.co.caltazo.caltazo.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.repositories.AccountsRepository
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    internal val accountsRepository: AccountsRepository
) : ViewModel() {

    internal val requestMonitor = MutableLiveData<Once<TaskResult<out Any>>?>(null)

    fun getRequestMonitor() : LiveData<Once<TaskResult<out Any>>?> = requestMonitor

    fun removeAllObservers(owner: LifecycleOwner) {
        requestMonitor.removeObservers(owner)
    }

    /**
     * Each call builds a new LiveData whose block runs when first observed and emits the
     * repository's single TaskResult.
     */
    fun searchUser(queryText: String, page: Int, limit: Int): LiveData<TaskResult<List<User>>> = liveData {
        emit(accountsRepository.searchUser(queryText, page, limit))
    }
}
