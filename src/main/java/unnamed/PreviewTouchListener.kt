/*
 * Turns the point where a finger leaves the camera preview into a metering point, then starts
 * focus and metering there through CameraX.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity

/**
 * A tap on the preview focuses the camera there.
 */
class PreviewTouchListener(private val activity: CameraActivity, private val id: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Every other action, ACTION_DOWN included, is consumed, so the rest of the gesture keeps
        // reaching this listener until ACTION_UP.
        if (event.action != MotionEvent.ACTION_UP) return true
        // Before a camera is bound there is nothing to focus, so the touch is left unconsumed.
        val camera = activity.camera ?: return false
        val point = activity.previewView.meteringPointFactory.createPoint(event.x, event.y)
        camera.cameraControl.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
        return true
    }
}
