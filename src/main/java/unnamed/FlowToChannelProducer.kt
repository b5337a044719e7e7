package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] and sends each value to the channel of the given producer scope.
 */
class FlowToChannelProducer<T>(
    private val flow: Flow<T>
) {
    suspend fun produce(scope: ProducerScope<T>) {
        // Send suspends while the channel is full, so the consumer sets the pace of collection.
        flow.collect(scope::send)
    }
}
