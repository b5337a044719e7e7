package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine block that collects flows[i] into [channel]; whichever flow finishes last closes the channel.
 */
fun mergeFlows(
    flows: Array<Flow<Any?>>,
    i: Int,
    remainingFlows: AtomicInteger,
    channel: Channel<Any?>
): suspend CoroutineScope.() -> Unit = {
    try {
        flows[i].collect(o70(channel, i))
    } finally {
        // Counting down in finally means a flow that fails or is cancelled still lets the last one
        // close the channel.
        if (remainingFlows.decrementAndGet() == 0) {
            channel.close()
        }
    }
}
