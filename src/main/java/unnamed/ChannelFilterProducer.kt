/*
 * Drops leading elements while the predicate holds, then forwards the rest of the channel
 * unchanged. For example, with x < 3 the input 1, 2, 5, 1 yields 5, 1.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun <E> ProducerScope<E>.channelFilterProducer(channel: ReceiveChannel<E>,  predicate: suspend (E) -> Boolean) {
    val iterator = channel.iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        val shouldKeep = predicate(element)
        if (!shouldKeep) {
            // The first rejected element is sent before breaking, so it is not lost from the
            // output.
            send(element)
            break
        }
    }
    // Forward everything that is left in the channel
    for (element in channel) send(element)
}
