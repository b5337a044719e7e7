/*
 * Runs booking requests through the repository and returns each outcome as LiveData. It also
 * copies every result into a shared request-state stream, which screens can watch for progress and
 * errors. bookAUser turns the result into a booking id or null, and loadBookingsForUser emits
 * Loading before the repository result.
 */
package `in`.co.caltazo.caltazo.bookings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.Booking
import `in`.co.caltazo.caltazo.core.data.repositories.BookingsRepository
import javax.inject.Inject

@HiltViewModel
class BookingsSharedViewModel @Inject constructor(val repository: BookingsRepository) : ViewModel() {
    private val mutableRequestState = MutableLiveData<TaskResult<*>>()
    val requestStateMonitor:LiveData<TaskResult<*>> = mutableRequestState

    /**
     * Books the user and emits the data of a successful result
     * @return null if the booking request failed
    * */
    fun bookAUser(userId: String) = liveData<String?> {
       val bookingId = repository.bookAUser(userId)
        mutableRequestState.value = bookingId

        // A Loading result emits nothing, so the returned LiveData only gets a value on Success or
        // Error.
        when (bookingId) {
            is TaskResult.Error -> {
                this.emit(null)
            }
            is TaskResult.Loading -> {
            }
            is TaskResult.Success -> {
                this.emit((bookingId).data!!)
            }
        }
    }

    fun loadBookingsForUser(userId:String,status:String?,page:Int) = liveData<TaskResult<List<Booking>>> {
        // Loading goes to the shared monitor and to the caller before the repository call starts,
        // so both see progress first.
        TaskResult.Loading<List<Booking>>().run {
            mutableRequestState.value = this
            emit(this)
        }

        repository.getBookingsForUser(userId,status,page).run {
            mutableRequestState.value = this
            emit(this)
        }
    }
}
