/*
 * Feeds a producer channel with a view's position in its window, using scroll, layout and attach
 * listeners that all share the channel, then suspends until the channel closes.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.activity.Api19Impl
import androidx.activity.PipHintTrackerKt
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PipHintProducer(
    @JvmField
    val view: View,
) {

    suspend fun produce(producerScope: ProducerScope<Rect>) {
        val pipListener = PipHintLayoutListener(producerScope, 0)
        val scrollListener = PipHintScrollListener(producerScope, this.view)
        val attachListener = `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`(producerScope, this.view, scrollListener, pipListener)
        // Only an already attached view gets its position sent and the scroll and layout listeners
        // added here; the attach listener is registered below in either case.
        if (Api19Impl.isAttachedToWindow(this.view)) {
            producerScope.trySend(PipHintTrackerKt.positionInWindow(this.view))
            this.view.getViewTreeObserver().addOnScrollChangedListener(scrollListener)
            this.view.addOnLayoutChangeListener(pipListener)
        }

        this.view.addOnAttachStateChangeListener(attachListener)
        // Suspends until the channel is closed; the close callback is handed the view and all
        // three listeners.
        producerScope.awaitClose(AwaitCloseListener(0, this.view, scrollListener, pipListener, attachListener))
    }
}
