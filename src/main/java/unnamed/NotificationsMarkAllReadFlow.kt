/*
 * Marks all of a user's notifications as read and reports progress twice: first the view model's
 * loading state, then the repository result. Each is set on requestState before it is emitted to
 * the LiveData scope.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.NotificationViewModel

class NotificationsMarkAllReadFlow(
    private val viewModel: NotificationViewModel,
    private val userId: Long
) {
    suspend operator fun invoke(scope: LiveDataScope<TaskResult<Any>>) {
        val loadingState: TaskResult<Any> = viewModel.loadingState
        viewModel.requestState.value = loadingState
        scope.emit(loadingState)
        val result: TaskResult<Any> = viewModel.repository.markAllNotificationRead(userId)
        viewModel.requestState.value = result
        scope.emit(result)
    }
}
