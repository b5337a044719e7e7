package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.NotificationViewModel

/**
 * liveData block that publishes the loading state and then the fetched notifications count,
 * both to the view model's request state and to the scope.
 */
fun notificationCountLiveDataBlock(
    viewModel: NotificationViewModel
): suspend LiveDataScope<TaskResult<Long>>.() -> Unit = {
    viewModel.requestState.value = viewModel.loadingState
    val loadingState = viewModel.loadingState
    emit(loadingState)
    val result = viewModel.repository.getNotificationsCount()
    viewModel.requestState.value = result
    emit(result)
}
