package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.filterNotNullTo

class FilterNotNullContinuation<E : Any, C : MutableCollection<in E>>(
    private val destination: C,
    private val channel: ReceiveChannel<E?>
) {
    /**
     * Drains the channel into destination, skipping nulls, and returns that same collection.
     */
    suspend fun run(): C {
        return channel.filterNotNullTo(destination)
    }
}
