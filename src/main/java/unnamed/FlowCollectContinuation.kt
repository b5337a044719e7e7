/*
 * Holds the locals and resume label of a suspended collect call on flow. Resuming re-enters
 * flow.collect with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(
    val flow: SlotRequest,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    var ownerFlow: SlotRequest? = null
    var collector: FlowCollector<*>? = null
    var ownerState: CollectorSlot? = null
    var job: Job? = null
    var state: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks the call as a resume, so collect reuses this frame instead of
        // starting over.
        label = label or Integer.MIN_VALUE
        return flow.collect(null, this)
    }
}
