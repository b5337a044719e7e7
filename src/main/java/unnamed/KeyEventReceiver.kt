/*
 * Takes a picture when the camera screen broadcasts a forwarded key event whose key code is volume
 * down, by clicking the capture button.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.media.camera.CameraActivity

/**
 * The volume-down key forwarded by the camera screen takes the picture.
 */
class KeyEventReceiver(private val activity: CameraActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra(CameraActivity.KEY_EVENT_EXTRA, KeyEvent.KEYCODE_UNKNOWN) == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // If the button is missing, findViewById returns null and ?. skips the click. Other
            // keys, and a missing extra (read as KEYCODE_UNKNOWN), do nothing.
            activity.findViewById<android.view.View>(R.id.camera_capture_button)?.performClick()
        }
    }
}
