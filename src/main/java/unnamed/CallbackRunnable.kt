/*
 * ImageCallbackRunnable and SearchBarExpandRunnable are Runnables that do their work only when
 * run, using values captured at construction. The first wraps the outcome of an image request in
 * an ImageResponse and passes it to the request's callback. The second builds an expand animation
 * for a SearchBar and starts it. That animation first fades out the bar's children, then runs the
 * expand animator produced by c.a, and both the set's own listener and the helper's listeners are
 * attached.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchBar
import com.google.android.material.search.c
import android.animation.AnimatorSet
import android.animation.ValueAnimator

class ImageCallbackRunnable(
    private val request: ImageRequest,
    private val error: Exception?,
    private val isCachedRedirect: Boolean,
    private val bitmap: Bitmap?,
    private val callback: ImageRequest.Callback
) : Runnable {
    override fun run() {
        // The response is built inside run(), so it and the callback run on whatever thread the
        // Runnable is posted to.
        val response = ImageResponse(request, error, isCachedRedirect, bitmap)
        callback.onCompleted(response)
    }
}

internal class SearchBarExpandRunnable(
    private val animationHelper: c,
    private val searchBar: SearchBar,
    private val view: View,
    private val appBarLayout: AppBarLayout,
    private val skipAnimation: Boolean
) : Runnable {
    override fun run() {
        val animatorSet = AnimatorSet()

        // Fade out the search bar's children, except its center view
        val menuChildren = ViewUtils.getChildren(searchBar)
        if (searchBar.centerView != null) {
            menuChildren.remove(searchBar.centerView)
        }

        val alphaAnimator = ValueAnimator.ofFloat(1F, 0F)
        alphaAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(menuChildren))
        alphaAnimator.addUpdateListener(ViewAnimatorUpdateListener(view, 1))
        alphaAnimator.duration = 75
        alphaAnimator.interpolator = AnimationUtils.LINEAR_INTERPOLATOR

        // Sequential play means the 75 ms fade must end before the 300 ms expand begins, giving
        // 375 ms in all.
        animatorSet.playSequentially(
            alphaAnimator,
            c.a(searchBar, view, appBarLayout)
                .setDuration(300)
                .addListener(SearchBarAnimatorListener(animationHelper, searchBar, 0))
                .expandAnimator
        )
        animatorSet.addListener(AnimationHelperListener(animationHelper, 0))
        // Every listener held in the helper's list is added to the set, after
        // AnimationHelperListener.
        for (listener in animationHelper.b) {
            animatorSet.addListener(listener)
        }
        if (skipAnimation) {
            // AnimatorSet.setDuration applies to each child animation, so both steps finish at
            // once while their listeners still fire.
            animatorSet.duration = 0
        }
        animatorSet.start()
        animationHelper.i = animatorSet
    }
}
