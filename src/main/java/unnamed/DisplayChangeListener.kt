/*
 * Reacts only to display changes: the changed display's rotation is stored on the activity and,
 * when the capture use case exists, set as its target rotation.
 */
package unnamed

import android.hardware.display.DisplayManager
import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity

/**
 * Follows display rotation, so pictures are taken upright.
 */
class DisplayChangeListener(private val activity: CameraActivity, private val id: Int) : DisplayManager.DisplayListener {
    override fun onDisplayAdded(displayId: Int) {
    }

    override fun onDisplayRemoved(displayId: Int) {
    }

    override fun onDisplayChanged(displayId: Int) {
        // A display id the manager no longer knows gives null and is ignored.
        val display = activity.displayManager.getDisplay(displayId) ?: return
        activity.targetRotation = display.rotation
        activity.imageCapture?.targetRotation = display.rotation
    }
}
