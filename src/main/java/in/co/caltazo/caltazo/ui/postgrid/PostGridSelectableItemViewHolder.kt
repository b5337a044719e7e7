/*
 * Binds one post into a selectable grid cell and wires its click handlers back to the adapter's
 * listener. The cell's views are looked up once, when the holder is built. bindToRecycler then
 * overwrites the selection icon, the video flag and the image on every call, so a recycled holder
 * keeps nothing from the post it showed before. Click and long-click listeners are also replaced
 * on each bind so they carry the current post.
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
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import unnamed.OnClickDispatcher
import unnamed.PostItemLongClickListener

class PostGridSelectableItemViewHolder(
    private val context: Context,
    itemView: View,
    val activeSession: Session,
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        private val TAG: String = PostGridSelectableItemViewHolder::class.java.simpleName
    }

    /**
     * These lookups run once per holder, so every later bind reuses the same view references.
     */
    private val gridItemContainer: FrameLayout = itemView.findViewById(R.id.frameLayout_gridItemContainer)
    val imageViewItemContent: ImageView = itemView.findViewById(R.id.imageView_itemContent)
    val imageViewFlagVideo: ImageView = itemView.findViewById(R.id.imageView_flagVideoItem)
    val imageViewSelectIcon: ImageView = itemView.findViewById(R.id.image_icon_select)

    fun bindToRecycler(
        position: Int,
        feedPost: FeedPost,
        listener: PostGridSelectableItemAdapter.PostGridSelectableItemListener
    ) {


        // Both branches set an icon, so a cell reused from a selected post still shows an
        // unselected post correctly.
        val selectIcon = if (feedPost.isItemSelected()) {
            R.drawable.icon_item_selected
        } else {
            R.drawable.icon_item_unselected
        }
        imageViewSelectIcon.setImageResource(selectIcon)


        imageViewFlagVideo.setVisibilityBool(feedPost.type == PostType.video)
        // The image is only loaded when both type and media are present. For example, a post with
        // media but a null type still gets the fallback drawable, set directly without Glide.
        if (feedPost.type != null && feedPost.media != null) {
            Glide.with(context)
                .load(feedPost.media!!.url())
                .placeholder(R.drawable.image_fallback)
                .into(imageViewItemContent)
        } else {
            imageViewItemContent.setImageDrawable(
                ResourcesCompat.getDrawable(context.resources, R.drawable.image_fallback, null)
            )
        }

        // Clicks are taken on the inner container, but long clicks on the whole item view. Only
        // the long-click listener receives the bind position.
        gridItemContainer.setOnClickListener(OnClickDispatcher(2, listener, this, feedPost))
        itemView.setOnLongClickListener(PostItemLongClickListener(position, feedPost, listener))
    }
}
