/*
 * Calls a receiver block on a stored receiver; the scope argument is ignored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedBlockInvoker<in T, R>(
    private val block: suspend T.() -> R,
    private val receiver: T
) : suspend (CoroutineScope) -> R {

    override suspend fun invoke(scope: CoroutineScope): R {
        return receiver.block()
    }
}
