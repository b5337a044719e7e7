/*
 * Runs a Bolts continuation on a task and settles a TaskCompletionSource with the outcome. Mode 0
 * takes the continuation's return value as the result, while other modes treat it as a further
 * task whose completion is chained into the same source. Cancellation is checked before the
 * continuation runs, and thrown exceptions become a cancelled or error state.
 */
package unnamed

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Continuation
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource

import java.util.concurrent.CancellationException

class TaskContinuationRunnable(
        private val cancellationToken: CancellationToken?,
        private val completionSource: TaskCompletionSource<Any?>,
        private val continuation: Continuation<Any?, Any?>,
        private val task: Task<Any?>,
        private val mode: Int
): Runnable {
    override fun run() {
        when(mode) {
            0 -> runContinuation()
            else -> runTaskContinuation()
        }
    }

    private fun runContinuation() {
        // A cancellation requested before running skips the continuation entirely and marks the
        // source cancelled.
        if (cancellationToken != null && cancellationToken.isCancellationRequested) {
            completionSource.setCancelled()
            return
        }
        try {
            val result = continuation.then(task)
            completionSource.setResult(result)
        } catch (e: CancellationException) {
            completionSource.setCancelled()
        } catch (e: Exception) {
            completionSource.setError(e)
        }
    }

    private fun runTaskContinuation() {
        if (cancellationToken != null && cancellationToken.isCancellationRequested) {
            completionSource.setCancelled()
            return
        }
        try {
            val result = continuation.then(task)

            @Suppress("UNCHECKED_CAST")
            val result1 = result as Task<Any?>?
            if (result1 == null) {
                // A null task counts as success with a null result.
                completionSource.setResult(null)
            } else {
                // The source is settled later, once the returned task finishes, rather than here.
                result1.continueWith(TaskCompletionContinuation(cancellationToken, completionSource, 2))
            }
        } catch (e: CancellationException) {
            completionSource.setCancelled()
        } catch (e: Exception) {
            completionSource.setError(e)
        }
    }
}
