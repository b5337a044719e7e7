/*
 * Holds state for a suspended emit call on TransformLatestCollector2. It stores the saved locals
 * and the resumed result, then re-enters emit with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.Job

class EmitContinuation2(
    private val owner: TransformLatestCollector2<*, *>,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var label: Int = 0

    var value: Any? = null
    var collector: TransformLatestCollector2<*, *>? = null
    var job: Job? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits, so label carries both the flag and the
        // resume point.
        this.label = label or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
