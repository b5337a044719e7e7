/*
 * Marks the notification with the given id as read through the repository's data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

suspend fun markNotificationRead(
    repository: NotificationRepository,
    id: String,
) = repository.notificationDataSource.markNotificationRead(id)
