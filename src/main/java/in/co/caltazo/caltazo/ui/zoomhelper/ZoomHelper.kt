/*
 * addZoomableView installs one ZoomHelper as the target's touch listener. Every event goes first
 * to the ScaleGestureDetector, which calls back onScaleBegin and onScale on this object.
 * onScaleBegin moves the target into the content frame at the same spot on screen, and onScale
 * scales it between 1x and 4x. onTouch starts the shrink animation when a finger lifts. The public
 * fields record the original parent, index and layout params, and a non-null zoomView marks a zoom
 * in progress until resetState clears it.
 */
package `in`.co.caltazo.caltazo.ui.zoomhelper

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unnamed.ZoomHelperRunnable

/**
 * Pinch-to-zoom for a single view. While two fingers pinch it, the view is lifted out of its
 * parent into the window's content frame and scaled there, and a blank placeholder keeps its place
 * in the layout. On release it shrinks back and returns to its parent at its original index.
 */
class ZoomHelper private constructor(private val target: View) :
    ScaleGestureDetector.SimpleOnScaleGestureListener(), View.OnTouchListener {

    /**
     * Set in onScaleBegin and cleared only by resetState; onTouch and onScale both branch on it.
     */
    var zoomView: View? = null
    var placeHolder: View? = null
    var zoomParent: ViewGroup? = null
    /**
     * The target's index in zoomParent before it was removed; the placeholder is inserted at this
     * index.
     */
    var originalIndex: Int? = null
    var originalLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * Scale built up over the whole gesture; resetState puts it back to 1.
     */
    private var scale = 1f
    private val detector = ScaleGestureDetector(target.context, this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The detector sees every event, including the first down, because it cannot track a
        // second pointer without it.
        detector.onTouchEvent(event)
        // Once a second finger is down, this stops scrolling parents, such as lists or pagers,
        // from taking the gesture over.
        if (event.pointerCount > 1) v.parent?.requestDisallowInterceptTouchEvent(true)
        val action = event.actionMasked
        if (zoomView != null) {
            // ACTION_POINTER_UP counts as well, so lifting either of the two fingers ends the
            // zoom.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_POINTER_UP) {
                // Shrinks back first, then the view is returned to its parent.
                v.animate().scaleX(1f).scaleY(1f).withEndAction(ZoomHelperRunnable(this, 1)).start()
            }
            // While zoomed, the view itself never sees the touch, so no click fires in the middle
            // of a pinch.
            return true
        }
        // Not zooming: the view handles the touch itself (clicks keep working).
        v.onTouchEvent(event)
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // A second scale-begin during the same zoom keeps the existing setup instead of moving the
        // view again.
        if (zoomView != null) return true
        // Returning false, when there is no ViewGroup parent or no content frame, tells the
        // detector to ignore the rest of this gesture.
        val parent = target.parent as? ViewGroup ?: return false
        val content = target.rootView.findViewById<ViewGroup>(android.R.id.content) ?: return false
        val viewLocation = IntArray(2)
        val contentLocation = IntArray(2)
        // Both positions are taken before any view moves, so their difference is the target's
        // place inside the content frame.
        target.getLocationInWindow(viewLocation)
        content.getLocationInWindow(contentLocation)

        zoomParent = parent
        originalIndex = parent.indexOfChild(target)
        originalLayoutParams = target.layoutParams
        val holder = View(target.context).apply { visibility = View.INVISIBLE }
        placeHolder = holder
        parent.removeView(target)
        // The invisible placeholder takes the same index and layout params, so the siblings do not
        // shift while the target is away.
        parent.addView(holder, originalIndex!!, originalLayoutParams)

        zoomView = target
        // The focus comes from events delivered to the target, so the view grows around the point
        // between the fingers.
        target.pivotX = detector.focusX
        target.pivotY = detector.focusY
        // It keeps its current width and height, so the view is not stretched to fill the frame.
        content.addView(target, FrameLayout.LayoutParams(target.width, target.height))
        // Example: with the target at window x 40 and the content frame at x 0, x becomes 40, the
        // same spot on screen.
        target.x = (viewLocation[0] - contentLocation[0]).toFloat()
        target.y = (viewLocation[1] - contentLocation[1]).toFloat()
        // The runnable is posted rather than run now, so it executes on a later turn of the main
        // thread, after the re-parenting.
        target.post(ZoomHelperRunnable(this, 0))
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Returning false without a zoom tells the detector to keep building up the factor instead
        // of consuming it.
        val view = zoomView ?: return false
        // scaleFactor is relative to the previous event, so it multiplies into scale. Example:
        // scale 3.5 times factor 1.2 gives 4.2, which is stored as 4.
        scale = (scale * detector.scaleFactor).coerceIn(1f, 4f)
        view.scaleX = scale
        view.scaleY = scale
        return true
    }

    /**
     * Forgets the zoom: the view's translation and scale go back to normal and every field is
     * cleared.
     */
    fun resetState() {
        // This touches no parent: the view and the placeholder stay wherever they are, and only
        // the references are dropped.
        zoomView?.apply {
            translationX = 0f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }
        zoomView = null
        placeHolder = null
        zoomParent = null
        originalIndex = null
        originalLayoutParams = null
        scale = 1f
    }

    companion object {
        /**
         * Lets the user pinch [view] to zoom it.
         */
        fun addZoomableView(view: View) {
            // This replaces any touch listener the view already had, and each call creates a fresh
            // helper with its own state.
            view.setOnTouchListener(ZoomHelper(view))
        }
    }
}
