package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.indexOf

internal suspend fun <E> ChannelIndexOfContinuation(channel: ReceiveChannel<E>, element: E): Int {
  // Suspends while receiving; -1 if element is not found before close.
  return channel.indexOf(element)
}
