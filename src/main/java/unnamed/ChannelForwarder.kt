package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Sends every element received from [channel] to this producer scope.
 */
suspend fun <T> ProducerScope<T>.generateChannelForwarding(channel: ReceiveChannel<T>) {
    val backingChannel = channel
    val iter = backingChannel.iterator()
    // The loop ends once the source channel closes; each send may suspend.
    while (iter.hasNext()) {
        send(iter.next())
    }
}
