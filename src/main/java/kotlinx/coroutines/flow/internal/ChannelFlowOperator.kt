/*
 * Turns an upstream flow into a ChannelFlow whose subclasses only supply flowCollect. collect
 * picks one of three paths: calling flowCollect directly when the operator's context changes
 * nothing, running undispatched in the merged context when only the interceptor stays the same, or
 * otherwise the superclass's channel path.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Base for channel flows that collect an upstream [flow] through [flowCollect].
 */
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField
    protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Both fast paths in collect and collectTo end up calling this.
     */
    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    // Collects in newContext without dispatching, emitting through a collector bound to the caller's context
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) {
        val originalContextCollector = withUndispatchedContextCollector(collector, coroutineContext)
        return withContextUndispatched(newContext, originalContextCollector) { flowCollect(it) }
    }

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Channel path: each value flowCollect emits is handed to the producer scope through a
        // SendingCollector.
        flowCollect(SendingCollector(scope))
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast track for the simplest implementation without context switch
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // An empty operator context leaves the merged context equal to the caller's, so the
            // first branch runs.
            val fastPathContext = coroutineContext + context
            if (fastPathContext == coroutineContext) {
                return flowCollect(collector)
            } else if (fastPathContext[ContinuationInterceptor] == coroutineContext[ContinuationInterceptor]) {
                // A context adding only a coroutine name keeps the interceptor equal and lands
                // here, while a different dispatcher skips both branches.
                return collectWithContextUndispatched(collector, fastPathContext)
            }
        }
        // slow-path -- use channels
        super.collect(collector)
    }

    /**
     * Shows the upstream flow followed by this operator's own description.
     */
    override fun toString(): String = "$flow -> ${super.toString()}"
}
