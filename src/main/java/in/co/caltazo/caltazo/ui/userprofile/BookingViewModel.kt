/*
 * Wraps the booking call in LiveData that emits Loading and then the repository's result.
 */
package `in`.co.caltazo.caltazo.ui.userprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.BookingsRepository
import javax.inject.Inject

@HiltViewModel
class BookingViewModel @Inject constructor(
    private val bookingsRepository: BookingsRepository,
): ViewModel() {
    /**
     * The block runs only once the returned LiveData has an active observer, and each call makes a
     * new request.
     */
    fun bookAUser(userId: String): LiveData<TaskResult<String>> = liveData{
        emit(TaskResult.Loading())
        emit(bookingsRepository.bookAUser(userId))
    }
}
