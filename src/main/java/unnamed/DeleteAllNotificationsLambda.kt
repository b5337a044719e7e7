/*
 * Passes deletion of all of a user's notifications to the repository's data source.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

suspend fun NotificationRepository.deleteAllNotifications(userId: Long) =
        notificationDataSource.deleteAllNotifications(userId)
