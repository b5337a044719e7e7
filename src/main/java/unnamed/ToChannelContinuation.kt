/*
 * Copies every element received from this channel into destination, suspending on each send, and
 * returns once the source has no more elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.toChannel

internal suspend fun <E> ReceiveChannel<E>.toChannelContinuation(destination: SendChannel<E>) {
    this.toChannel(destination)
}
