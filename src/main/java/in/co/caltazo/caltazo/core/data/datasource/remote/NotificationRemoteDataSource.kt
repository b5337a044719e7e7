/*
 * Implements NotificationDataSource by sending each call to the injected NotificationApiHelper
 * with the same arguments and returning its TaskResult unmodified. No state, caching or retry
 * lives here. Push-token registration and removal, notification listing and counting, and the read
 * and delete operations all follow this one-to-one mapping.
 */
package `in`.co.caltazo.caltazo.core.data.datasource.remote

import `in`.co.caltazo.caltazo.core.data.apihelper.NotificationApiHelper
import `in`.co.caltazo.caltazo.core.data.datasource.NotificationDataSource
import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.models.Notification

import javax.inject.Inject

class NotificationRemoteDataSource @Inject constructor(
    val helper: NotificationApiHelper
): NotificationDataSource {
    /**
     * The same AddOrUpdatePushTokenDTO type also feeds updatePushTokenForAppInstance. The two
     * methods differ only in which helper method receives the DTO.
     */
    override suspend fun addPushTokenForUser(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean> {
        return helper.addPushTokenForUser(dto)
    }

    /**
     * upto is an epoch-millisecond Long, as in markAllNotificationsRead, forwarded without
     * conversion.
     */
    override suspend fun deleteAllNotifications(upto: Long): TaskResult<Boolean> {
        return helper.deleteAllNotifications(upto)
    }

    override suspend fun deleteAllPushTokensForInstance(instanceId: String): TaskResult<Boolean> {
        return helper.deleteAllPushTokensForInstance(instanceId)
    }

    override suspend fun deleteNotification(notificationId: String): TaskResult<Boolean> {
        return helper.deleteNotification(notificationId)
    }

    /**
     * Like deleteAllPushTokensForInstance, this takes only instanceId. The two differ only in
     * which helper method is called.
     */
    override suspend fun deletePushTokenForUserAndInstance(instanceId: String): TaskResult<Boolean> {
        return helper.deletePushTokenForUserAndInstance(instanceId)
    }

    /**
     * Paged by the nullable cursor after rather than a page number; a null cursor is forwarded
     * unchanged.
     */
    override suspend fun getNotifications(
        userId: String,
        after: String?,
        pageSize: Int
    ): TaskResult<List<Notification>> {
        return helper.getNotifications(userId, after, pageSize)
    }

    /**
     * Takes no user id, unlike getNotifications, and returns the helper's Long count as is.
     */
    override suspend fun getNotificationsCount(): TaskResult<Long> {
        return helper.getNotificationsCount()
    }

    override suspend fun markAllNotificationsRead(upto: Long): TaskResult<Boolean> {
        return helper.markAllNotificationsRead(upto)
    }

    override suspend fun markNotificationRead(notificationId: String): TaskResult<Boolean> {
        return helper.markNotificationRead(notificationId)
    }

    override suspend fun updatePushTokenForAppInstance(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean> {
        return helper.updatePushTokenForAppInstance(dto)
    }
}
