/*
 * Adapts a one-argument function to a LiveData Observer, passing each changed value to it.
 */
package unnamed

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards every change to [function]; equality follows the wrapped function. */
public class ObserverFunctionAdapter public constructor(
        private val kind: Int,
        private val function: Function1<*, Any?>
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when their wrapped functions are equal, so an adapter rebuilt from
     * the same function matches an earlier one; hashCode follows the function to stay consistent
     * with this.
     */
    override public fun equals(other: Any?): Boolean {
        val otherObserver = other as? Observer<*> ?: return false
        return if ((otherObserver !is FunctionAdapter)) false else (function == (otherObserver as FunctionAdapter).functionDelegate)
    }

    public override fun getFunctionDelegate(): Function<*> = function

    override public fun hashCode(): Int = function.hashCode()

    public override fun onChanged(p0: Any?) {
        @Suppress("UNCHECKED_CAST") (function as Function1<Any?, Any?>).invoke(p0)
    }
}
