/*
 * Decides whether a failed flow retries: once attempt reaches maxRetries it refuses, and before
 * that action judges the error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class RetryPredicateLambda(private val maxRetries: Long, private val action: suspend (Throwable) -> Boolean) : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
	override suspend fun invoke(collector: FlowCollector<*>, error: Throwable, attempt: Long): Boolean {
		
		if (attempt >= maxRetries) {
			return false
		}
		
		return action(error)
	}
}
