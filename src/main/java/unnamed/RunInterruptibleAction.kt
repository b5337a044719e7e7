/*
 * Runs a blocking block in the scope's context, and cancellation interrupts its thread.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible

class RunInterruptibleAction(private val scope: CoroutineScope, private val block: () -> Any?) {
	suspend operator fun invoke() = runInterruptible(scope.coroutineContext) { block() }
}
