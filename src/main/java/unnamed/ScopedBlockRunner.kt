/*
 * Runs the stored suspending block with the given scope as receiver.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedBlockRunner(val block: suspend CoroutineScope.() -> Unit) {
    suspend fun runBlock(scope: CoroutineScope) {
        block(scope)
    }
}
