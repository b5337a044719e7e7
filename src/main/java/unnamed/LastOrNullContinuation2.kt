@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.lastOrNull

/** Saved state of a suspended [lastOrNull] call on a channel. */
class LastOrNullContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    var channel: ReceiveChannel<Any?>? = null

    var channelIterator: ChannelIterator<Any?>? = null

    /**
     * Kept across suspensions so the element seen most recently survives between receives.
     */
    var lastItem: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks this call as a resumption, so lastOrNull continues from label instead
        // of starting over.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended function with this continuation; the receiver comes from the saved state.
        @Suppress("UNCHECKED_CAST")
        val resume = ReceiveChannel<Any?>::lastOrNull as (ReceiveChannel<Any?>?, Continuation<Any?>) -> Any?
        return resume(null, this)
    }
}
