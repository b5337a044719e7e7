/*
 * Suspends until the channel yields its first element, returns it and consumes the channel; throws
 * if it closes empty.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first

suspend fun <E> channelFirstContinuation(channel: ReceiveChannel<E>): E {
    return channel.consumeAsFlow().first()
}
