/*
 * Suspends the calling coroutine for delayMillis, then returns without doing anything else.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedAction(private val delayMillis: Long) {
    suspend fun run() {
        delay(delayMillis)
    }
}
