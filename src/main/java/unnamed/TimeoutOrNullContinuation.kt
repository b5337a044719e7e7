package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

suspend fun <T> awaitTimeoutOrNull(block: suspend CoroutineScope.() -> T): T? {
    // With a zero timeout, withTimeoutOrNull returns null without running block.
    return withTimeoutOrNull(0, block)
}
