/*
 * Hands a newly issued push token to the service's push token manager, tied to this app instance.
 */
package `in`.co.caltazo.caltazo.firebase

/**
 * FCMService.onNewToken: sends the new push token for this app instance.
 */
suspend fun SaveNewTokenJob(service: FCMService, newToken: String) {
    service.pushTokenManager.updateTokenForAppInstance(newToken)
}
