/*
 * Collects the flow to completion, discarding every emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

suspend fun <T> FlowCollectLambda2(flow: Flow<T>) {
    return flow.collect()
}
