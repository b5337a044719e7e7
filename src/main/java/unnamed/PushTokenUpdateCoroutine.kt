package unnamed

import `in`.co.caltazo.caltazo.core.data.dto.AddOrUpdatePushTokenDTO
import `in`.co.caltazo.caltazo.core.data.repositories.NotificationRepository
import kotlinx.coroutines.CoroutineScope

/** Sends the push token of this app instance through the repository's data source. */
class PushTokenUpdateCoroutine(
    private val repository: NotificationRepository,
    private val pushToken: AddOrUpdatePushTokenDTO
) : suspend (CoroutineScope) -> Any? {

    /**
     * The token object is forwarded as given; the scope is unused and the data source's result
     * returns unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val source = repository.notificationDataSource
        return source.updatePushTokenForAppInstance(pushToken)
    }
}
