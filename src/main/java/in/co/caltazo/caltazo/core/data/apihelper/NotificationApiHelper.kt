/*
 * Puts the notification endpoints behind one suspend method each, with the same names, parameters
 * and TaskResult types as NotificationApi. Callers use this interface instead of the Retrofit
 * declarations.
 */
package `in`.co.caltazo.caltazo.core.data.apihelper

import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.models.Notification

interface NotificationApiHelper {
    suspend fun addPushTokenForUser(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean>
    suspend fun updatePushTokenForAppInstance(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean>
    suspend fun deletePushTokenForUserAndInstance(instanceId: String): TaskResult<Boolean>
    suspend fun deleteAllPushTokensForInstance(instanceId: String): TaskResult<Boolean>
    /**
     * after is null for the first page; pageSize sets how many notifications one page holds.
     */
    suspend fun getNotifications(userId: String, after: String?, pageSize: Int): TaskResult<List<Notification>>
    suspend fun getNotificationsCount(): TaskResult<Long>
    suspend fun markNotificationRead(notificationId: String): TaskResult<Boolean>
    suspend fun markAllNotificationsRead(upto: Long): TaskResult<Boolean>
    suspend fun deleteNotification(notificationId: String): TaskResult<Boolean>
    suspend fun deleteAllNotifications(upto: Long): TaskResult<Boolean>
}
