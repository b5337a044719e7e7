/*
 * Returns the notification data source's count through the repository.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

suspend fun fetchNotificationsCount(self: NotificationRepository) =
    self.notificationDataSource.getNotificationsCount()
