package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.none

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION", "DEPRECATION_ERROR", "UNCHECKED_CAST")
class NoneContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    var channel: ReceiveChannel<Any>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this as a resume, so none() continues from this
        // continuation's saved state instead of starting a new call.
        label = label or Int.MIN_VALUE
        // Resumes the suspended none() call; its state lives in this continuation, so no channel is passed
        return (ReceiveChannel<Any>::none as (ReceiveChannel<Any>?, Continuation<Boolean>) -> Any?)(null, this as Continuation<Boolean>)
    }
}
