// Uses internal kotlinx.coroutines symbols (NULL, DONE)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

class NonNullValueEmitter(
    private val lastValueRef: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<*>
) {
    /**
     * Each call handles one channel result: a successful value is stored in the shared ref, and a
     * closed or failed result ends the stream.
     */
    suspend operator fun invoke(channelResult: ChannelResult<Any?>) {
        if (!channelResult.isFailure) {
            lastValueRef.element = channelResult.getOrNull()
        }
        if (channelResult.isFailure) {
            // A close with a cause rethrows that cause, while a plain close falls through and
            // flushes the last stored value.
            channelResult.exceptionOrNull()?.let {
                throw it
            }
            val lastValue = lastValueRef.element
            // Null in the ref means nothing was stored, and the NULL marker stands for an emitted
            // null, so it is turned back into null before emitting.
            if (lastValue != null) {
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit(
                    if (lastValue === NULL) null
                    else lastValue
                )
            }
            // After a plain close the ref holds DONE instead of a value.
            lastValueRef.element = DONE
        }
    }
}
