@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package unnamed

import android.app.Activity
import androidx.window.layout.ExtensionInterfaceCompat
import androidx.window.layout.WindowLayoutInfo
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implementation of [ExtensionInterfaceCompat.ExtensionCallbackInterface] that deduplicates
 * values before passing them onto [callbackInterface].
 */
internal class WindowLayoutDeduplicator(
    private val callbackInterface: ExtensionInterfaceCompat.ExtensionCallbackInterface

) : ExtensionInterfaceCompat.ExtensionCallbackInterface {
    private val lock = ReentrantLock()
    // We _never_ remove entries, we just rely on the GC to clean up the weak references.
    private val lastLayouts = WeakHashMap<Activity, WindowLayoutInfo>()

    override fun onWindowLayoutChanged(activity: Activity, newLayout: WindowLayoutInfo) {
        lock.withLock {
            // The check and the update share the lock, so two threads cannot both forward the same
            // layout. An activity's first layout is never equal to the missing entry, so it is
            // always forwarded.
            if (newLayout == lastLayouts[activity]) return // Duplicate value, skip
            lastLayouts[activity] = newLayout
        }
        // The callback runs outside the lock, so a slow or reentrant callback cannot block other
        // updates.
        callbackInterface.onWindowLayoutChanged(activity, newLayout)
    }
}
