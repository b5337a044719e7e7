/*
 * Detaches one back-press callback from its dispatcher when cancelled, and also unlinks this
 * handle from the callback.
 */
package unnamed

import android.os.Build
import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher

internal class BackCallbackCancellable(
    private val dispatcher: OnBackPressedDispatcher,
    private val onBackPressedCallback: OnBackPressedCallback,
) : Cancellable {
    override fun cancel() {
        dispatcher.b.remove(onBackPressedCallback)
        onBackPressedCallback.removeCancellable(this)
        // From API 33, also clears the enabled-change hook and refreshes the dispatcher's
        // back-invoked state.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackPressedCallback.enabledChangedCallback = null
            dispatcher.updateBackInvokedCallbackState()
        }
    }
}
