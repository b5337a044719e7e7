/*
 * Removes the notification at a fixed position once a task result succeeds with data equal to
 * true, updating both the UI state list and the adapter.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.NotificationActivity

class NotificationRemovalHandler(private val activity: NotificationActivity, private val position: Int) : (Any?) -> Unit {

    override operator fun invoke(input: Any?) {
        when (val result = input as TaskResult<*>?) {
            is TaskResult.Success -> result.data.let {
                if(result.data == true) with(activity) {
                    // The list must shrink before the adapter is notified, so the adapter sees the
                    // new size.
                    uiState.notificationItemsList.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
            is TaskResult.Error -> {}
            is TaskResult.Loading -> {}
            null -> {}
        }
    }
}
