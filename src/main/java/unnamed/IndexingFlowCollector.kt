/*
 * Forwards every value a flow emits into a shared channel, paired with this collector's fixed
 * index.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

public class IndexingFlowCollector<T>(private val channel: Channel<IndexedValue<T>>, private val index:Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(IndexedValue(index, value))
        // Suspends briefly after each send so other coroutines get a turn.
        yield()
    }
}
