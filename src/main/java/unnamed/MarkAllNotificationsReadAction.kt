/*
 * Marks every notification of the given user as read by delegating to the repository's
 * notification data source, returning its TaskResult unchanged.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

class MarkAllNotificationsReadAction(
    private val repository: NotificationRepository,
    private val userId: Long
) {

    suspend operator fun invoke(
    ): TaskResult<Boolean> {
        return repository.notificationDataSource.markAllNotificationsRead(userId)
    }
}
