/*
 * Returns the first element received from the channel, or null if the channel closes without one.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.firstOrNull

private val FirstOrNullContinuation: suspend ReceiveChannel<Any?>.() -> Any? = {
    consumeAsFlow().firstOrNull()
}
