package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumes [SubscribedSharedFlow.collect] after it has suspended.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class CollectContinuation(
    @JvmField
    val flow: SubscribedSharedFlow,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the value the suspended call resumed with, so it can be read again when collect is
        // re-entered.
        this.result = result.value
        // marks the call below as a resumption rather than a fresh start
        this.label = this.label or Int.MIN_VALUE
        return this.flow.collect(null, this)
    }
}
