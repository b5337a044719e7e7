/*
 * Shows one slider item as either a Glide-loaded image or a Lottie animation, inside a frame with
 * rounded corners. The corner radius is fixed when the holder is built. The scale type is applied
 * at each bind by mapping it to a Glide bitmap transformation. Each bind method makes its own view
 * visible and hides the other, so a recycled holder can switch between the two kinds.
 */
package `in`.co.caltazo.sliderview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter

import `in`.co.caltazo.sliderview.SliderView.ScaleType

class SliderViewItemViewHolder(
        itemView: View,
        imageCornerRadius: Int,
        private val context: Context
) :
        RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.image)!!
    internal val lottieView: LottieAnimationView = itemView.findViewById(R.id.lottieview)!!

    companion object {
        /**
         * Maps each ScaleType to the Glide transformation of the same shape; the when covers every
         * enum value, so it needs no default branch.
         */
        fun createBitmapTransformation(type: ScaleType): BitmapTransformation {
            return when (type) {
                ScaleType.CENTER_CROP -> CenterCrop()
                ScaleType.CIRCLE_CROP -> CircleCrop()
                ScaleType.FIT_CENTER -> FitCenter()
                ScaleType.CENTER_INSIDE -> CenterInside()
            }
        }
    }

    init {
        val parentLayout: FrameLayout = itemView.findViewById(R.id.parentLayout)!!
        val roundedCornersDrawable = GradientDrawable()
        roundedCornersDrawable.setColor(Color.TRANSPARENT)
        // The radius is taken in dp and scaled by screen density; for example, 8 at density 3.0
        // gives 24 px.
        roundedCornersDrawable.cornerRadius =
                imageCornerRadius * context.resources.displayMetrics.density
        parentLayout.background = roundedCornersDrawable
    }

    fun bindRecyclerToImage(scaleType: ScaleType, sliderViewItem: SliderItemModel) {
        val requestOptions = RequestOptions()

        imageView.visibility = View.VISIBLE
        lottieView.visibility = View.GONE
        // When a signature key is present, Glide adds it to its cache key, so a changed key forces
        // a reload even if contentUri stays the same.
        if (sliderViewItem.autoCorrectSignatureKey != null) {
            val signature = sliderViewItem.autoCorrectSignatureKey!!
            Glide.with(context)
                    .load(sliderViewItem.contentUri)
                    .placeholder(R.drawable.image_fallback)
                    .signature(signature)
                    .apply(requestOptions.transform(createBitmapTransformation(scaleType)))
                    .into(imageView)
        } else {
            Glide.with(context)
                    .load(sliderViewItem.contentUri)
                    .placeholder(R.drawable.image_fallback)
                    .apply(requestOptions.transform(createBitmapTransformation(scaleType)))
                    .into(imageView)
        }
    }

    fun bindRecyclerToLottie(sliderViewItem: SliderItemModel) {
        imageView.visibility = View.GONE
        lottieView.visibility = View.VISIBLE
        // The animation is loaded from the URL on each bind, and no Glide request is made for it.
        lottieView.setAnimationFromUrl(sliderViewItem.contentUri)
    }
}
