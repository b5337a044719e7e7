/*
 * Exposes notification repository calls to the UI. Delete, fetch, count and mark-all-read each
 * return a fresh liveData builder whose block runs while the result is observed. Marking a single
 * notification read instead reports through the shared requestState, which observers reach through
 * getRequestStateMonitor.
 */
package `in`.co.caltazo.caltazo.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository
import `in`.co.caltazo.caltazo.notifications.models.Notification
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.NotificationsLiveDataFetch
import unnamed.notificationCountLiveDataBlock

@HiltViewModel
class NotificationViewModel
@Inject
constructor(internal val repository: NotificationRepository) : ViewModel() {
    internal val loadingState = TaskResult.Loading<Nothing>()
    // Holds null until the first markNotificationRead call.
    internal val requestState: MutableLiveData<TaskResult<Any>?> = MutableLiveData()

    // Each call builds a new LiveData, so every call repeats the delete once that LiveData is
    // observed.
    fun deleteNotification(notificationId: String) = liveData {
        emit(
            repository.deleteNotification(notificationId = notificationId)
        )
    }

    fun getNotifications(userId: String, after: String?, pageSize: Int) =
        liveData(block = NotificationsLiveDataFetch(this, userId, after, pageSize))

    fun getNotificationsCount() = liveData(block = notificationCountLiveDataBlock(this))

    fun markAllNotificationRead(upto: Long) = liveData {
        emit(repository.markAllNotificationRead(upto = upto))
    }

    fun markNotificationRead(notificationId: String) {
        // Runs on the main thread, so observers see the Loading value before the repository result
        // replaces it.
        viewModelScope.launch {
            requestState.value = loadingState
            val result = repository.markNotificationRead(notificationId)
            requestState.value = result
        }
    }

    fun getRequestStateMonitor(): LiveData<TaskResult<Any>?> = requestState
}
