package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.firstOrNull

/**
 * Returns null if the channel closes without delivering any element.
 */
private val FirstOrNullContinuation: suspend ReceiveChannel<Any?>.() -> Any? = {
    firstOrNull()
}
