/*
 * Lazily lists the child jobs of a coroutine job by reading its internal state, using suppressed
 * visibility checks to reach kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class ChildJobsSequence(private val parentJob: JobSupport) {

    /**
     * Returns a sequence of [ChildJob] children of [parentJob].
     */
    fun childJobs(): Sequence<ChildJob> = sequence {
        // The state is read once, when iteration starts, so later changes to the children are not
        // seen.
        val state = parentJob.state
        when {
            state is ChildHandleNode -> yield(state.childJob)
            state is Incomplete -> {
                // An Incomplete state with no list has no children, so the sequence ends empty.
                val list = state.list ?: return@sequence
                var child = list.next as LockFreeLinkedListNode
                // The list is circular with its head as sentinel, so the walk stops on returning
                // to the head.
                while (child != list) {
                    if (child is ChildHandleNode) {
                        yield(child.childJob)
                    }
                    child = child.nextNode
                }
            }
        }
    }
}
