/*
 * Keeps the server's record of this installation's push tokens in step with the app, through one
 * injected NotificationRepository shared by the whole singleton. Each public operation first
 * awaits the Firebase Installations ID that identifies this app instance, then makes one
 * repository call and branches on the TaskResult it gets back. Success is logged at debug level,
 * Error is logged with its code and message, and Loading does nothing. Every failure, returned or
 * thrown, ends as a log entry and never reaches the caller, so callers cannot tell whether the
 * server changed.
 */
package `in`.co.caltazo.caltazo.firebase

import android.util.Log
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository
import `in`.co.caltazo.caltazo.core.extensions.await
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushTokenManager @Inject constructor(
    private val notificationRepository: NotificationRepository
) {
    /**
     * One tag shared by every log call in this class, taken from the class itself rather than a
     * string literal.
     */
    private val logTag = PushTokenManager::class.simpleName

    /**
     * Deletes all push tokens the repository holds under this installation ID, unlike
     * deleteTokenForUser, which passes the same ID to a per-user delete; invalidatePushToken
     * delegates here.
     */
    suspend fun deleteAllTokensForAppInstance() {
        try {
            // If fetching the ID throws, the catch below logs it and the repository is not called.
            val appInstanceId = FirebaseInstallations.getInstance().id.await()
            when (val deletePushTokenResult =
                notificationRepository.deleteAllPushTokensForInstance(appInstanceId)) {
                is TaskResult.Success -> {
                    Log.d(logTag, "deleteAllTokensForAppInstance: success")
                }
                is TaskResult.Loading -> {

                }
                is TaskResult.Error -> {
                    Log.e(
                        logTag,
                        "deleteAllTokensForAppInstance: failed. error code = ${deletePushTokenResult.errorCode}, message = ${deletePushTokenResult.message}"
                    )
                }
            }
        } catch (t: Throwable) {
            Log.e(logTag, "deleteAllTokensForAppInstance: error", t)
        }
    }

    /**
     * On logout: this installation's tokens are removed, so the signed-out user gets no more pushes
     * here.
     */
    suspend fun invalidatePushToken() = deleteAllTokensForAppInstance()

    /**
     * Same ID lookup and result handling as deleteAllTokensForAppInstance, but calls the
     * repository's delete scoped to the user and this instance instead of the delete for the whole
     * instance.
     */
    suspend fun deleteTokenForUser() {
        try {
            val appInstanceId = FirebaseInstallations.getInstance().id.await()
            when (val deleteTokenResult =
                notificationRepository.deletePushTokenForUserAndInstance(appInstanceId)) {
                is TaskResult.Success -> Log.d(
                    logTag,
                    "deleteTokenForUser: success"
                )
                is TaskResult.Loading -> {

                }
                is TaskResult.Error -> {
                    Log.e(
                        logTag,
                        "deleteTokenForUser: failed. error code = ${deleteTokenResult.errorCode}, message = ${deleteTokenResult.message}"
                    )
                }
            }
        } catch (t: Throwable) {
            Log.e(logTag, "deleteTokenForUser: error", t)
        }
    }

    /**
     * The ID is read from FirebaseInstallations and the token from FirebaseMessaging. If either
     * fetch fails, the repository is never called.
     */
    suspend fun registerUserPushToken() {
        try {
            val appInstanceId = FirebaseInstallations.getInstance().id.await()
            // The messaging registration token is the one that push delivery is addressed to.
            val installationToken =
                FirebaseMessaging.getInstance().token.await()
            // The DTO pairs the installation ID with the messaging token, in that order, and
            // updateTokenForAppInstance builds it the same way.
            val addOrUpdatePushTokenDTO = AddOrUpdatePushTokenDTO(appInstanceId, installationToken)
            when (val addPushTokenResult =
                notificationRepository.addPushTokenForUser(addOrUpdatePushTokenDTO)) {
                is TaskResult.Success -> Log.d(
                    logTag,
                    "registerUserPushToken: success"
                )
                is TaskResult.Loading -> {

                }
                is TaskResult.Error -> {
                    Log.e(
                        logTag,
                        "registerUserPushToken: failed. error code = ${addPushTokenResult.errorCode}, message = ${addPushTokenResult.message}"
                    )
                }
            }
        } catch (t: Throwable) {
            Log.e(logTag, "registerUserPushToken: error", t)
        }
    }

    /**
     * Unlike registerUserPushToken, the token comes from the caller instead of FirebaseMessaging,
     * and the repository's update call is used in place of the add call; only the installation ID
     * is fetched here.
     */
    suspend fun updateTokenForAppInstance(token: String) {
        try {
            val appInstanceId = FirebaseInstallations.getInstance().id.await()
            val addOrUpdatePushTokenDTO = AddOrUpdatePushTokenDTO(appInstanceId, token)
            when (val updateNotificationTokenResult =
                notificationRepository.updatePushTokenForAppInstance(addOrUpdatePushTokenDTO)) {
                is TaskResult.Success -> Log.d(
                    logTag,
                    "updateTokenForAppInstance: success"
                )
                is TaskResult.Loading -> {

                }
                is TaskResult.Error -> {
                    Log.e(
                        logTag,
                        "updateTokenForAppInstance: failed. error code = ${updateNotificationTokenResult.errorCode}, message = ${updateNotificationTokenResult.message}"
                    )
                }
            }
        } catch (t: Throwable) {
            // Any exception, including one from the ID fetch, ends here, so the caller resumes as
            // if the update had succeeded.
            Log.e(logTag, "updateTokenForAppInstance: error", t)
        }
    }
}
