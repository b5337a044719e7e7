/*
 * Turns window layout change callbacks into a cold flow. Each collection makes its own channel,
 * registers a consumer of it with the tracker's window backend, then forwards every item the
 * channel yields to the collector. The callback stays registered only for the time collection
 * runs: the finally block unregisters it on normal end, failure or cancellation.
 */
package unnamed

import android.app.Activity
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

class WindowLayoutInfoFlow(
    private val tracker: WindowInfoTrackerImpl,
    private val activity: Activity,
) : suspend (FlowCollector<WindowLayoutInfo>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<WindowLayoutInfo>) {
        // Sends never suspend: once 10 items wait for a slow collector, the oldest is dropped, so
        // the collector can skip older layouts.
        val channel = Channel<WindowLayoutInfo>(
            capacity = 10,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        val consumer = ChannelConsumer(channel, 2)
        tracker.windowBackend.registerLayoutChangeCallback(
            activity,
            CallbackExecutor(6),
            consumer,
        )
        try {
            for (info in channel) {
                collector.emit(info)
            }
        } finally {
            tracker.windowBackend.unregisterLayoutChangeCallback(consumer)
        }
    }
}
