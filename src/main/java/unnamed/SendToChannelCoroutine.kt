package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

/**
 * Builds a coroutine body that sends [element] to [channel].
 */
fun <E> sendToChannelBlock(
    channel: SendChannel<E>,
    element: E
): suspend CoroutineScope.() -> Unit = {
    channel.send(element)
}
