/*
 * Declares the suspend contract for push-token registration per app instance and for reading,
 * marking and deleting a user's notifications.
 */
package `in`.co.caltazo.caltazo.core.data.datasource

import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.models.Notification

interface NotificationDataSource {

    suspend fun addPushTokenForUser(
        dto: AddOrUpdatePushTokenDTO
    ): TaskResult<Boolean>

    /**
     * Removes the token tied to one instance for the user, whereas deleteAllPushTokensForInstance
     * clears every token of that instance.
     */
    suspend fun deletePushTokenForUserAndInstance(
        instanceId: String
    ): TaskResult<Boolean>

    suspend fun deleteAllPushTokensForInstance(instanceId: String): TaskResult<Boolean>

    suspend fun updatePushTokenForAppInstance(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean>

    suspend fun getNotifications(
        userId: String, after: String?, pageSize: Int
    ): TaskResult<List<Notification>>

    suspend fun markNotificationRead(
        notificationId: String,
    ): TaskResult<Boolean>

    /**
     * The bulk read and delete calls take a Long upto bound instead of ids.
     */
    suspend fun markAllNotificationsRead(upto: Long): TaskResult<Boolean>

    suspend fun deleteNotification(notificationId: String): TaskResult<Boolean>

    suspend fun deleteAllNotifications(upto: Long): TaskResult<Boolean>

    /**
     * Takes no user id and answers the count as a Long.
     */
    suspend fun getNotificationsCount(): TaskResult<Long>
}
