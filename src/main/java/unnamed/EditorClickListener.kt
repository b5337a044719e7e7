/*
 * Handles the picture editor's buttons, telling them apart by the number given at construction;
 * any number other than 0 toggles the filter strip.
 */
package unnamed

import android.app.Activity
import android.view.View
import `in`.co.caltazo.caltazo.core.media.camera.ImageEditorActivity

/**
 * The picture editor's buttons; [button] 0 (back) leaves without a picture, 1 shows or hides the
 * filter strip.
 */
class EditorClickListener(private val activity: ImageEditorActivity, private val button: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (button) {
            0 -> {
                // The cancelled result lets the caller tell a dismissed editor from a saved
                // picture.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            else -> {
                val showing = activity.filterRecyclerView.visibility == View.VISIBLE
                activity.filterRecyclerView.visibility = if (showing) View.GONE else View.VISIBLE
                // The arrow turns to 180 degrees while the strip is shown and back to 0 when it is
                // hidden, over 200 ms.
                activity.arrowUpView.animate().setDuration(200).rotation(if (showing) 0f else 180f)
            }
        }
    }
}
