/*
 * Forwards a collector to the wrapped operator's flowCollect and suspends until that collection
 * finishes; the suppression permits calling this internal member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

class ChannelFlowCollectorLambda(val flowOperator: ChannelFlowOperator<Any?, Any?>) {
    suspend fun collect(collector: FlowCollector<Any?>) = flowOperator.flowCollect(collector)
}
