/*
 * Binds one FeedPost into a grid cell. Video posts get a visible badge. Media posts load their
 * thumbnail, or their media URL when there is no thumbnail, through Glide. Posts with a null or
 * non-media type get the fallback drawable. Taps on the container go to the given listener along
 * with the holder's position.
 */
package `in`.co.caltazo.caltazo.ui.postgrid

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import kotlin.jvm.JvmField

class PostGridItemViewHolder(rootView: View, private val context: Context) :
    RecyclerView.ViewHolder(rootView) {
    private val gridItemContainer: FrameLayout = rootView.findViewById(R.id.frameLayout_gridItemContainer)
    @JvmField
    val imageViewItemContent: ImageView = rootView.findViewById(R.id.imageView_itemContent)

    @JvmField
    val imageViewFlagVideo: ImageView = rootView.findViewById(R.id.imageView_flagVideoItem)

    fun bindToRecycler(post: FeedPost, itemClickListener: ItemClickListener<FeedPost?>) {

        imageViewFlagVideo.setVisibilityBool(post.type == PostType.video)
        // This branch also covers a null type. In the else branch, media is asserted non-null, so
        // a media-type post without media throws.
        if (post.type == null || post.type.isNotMediaType) {
            imageViewItemContent.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources, R.drawable.image_fallback,
                    null
                )
            )
        } else {
            val media = post.media!!

            // The thumbnail is preferred, so a video with both URLs shows the lighter thumbnail,
            // and the full URL is used only when the thumbnail is null.
            val url: String?
            if (media.thumbnailUrl() == null)
                url = media.url()
            else
                url = media.thumbnailUrl()

            // Uses the application context, so the request is not bound to the activity lifecycle.
            Glide.with(context.applicationContext).load(url)
                .placeholder(R.drawable.image_fallback)
                .into(imageViewItemContent)
        }

        // adapterPosition is read when the tap happens, not when the view is bound, so the
        // listener gets the item's current position.
        gridItemContainer.setOnClickListener {
            itemClickListener.onItemClick(
                adapterPosition,
                post
            )
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
