// Uses internal kotlinx.coroutines symbols (UNINITIALIZED)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch

/**
 * Combines elements from a group of [flows], using the given [transform] function
 * to produce values to be emitted downstream.
 */
class CombineFlows<T, R>(
    private val collector: FlowCollector<R>,
    private val flows: Array<Flow<T>>,
    private val arrayProvider: () -> Array<T>?,
    private val transform: suspend FlowCollector<R>.(Array<T>) -> Unit
) {
    suspend operator fun CoroutineScope.invoke(): Unit {
        val arraySize = flows.size
        if (arraySize == 0) return

        // Slots still holding UNINITIALIZED belong to flows that have not emitted yet.
        val latestValues = arrayOfNulls<Any>(arraySize)
        latestValues.fill(element = UNINITIALIZED)
        // Producers suspend on send once arraySize values are queued.
        val resultChannel = Channel<IndexedValue<T>>(capacity = arraySize)
        val nonClosedChannels = AtomicInteger(arraySize)
        repeat(arraySize) { index ->
            launch {
                // Forward every value of this flow to the shared channel; the last finished flow closes it
                try {
                    flows[index].collect { value ->
                        resultChannel.send(IndexedValue(index, value))
                    }
                } finally {
                    // Only the last producer to finish closes the channel, which ends the receive
                    // loop below.
                    if (nonClosedChannels.decrementAndGet() == 0) {
                        resultChannel.close()
                    }
                }
            }
        }
        var currentValuesSize = arraySize
        // A Byte stamp per flow; iteration wraps on overflow, so stamps from long-past batches can
        // match again.
        val isWarm = ByteArray(arraySize) // Current iteration in which the value was received
        var iteration: Byte = 0
        while (true) {
            ++iteration
            var element = resultChannel.receiveCatching().getOrNull() ?: break
            while (true) {
                val i = element.index
                // Counts down once per flow, on its first value.
                if (latestValues[i] === UNINITIALIZED) --currentValuesSize
                latestValues[i] = element.value
                // A second value from the same flow ends the batch; its earlier value in this
                // batch is overwritten without being transformed.
                if (isWarm[i] == iteration) {
                    // Check if the value from the same flow was received in the same batch
                    break
                }
                isWarm[i] = iteration
                element = resultChannel.tryReceive().getOrNull() ?: break // Next value
            }

            if (currentValuesSize == 0) { // Every flow has emitted at least once
                val results = arrayProvider()
                // With no provider array, transform gets latestValues itself, which later batches
                // overwrite.
                val values = if (results == null) {
                    @Suppress("UNCHECKED_CAST")
                    latestValues as Array<T>
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (latestValues as Array<T>).copyInto(results)
                    results
                }
                collector.transform(values)
            }
        }
    }
}
