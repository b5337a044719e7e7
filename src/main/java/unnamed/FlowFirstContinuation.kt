/*
 * Suspends until the flow emits once and returns that value; an empty flow makes first() throw
 * NoSuchElementException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun FlowFirstContinuation(flow: Flow<*>): Any? {
	return flow.first()
}
