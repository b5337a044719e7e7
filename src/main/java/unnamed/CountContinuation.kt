/*
 * Returns how many flow elements satisfy the suspending predicate.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.count

suspend fun <T> countContinuation(flow: Flow<T>, predicate: suspend (T) -> Boolean): Int =
    flow.count(predicate)
