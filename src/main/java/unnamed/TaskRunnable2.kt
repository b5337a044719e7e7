/*
 * Runnable that does one of several jobs chosen by kind, reading target and flag. Kind 0 stores a
 * connectivity flag, kind 1 reads a cache entry under the crash shield, kind 2 blinks a PinView
 * cursor by reposting itself, and any other kind passes flag to FlagHandler.
 */
package unnamed

import com.bumptech.glide.manager.d
import com.bumptech.glide.util.Util
import com.facebook.internal.ImageDownloader
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import `in`.co.caltazo.caltazo.ui.credentialsvalidator.PinView

class TaskRunnable2 : Runnable {
    var kind: Int
    val target: Any
    var flag: Boolean = false

    constructor(view: PinView, i: Int) : this(view)

    /**
     * The caller must pair kind with a target of the matching type, or run throws
     * ClassCastException.
     */
    constructor(flag: Boolean, kind: Int, target: Any) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(key: ImageDownloader.RequestKey, flag: Boolean) {
        kind = 1
        target = key
        this.flag = flag
    }

    /**
     * flag keeps its default false, which kind 2 needs to keep blinking; setting it true stops the
     * loop at the next run.
     */
    constructor(view: PinView) {
        kind = 2
        target = view
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Store the new connectivity state and notify only when it changed
                val callback = target as d
                Util.assertMainThread()
                val monitor = callback.a
                val oldState = monitor.a
                monitor.a = flag
                // Notifying only on a change means repeated posts of the same state fire no
                // callback.
                if (oldState != flag) monitor.b.onConnectivityChanged(flag)
            }
            1 -> if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    ImageDownloader.readFromCache(target as ImageDownloader.RequestKey, flag)
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            2 -> if (!flag) {
                // Blink the cursor every 500 ms while the view is focused
                val view = target as PinView
                // Removing pending posts first keeps at most one blink scheduled.
                view.removeCallbacks(this)
                if (view.isCursorVisible && view.isFocused) {
                    view.showCursor(!view.cursorShown)
                    view.postDelayed(this, 500L)
                }
            }
            else -> FlagHandler.handleFlag(target as FlagHandler, flag)
        }
    }
}
