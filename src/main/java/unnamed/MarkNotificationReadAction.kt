/*
 * A suspend action that asks the notification repository to mark one notification read; the scope
 * is unused.
 */
package unnamed

import `in`.co.caltazo.caltazo.notifications.NotificationViewModel
import kotlinx.coroutines.CoroutineScope

class MarkNotificationReadAction(private val viewModel: NotificationViewModel, private val notificationId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.markNotificationRead(notificationId)
    }
}
