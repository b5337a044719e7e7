/*
 * Returns the zero-based position of the first received element equal to the given one, or -1 if
 * none arrives. For example, receiving a, b, c while looking for b gives 1.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.withIndex

internal suspend fun <E> ChannelIndexOfContinuation(channel: ReceiveChannel<E>, element: E): Int {
  return channel.consumeAsFlow().withIndex().firstOrNull { it.value == element }?.index ?: -1
}
