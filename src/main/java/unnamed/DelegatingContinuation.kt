package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Continuation that forwards results to [delegate] and reports it as its caller frame.
 */
class DelegatingContinuation<in T>(
    val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {

    /**
     * Results pass straight through to delegate, so this wrapper holds no result of its own.
     */
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)

    /**
     * This is null when delegate is not a stack frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * This frame adds no element to stack traces.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
