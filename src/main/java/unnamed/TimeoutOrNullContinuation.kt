package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun <T> awaitTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // Runs block and returns its result, or null if it has not finished within timeMillis.
    return withTimeoutOrNull(timeMillis, block)
}
