/*
 * Feeds a list of slider items into a RecyclerView. IMAGE and LOTTIE items get an image holder,
 * and VIDEO items get a video holder. Each holder is built with the current corner radius and
 * context. Image holders also receive the scale type at every bind. Video holders share the
 * ExoCreator, the timer listener and a PressablePlayerSelector, so setPressablePlayer must be
 * called before the first video holder is created. When a holder is recycled, its pending Glide
 * load is cleared.
 */
package `in`.co.caltazo.sliderview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import im.ene.toro.exoplayer.ExoCreator
import im.ene.toro.widget.PressablePlayerSelector

import `in`.co.caltazo.sliderview.SliderItemModel.ContentType

class SliderViewAdapter(
    private val sliderItemModelList: List<SliderItemModel>,
    private val context: Context,
    private val exoCreator: ExoCreator,
    scaleType: SliderView.ScaleType,
    private val onTimerStateChange: OnTimerStateChangeListener<Boolean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both view types come from View.generateViewId, so they differ from each other but change
     * with each adapter instance; onCreateViewHolder matches against these fields, not against
     * constants.
     */
    private val imageViewType = View.generateViewId()
    private val videoViewType = View.generateViewId()
    private var pressablePlayerSelector: PressablePlayerSelector? = null

    /**
     * Changing the radius triggers a full rebind, but a holder receives the radius only through
     * its constructor in onCreateViewHolder.
     */
    var imageCornerRadius: Int = 0
        @SuppressLint("NotifyDataSetChanged")
        set(imageCornerRadius) {
            field = imageCornerRadius
            notifyDataSetChanged()
        }
    /**
     * A new scale type takes effect on the full rebind, because bindRecyclerToImage reads it on
     * every bind.
     */
    var scaleType: SliderView.ScaleType = scaleType
        @SuppressLint("NotifyDataSetChanged")
        set(scaleType) {
            field = scaleType
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return sliderItemModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        // LOTTIE shares the image view type because that layout holds both an ImageView and a
        // Lottie view, and the holder toggles which one is visible.
        return when (sliderItemModelList[position].contentType) {
            ContentType.IMAGE,
            ContentType.LOTTIE -> imageViewType

            ContentType.VIDEO -> videoViewType
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is SliderViewItemViewHolder -> {
                if (sliderItemModelList[position].contentType == ContentType.LOTTIE) holder.bindRecyclerToLottie(
                    sliderItemModelList[position]
                )
                else holder.bindRecyclerToImage(scaleType, sliderItemModelList[position])
            }
            is SliderViewVideoItemViewHolder -> holder.onBind(sliderItemModelList[position])
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            imageViewType -> {
                val inflate = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_slider_view_item,
                    parent, false
                )
                SliderViewItemViewHolder(inflate, imageCornerRadius, context)
            }
            videoViewType -> {
                // Throws if setPressablePlayer has not been called yet, so the selector must be
                // set before any VIDEO item is laid out.
                val selector = pressablePlayerSelector!!
                val inflate =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_slider_view_video_item,
                        parent, false
                    )
                SliderViewVideoItemViewHolder(
                    selector,
                    exoCreator,
                    inflate,
                    onTimerStateChange,
                    imageCornerRadius,
                    context
                )
            }
            else -> throw RuntimeException(
                "slider view adapter got invalid view type $viewType"
            )
        }
    }

    /**
     * Clearing the Glide request stops a load started for the previous item from landing in the
     * view after it is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SliderViewItemViewHolder -> Glide.with(context).clear(holder.imageView)

            is SliderViewVideoItemViewHolder -> Glide.with(context).clear(holder.thumbnailImage)
        }
        super.onViewRecycled(holder)
    }

    fun setPressablePlayer(pressablePlayerSelector: PressablePlayerSelector) {
        this.pressablePlayerSelector = pressablePlayerSelector
    }
}
