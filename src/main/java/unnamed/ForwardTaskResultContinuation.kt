package unnamed

import com.facebook.bolts.Continuation
import com.facebook.bolts.Task

// Keeps only the outcome of a task: cancelled, failed, or completed with no result
private class ForwardTaskResultContinuation : Continuation<Any?, Task<Any?>> {
    override fun then(task: Task<Any?>): Task<Any?> {
        return when {
            // Cancellation is checked first, so a task that is both cancelled and faulted counts
            // as cancelled.
            task.isCancelled ->
                Task.cancelled()
            task.isFaulted ->
                Task.forError(task.error)
            else ->
                Task.forResult(null)
        }
    }
}
