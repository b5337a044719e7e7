/*
 * The click is handled by type, and any type other than 3 does nothing.
 */
package unnamed

import android.view.View
import `in`.co.caltazo.caltazo.core.media.videotrimmer.ui.ActVideoTrimmer

/**
 * Click listener; [type] names the caller: 3 stops the video trimmer's cutting and closes its
 * progress dialog.
 */
class OnCancelClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            3 -> {
                // When type is 3, target must be an ActVideoTrimmer, or this cast throws
                // ClassCastException.
                val activity = target as ActVideoTrimmer
                // The running transform is cancelled by its requestId before the progress dialog
                // closes.
                activity.mediaTransformer.cancel(activity.requestId)
                activity.progressDialog?.dismiss()
            }
        }
    }
}
