/*
 * Copies one channel receive result into a shared holder, which a caller reads as the latest value
 * or as an end marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE

private inline fun <T> ChannelDrainCollector(
    result: ChannelResult<T>,
    lastValue: Ref.ObjectRef<Any?>,
    channel: ReceiveChannel<T>
) {
    // On success the value overwrites whatever the holder held before.
    result.onSuccess { value -> lastValue.element = value }
        .onFailure { cause ->
            if (cause != null) throw cause
            // Closed without a cause: stop the channel and mark the end
            val e = ChildCancelledException()
            // A close without a cause cancels the channel so its producer stops.
            channel.cancel(e)
            // DONE marks a normal end for whoever reads the holder next.
            lastValue.element = DONE
        }
}
