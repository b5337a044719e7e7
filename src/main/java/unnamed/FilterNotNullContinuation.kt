/*
 * Drains the channel into the given collection, drops null elements, and returns that same
 * collection once the channel closes.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.toCollection

class FilterNotNullContinuation<E : Any, C : MutableCollection<in E>>(
    private val destination: C,
    private val channel: ReceiveChannel<E?>
) {
    suspend fun run(): C {
        return channel.consumeAsFlow().filterNotNull().toCollection(destination)
    }
}
