/*
 * A RecyclerView row for a call to action: it shows a title between two animated images and
 * reports taps to the CTAClickListener passed in, along with the row position and the bound model.
 * Both animations are created and started once for each holder, then started again on every bind
 * so that a recycled row keeps animating.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.component

import android.graphics.drawable.AnimationDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.databinding.LayoutExploreComponentCtaBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.model.CTAItemModel

class ExploreComponentCTA(val viewBinding: LayoutExploreComponentCtaBinding, private val listener : CTAClickListener) : RecyclerView.ViewHolder(viewBinding.root) {
    private val leftAnimation: AnimationDrawable = ResourcesCompat.getDrawable(viewBinding.root.resources, R.drawable.animation_drawable_icon_next, null) as AnimationDrawable
    private val rightAnimation: AnimationDrawable = ResourcesCompat.getDrawable(viewBinding.root.resources, R.drawable.animation_drawable_icon_next, null) as AnimationDrawable

    init {
        viewBinding.imageLeft.setImageDrawable(leftAnimation)
        viewBinding.imageRight.setImageDrawable(rightAnimation)
        leftAnimation.start()
        rightAnimation.start()
    }

    fun bind(ctaItemModel: CTAItemModel) {
        // The listener is replaced on each bind so that the lambda captures the current model, and
        // adapterPosition is read when the tap happens, not at bind time.
        viewBinding.root.setOnClickListener { listener.onCTAClickListener(adapterPosition, ctaItemModel)}
        viewBinding.textCta.setText(ctaItemModel.title)
        leftAnimation.start()
        rightAnimation.start()
    }

    companion  object {
        const val defaultIndex = 0
    }

    interface CTAClickListener {
        fun onCTAClickListener(adapterPosition: Int, ctaItemModel: CTAItemModel)
    }
}
