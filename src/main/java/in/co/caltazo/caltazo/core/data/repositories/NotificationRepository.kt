/*
 * Gives callers one singleton entry point for notification work. Each method moves onto
 * Dispatchers.IO with withContext, calls the injected remote NotificationDataSource, and returns
 * its TaskResult unchanged. Because the dispatcher switch happens here, callers may start these
 * calls from the main thread without blocking it.
 */
package `in`.co.caltazo.caltazo.core.data.repositories

import `in`.co.caltazo.caltazo.core.annotations.qualifier.RemoteDataSource
import `in`.co.caltazo.caltazo.core.data.datasource.NotificationDataSource
import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.models.Notification
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Push tokens of this app instance and the signed-in user's notifications, on Dispatchers.IO.
 */
@Singleton
class NotificationRepository @Inject constructor(
    @RemoteDataSource val notificationDataSource: NotificationDataSource
) {
    /**
     * withContext suspends the caller until the data source answers, then resumes it on its own
     * dispatcher with the result.
     */
    suspend fun addPushTokenForUser(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        notificationDataSource.addPushTokenForUser(dto)
    }

    suspend fun updatePushTokenForAppInstance(dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        notificationDataSource.updatePushTokenForAppInstance(dto)
    }

    suspend fun deletePushTokenForUserAndInstance(instanceId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        notificationDataSource.deletePushTokenForUserAndInstance(instanceId)
    }

    suspend fun deleteAllPushTokensForInstance(instanceId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        notificationDataSource.deleteAllPushTokensForInstance(instanceId)
    }

    /**
     * after and pageSize pass through with no default or bound.
     */
    suspend fun getNotifications(userId: String, after: String?, pageSize: Int): TaskResult<List<Notification>> =
        withContext(Dispatchers.IO) {
            notificationDataSource.getNotifications(userId, after, pageSize)
        }

    /**
     * getMyNewNotificationsCount below calls this, so both names run the same IO-dispatched
     * request.
     */
    suspend fun getNotificationsCount(): TaskResult<Long> = withContext(Dispatchers.IO) {
        notificationDataSource.getNotificationsCount()
    }

    /**
     * The count of the signed-in user's unread notifications.
     */
    suspend fun getMyNewNotificationsCount(): TaskResult<Long> = getNotificationsCount()

    /**
     * Marks one notification by id; the TaskResult carries a Boolean.
     */
    suspend fun markNotificationRead(notificationId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        notificationDataSource.markNotificationRead(notificationId)
    }

    /**
     * Marks every notification created up to the given time as read.
     */
    suspend fun markAllNotificationRead(upto: Long): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        // upto is a Long here and is passed on as is.
        notificationDataSource.markAllNotificationsRead(upto)
    }

    /**
     * Deletes one notification by id; the result is a Boolean inside the TaskResult.
     */
    suspend fun deleteNotification(notificationId: String): TaskResult<Boolean> = withContext(Dispatchers.IO) {
        notificationDataSource.deleteNotification(notificationId)
    }
}
