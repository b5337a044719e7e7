/*
 * Wraps a shared flow so that each collector is wrapped in SubscribedFlowCollector together with
 * onSubscription. All other SharedFlow members are delegated to the wrapped flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

private class SubscribedSharedFlow<T>(private val sharedFlow: SharedFlow<T>, private val onSubscription: suspend FlowCollector<T>.() -> Unit) : SharedFlow<T> by sharedFlow {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The return type is Nothing, so this call only ends by throwing.
        sharedFlow.collect(SubscribedFlowCollector(collector, onSubscription))
    }
}
