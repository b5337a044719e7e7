/*
 * Acts as the continuation for a suspended filter-not-null copy between channels. Its fields keep
 * the destination, source and iterator across suspension. Each resumption stores the result, flags
 * the label and calls filterNotNullTo again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.filterNotNullTo

class FilterNotNullContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var label: Int = 0

    var destination: SendChannel<Any>? = null
    var source: ReceiveChannel<Any?>? = null
    var iterator: ChannelIterator<Any?>? = null

    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so the label still holds the resume point.
        this.label = label or Integer.MIN_VALUE
        // The suspend extension is taken as a function reference, then cast to its plain
        // three-argument form. This lets the continuation be passed explicitly, with null as both
        // receiver and destination.
        val filterNotNullToRef: suspend (ReceiveChannel<Any?>, SendChannel<Any>) -> SendChannel<Any> =
            ReceiveChannel<Any?>::filterNotNullTo
        @Suppress("UNCHECKED_CAST")
        return (filterNotNullToRef as (ReceiveChannel<Any?>?, SendChannel<Any>?, Continuation<Any?>) -> Any?).invoke(null, null, this)
    }
}
