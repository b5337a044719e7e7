/*
 * Suspends while collecting the flow, passing each value to a LiveDataEmitter built from this
 * scope and 1.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

suspend fun <T> LiveDataScope<T>.LiveDataFlowCollector(flow: Flow<T>) {
    flow.collect(LiveDataEmitter(this, 1))
}
