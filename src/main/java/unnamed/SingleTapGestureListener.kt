/*
 * Claims only completed single taps as handled; every other gesture keeps
 * SimpleOnGestureListener's default of not handled.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Lets SliderView's gesture detector report a completed single tap, so a tap on a slide counts as a
 * click and other gestures go on to the container.
 */
class SingleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean = true
}
