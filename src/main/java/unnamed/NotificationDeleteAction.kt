/*
 * Deletes a notification by id by calling the repository's data source directly and returning its
 * result.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

suspend fun notificationDeleteAction(
    notificationRepository: NotificationRepository,
    notificationId: String
) = notificationRepository.notificationDataSource.deleteNotification(notificationId)
