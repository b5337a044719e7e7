/*
 * Keeps the state of a deep-recursive computation in a scope that is also its own completion
 * continuation. Each callRecursive stores the argument and the continuation to resume into shared
 * fields and returns COROUTINE_SUSPENDED. resumeWith clears cont and stores the final result. The
 * fields block, arg, cont and result pass state from one step to the next, so each stored call
 * must be taken up before another is recorded.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "SEALED_INHERITOR_IN_DIFFERENT_MODULE",
    "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE",
    "UNCHECKED_CAST"
)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Each recursive call only records its argument and continuation and suspends,
// so the driving loop can run the next step without growing the stack.
internal class DeepRecursiveRunner : DeepRecursiveScope<Any?, Any?>(), Continuation<Any?> {
    private var block: (suspend DeepRecursiveScope<*, *>.(Any?) -> Any?)? = null
    private var arg: Any? = null
    /**
     * This is the continuation to resume with the next result; resumeWith sets it to null once the
     * final result arrives.
     */
    private var cont: Continuation<Any?>? = null
    private var result: Any? = null

    override suspend fun callRecursive(value: Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            this.cont = uCont as Continuation<Any?>
            this.arg = value
            COROUTINE_SUSPENDED
        }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        cont = null
        // The Result wrapper itself is stored, so a failure is kept as a value.
        this.result = result
    }

    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val function = this@callRecursive.block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
            val currentFunction = this@DeepRecursiveRunner.block
            // For the same function, only the caller's continuation is recorded. For a different
            // function, a wrapper continuation later restores the previous block, the caller's
            // continuation and the result.
            if (function !== currentFunction) {
                this@DeepRecursiveRunner.block = function
                val callerCont = uCont as Continuation<Any?>
                // Switching to another function: restore the caller's function once this call completes
                this@DeepRecursiveRunner.cont = Continuation(EmptyCoroutineContext) { completion ->
                    this@DeepRecursiveRunner.block = currentFunction
                    this@DeepRecursiveRunner.cont = callerCont
                    this@DeepRecursiveRunner.result = completion
                }
            } else {
                this@DeepRecursiveRunner.cont = uCont as Continuation<Any?>
            }
            this@DeepRecursiveRunner.arg = value
            COROUTINE_SUSPENDED
        }
}
