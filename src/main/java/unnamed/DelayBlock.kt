/*
 * Suspends the calling coroutine for delayMillis milliseconds without blocking its thread.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayBlock(delayMillis: Long) = delay(delayMillis)
