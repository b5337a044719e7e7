/*
 * A suspending callable that deletes all push tokens for the captured instance id through the
 * repository's notification data source and returns whatever that call yields.
 */
package unnamed

import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository

class DeletePushTokensLambda(private val repository: NotificationRepository, private val instanceId: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.notificationDataSource.deleteAllPushTokensForInstance(instanceId)
    }
}
