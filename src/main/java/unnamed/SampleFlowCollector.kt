/*
 * Samples a flow at a fixed period and emits only the latest value received since the previous
 * tick; a tick that finds no new value emits nothing. A conflated producer keeps just the newest
 * upstream value, and a select loop races it against the ticker until upstream completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.selects.select

suspend fun <T> CoroutineScope.SampleFlowCollector(
    period: Long,
    flow: Flow<T>,
    dstCollector: FlowCollector<T>
) {
    val values = produce(capacity = Channel.CONFLATED) {
        // Null is boxed as NULL, so a real null value differs from "nothing pending" in lastValue.
        flow.collect { value -> send(value ?: NULL) }
    }
    val tickerChannel = fixedPeriodTicker(delayMillis = period)

    var lastValue: Any? = null
    while (lastValue !== DONE) {
        select<Unit> {
            values.onReceiveCatching { result ->
                result
                    .onSuccess { lastValue = it }
                    .onFailure {
                        // An upstream exception is rethrown; a plain close means completion.
                        it?.let { cause -> throw cause }
                        // Upstream is finished: stop the ticker and leave the loop
                        tickerChannel.cancel()
                        lastValue = DONE
                    }
            }
            // We received a tick, emit if there is something to emit and reset the value.
            tickerChannel.onReceive {
                val value = lastValue ?: return@onReceive
                lastValue = null
                // Unbox restores a real null before emitting.
                dstCollector.emit(NULL.unbox(value))
            }
        }
    }
}
