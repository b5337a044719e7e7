/*
 * Applies the flow's transform to a single upstream value, emitting whatever it produces to the
 * stored collector, all as one suspending call.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

class TransformLatestCollector<T, R>(
    private val flow: ChannelFlowTransformLatest<T, R>,
    collector: FlowCollector<R>,
    private val value: T
) {
    private val collector: FlowCollector<R> = collector
    suspend fun run() {
        flow.transform.invoke(collector, value)
    }
}
