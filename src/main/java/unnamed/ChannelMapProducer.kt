/*
 * channelMapProducer reads every element of the source channel in order, transforms it with block,
 * and sends the result to the producer. consume cancels the source when the loop ends or throws.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

suspend fun <E, R> channelMapProducer(
    producer: ProducerScope<R>,
    source: ReceiveChannel<E>,
    block: suspend (E) -> R,
) =
    source.consume {
        for (e in this) {
            // send suspends while the producer's buffer is full, which holds back reading from the
            // source.
            producer.send(block(e))
        }
    }
