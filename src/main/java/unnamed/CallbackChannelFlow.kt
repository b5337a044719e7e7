/*
 * A channel-backed flow for callbackFlow-style builders that checks, once the producer block ends,
 * that the block closed its channel. Collection runs the inherited block first and then the
 * closed-for-send check, so the check only sees the channel's state after the block is done.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

@Suppress("DEPRECATION_ERROR")
class CallbackChannelFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : BlockChannelFlow<T>(block, context, capacity, onBufferOverflow) {
    /**
     * Fusing this flow with a new context, capacity or overflow policy gives another
     * CallbackChannelFlow with the same block, so the closed check still applies.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackChannelFlow(block, context, capacity, onBufferOverflow)

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // A block that returns while the channel is still open fails collection with
        // IllegalStateException.
        if (!scope.isClosedForSend)
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
    }
}
