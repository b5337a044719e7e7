package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.first

/**
 * Suspends until one element arrives, then cancels the channel; throws NoSuchElementException if
 * it closes empty.
 */
suspend fun <E> channelFirstContinuation(channel: ReceiveChannel<E>): E {
    return channel.first()
}
