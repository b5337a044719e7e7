/*
 * One-argument function over a nullable TaskResult<Long> that inflates stubCoupons, animates
 * imageView_cta and routes clicks to CoinWalletClickListener.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.wallet.CoinWalletFragment

import kotlin.jvm.internal.Lambda

// Shows the coupons stub with an animated call-to-action once a successful result reports a positive count
class CouponStubInflater(val fragment: CoinWalletFragment) : Lambda<Unit>(1), Function1<TaskResult<Long>?, Unit> {
    override fun invoke(taskResult: TaskResult<Long>?) {
        // A null result, a failure or a count of 0 does nothing.
        if (taskResult is TaskResult.Success && taskResult.data!! > 0) {
            // An inflated ViewStub has no parent, so repeat calls skip inflating.
            if(fragment.viewBinding.stubCoupons.parent != null) {
                val inflatedView = fragment.viewBinding.stubCoupons.inflate()
                inflatedView?.let {
                    val dwNext = ResourcesCompat.getDrawable(fragment.resources,
                        R.drawable.animation_drawable_icon_next, null) as AnimationDrawable
                    inflatedView.findViewById<ImageView>(R.id.imageView_cta).setImageDrawable(dwNext)
                    // Setting the drawable alone leaves the animation on its first frame.
                    dwNext.start()
                    inflatedView.setOnClickListener(CoinWalletClickListener(fragment, 6))
                }
            }
        }
    }
}
