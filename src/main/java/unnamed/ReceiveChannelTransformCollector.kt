/*
 * Receives one element from a channel, applies the transform to the seed and that element, and
 * emits the result to the collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL

internal class ReceiveChannelTransformCollector(
    private val channel: ReceiveChannel<*>,
    private val collector: FlowCollector<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?,
    private val seed: Any?,
) {
    suspend fun run() {
        // A failed receive rethrows the close cause. If the channel closed without a cause, it
        // throws an AbortFlowException tied to this collector.
        val element = channel.receiveCatching().let { result ->
            if (result.isFailure) throw (result.exceptionOrNull() ?: AbortFlowException(collector))
            result.getOrThrow()
        }
        // The channel carries the NULL surrogate in place of real nulls
        val transformed = transform(seed, if (element === NULL) null else element)
        collector.emit(transformed)
    }
}
