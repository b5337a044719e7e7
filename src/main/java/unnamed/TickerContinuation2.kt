/*
 * Keeps the ticker's delays, channel and resume label across suspensions of fixedPeriodTicker,
 * which is re-entered with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.fixedPeriodTicker

class TickerContinuation2(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var initialDelayMillis: Long = 0
    public var delayMillis: Long = 0
    public var channel: SendChannel<Unit>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resume, so fixedPeriodTicker reuses this continuation instead of
        // allocating another.
        this.label = this.label or Integer.MIN_VALUE
        return fixedPeriodTicker(0L, 0L, null, this)
    }
}
