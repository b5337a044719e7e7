/*
 * Declares the notification endpoints as Retrofit suspend calls, each answering with a TaskResult.
 * NotificationApiHelperImpl forwards to them one call each.
 */
package `in`.co.caltazo.caltazo.core.data.api

import `in`.co.caltazo.caltazo.core.annotations.NoApiAuthentication
import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.notifications.models.Notification
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Push tokens of app instances and the signed-in user's notifications.
 */
interface NotificationApi {
    @POST("v1/notifications/push-tokens")
    suspend fun addPushTokenForUser(@Body dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean>

    /**
     * Same path and body as the POST, but sent as PUT to update an app instance's token.
     */
    @PUT("v1/notifications/push-tokens")
    suspend fun updatePushTokenForAppInstance(@Body dto: AddOrUpdatePushTokenDTO): TaskResult<Boolean>

    @DELETE("v1/notifications/push-tokens/{instanceId}")
    suspend fun deletePushTokenForUserAndInstance(@Path("instanceId") instanceId: String): TaskResult<Boolean>

    /**
     * The only call marked NoApiAuthentication; the /all path targets every token of the instance.
     */
    @NoApiAuthentication
    @DELETE("v1/notifications/push-tokens/{instanceId}/all")
    suspend fun deleteAllPushTokensForInstance(@Path("instanceId") instanceId: String): TaskResult<Boolean>

    /**
     * Retrofit leaves out a null query value, so a first page is requested with no after
     * parameter.
     */
    @GET("v1/notifications")
    suspend fun getNotifications(
        @Query("userId") userId: String,
        @Query("after") after: String?,
        @Query("pageSize") pageSize: Int,
    ): TaskResult<List<Notification>>

    @GET("v1/notifications/count")
    suspend fun getNotificationsCount(): TaskResult<Long>

    @PATCH("v1/notifications/{notificationId}/read")
    suspend fun markNotificationRead(@Path("notificationId") notificationId: String): TaskResult<Boolean>

    /**
     * upto is a Long bound, the same kind of bound that deleteAllNotifications takes.
     */
    @PATCH("v1/notifications/read")
    suspend fun markAllNotificationsRead(@Query("upto") upto: Long): TaskResult<Boolean>

    @DELETE("v1/notifications/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: String): TaskResult<Boolean>

    @DELETE("v1/notifications")
    suspend fun deleteAllNotifications(@Query("upto") upto: Long): TaskResult<Boolean>
}
