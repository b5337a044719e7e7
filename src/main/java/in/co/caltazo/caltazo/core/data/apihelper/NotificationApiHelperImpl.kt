/*
 * Implements NotificationApiHelper by passing each call and its arguments unchanged to the
 * injected NotificationApi and returning its TaskResult as it comes. It adds no retry, caching or
 * error mapping, so every failure reaches the caller exactly as the API call produced it.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.api.NotificationApi
import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.models.Notification
import javax.inject.Inject

class NotificationApiHelperImpl @Inject constructor(
    private val notificationApi: NotificationApi
) : NotificationApiHelper {
    override suspend fun addPushTokenForUser(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean> =
        notificationApi.addPushTokenForUser(dto)

    override suspend fun updatePushTokenForAppInstance(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean> =
        notificationApi.updatePushTokenForAppInstance(dto)

    override suspend fun deletePushTokenForUserAndInstance(instanceId: String): TaskResult<Boolean> =
        notificationApi.deletePushTokenForUserAndInstance(instanceId)

    override suspend fun deleteAllPushTokensForInstance(instanceId: String): TaskResult<Boolean> =
        notificationApi.deleteAllPushTokensForInstance(instanceId)

    /**
     * Arguments keep their order; a null after stays null and so is left out of the query.
     */
    override suspend fun getNotifications(userId: String, after: String?, pageSize: Int): TaskResult<List<Notification>> =
        notificationApi.getNotifications(userId, after, pageSize)

    override suspend fun getNotificationsCount(): TaskResult<Long> = notificationApi.getNotificationsCount()

    override suspend fun markNotificationRead(notificationId: String): TaskResult<Boolean> =
        notificationApi.markNotificationRead(notificationId)

    override suspend fun markAllNotificationsRead(upto: Long): TaskResult<Boolean> =
        notificationApi.markAllNotificationsRead(upto)

    override suspend fun deleteNotification(notificationId: String): TaskResult<Boolean> =
        notificationApi.deleteNotification(notificationId)

    override suspend fun deleteAllNotifications(upto: Long): TaskResult<Boolean> =
        notificationApi.deleteAllNotifications(upto)
}
