/*
 * Serves as the body of a liveData builder that loads one page of notifications. It publishes a
 * loading state and then the repository result.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.NotificationViewModel

class NotificationsLiveDataFetch(private val viewModel: NotificationViewModel, private val category:String,
                                 private val filter:String?, private val page:Int): suspend LiveDataScope<TaskResult<*>>.() -> Unit
{
    override suspend fun invoke(scope: LiveDataScope<TaskResult<*>>) {

        // Each state is set on requestState before it is emitted, so both always hold the same
        // value.
        viewModel.requestState.value = viewModel.loadingState
        scope.emit(viewModel.loadingState)
        viewModel.repository.getNotifications(category, filter, page).let{
            viewModel.requestState.value = it
            scope.emit(it)
        }
    }
}
