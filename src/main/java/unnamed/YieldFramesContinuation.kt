/*
 * Acts as a resumable continuation for DebugCoroutineInfoImpl's frame-yielding routine. Each
 * resume stores the result, sets the label's sign bit and calls that routine again with this
 * object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

class YieldFramesContinuation(
    val debugInfo: DebugCoroutineInfoImpl,
    uCont: Continuation<Any?>?
) : ContinuationImpl(uCont) {

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit tells the state machine that it is being resumed
        label = label or Int.MIN_VALUE
        return DebugCoroutineInfoImpl.`_access$yieldFrames`(debugInfo, null, null, this)
    }

    /**
     * These fields keep the routine's state across suspensions, and label records where to resume.
     */
    var frameInfo: DebugCoroutineInfoImpl? = null
    var sequenceScope: SequenceScope<*>? = null
    var stackFrame: CoroutineStackFrame? = null
    private var result: Any? = null
    var label: Int = 0
}
