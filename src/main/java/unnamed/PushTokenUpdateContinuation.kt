package unnamed

import `in`.co.caltazo.caltazo.firebase.PushTokenManager

/**
 * Holds only the manager; every run passes an empty token to the update.
 */
class PushTokenUpdateContinuation(
    private val pushTokenManager: PushTokenManager
) {
    // Resumes the token update of the app instance
    suspend fun run() = pushTokenManager.updateTokenForAppInstance("")
}
