/*
 * Runs one of two zoom helper steps, chosen by the state given at construction. State 0 shows the
 * placeholder while the zoomed view is still attached, and otherwise resets the helper. Other
 * states detach the zoomed view and, when its original parent is known, put it back at its
 * original index with its original layout params and remove the placeholder. The helper is then
 * reset in every case.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import `in`.co.caltazo.caltazo.ui.zoomhelper.ZoomHelper

class ZoomHelperRunnable(private val zoomHelper: ZoomHelper, private val mState: Int) :
    Runnable {

    override fun run() {
        when (mState) {
            0 -> {
                if (zoomHelper.zoomView != null && zoomHelper.zoomView!!.parent != null && zoomHelper.placeHolder != null) {
                    zoomHelper.placeHolder!!.visibility = View.VISIBLE
                } else {
                    zoomHelper.resetState()
                }
            }
            else -> {
                // Put the zoomed view back into its original parent at its original position
                if (zoomHelper.zoomView != null && zoomHelper.zoomView!!.parent != null) {
                    (zoomHelper.zoomView!!.parent as ViewGroup).removeView(zoomHelper.zoomView)
                    if (zoomHelper.zoomParent != null) {
                        // originalIndex must be set whenever zoomParent is, or the !! throws.
                        zoomHelper.zoomParent!!.addView(zoomHelper.zoomView!!, zoomHelper.originalIndex!!, zoomHelper.originalLayoutParams)
                        zoomHelper.zoomParent?.removeView(zoomHelper.placeHolder)
                    }
                    zoomHelper.resetState()
                } else {
                    zoomHelper.resetState()
                }
            }
        }
    }
}
