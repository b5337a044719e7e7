/*
 * Holds the views of one spannable grid cell and fills them from a post. bind sets the media
 * image, video flag, view and like counts, author picture and name, like icon and verified tick.
 * bindToRecycler runs bind and then shows the author name only when the cell spans 2x2. The like
 * icon and like count views are public so the adapter can attach click listeners and pass them to
 * its host.
 */
package `in`.co.caltazo.caltazo.ui.postgrid

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.extensions.setVisibilityBool
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

class PostSpannableGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageViewPostMedia = itemView.findViewById<ImageView>(R.id.image_view_post_media)
    private val imageViewPostMediaType = itemView.findViewById<ImageView>(R.id.image_view_post_media_type)
    val imageViewInteractionLike: ImageView =
        itemView.findViewById(R.id.image_view_interaction_like)
    private val textViewPostViews = itemView.findViewById<TextView>(R.id.text_view_post_views)
    val textViewPostLike: TextView = itemView.findViewById(R.id.text_view_post_likes)
    private val imageViewAuthorProfile =
        itemView.findViewById<ShapeableImageView>(R.id.image_view_author_profile_image)
    private val textViewAuthorName = itemView.findViewById<TextView>(R.id.text_view_author_name)
    private val imageViewVerifiedProfileIcon = itemView.findViewById<ImageView>(R.id.image_view_icon_verified)


    /**
     * bind expects a post whose author and author.hasBlueTick are non-null; otherwise the non-null
     * assertions below throw.
     */
    fun bind(post: FeedPost) {
        // Glide is scoped to the target view's lifecycle. A null media URL is passed through,
        // leaving Glide's placeholder handling to cover it.
        Glide.with(imageViewPostMedia)
            .load(post.media?.url())
            .placeholder(R.drawable.image_fallback)
            .into(imageViewPostMedia)


        imageViewPostMediaType.setVisibilityBool(post.type == PostType.video)

        // Both counts go through NumberFormatUtils. Only the views text adds a " Views" suffix;
        // the like text is the bare formatted number.
        textViewPostViews.text =
            String.format("%s Views", NumberFormatUtils.format(post.viewsCount))
        textViewPostLike.text =
            String.format("%s", NumberFormatUtils.format(post.likesCount))

        Glide.with(imageViewAuthorProfile)
            .load(post.author!!.profilePic?.url())
            .placeholder(AppConfiguration.DEFAULT_PROFILE_PIC)
            .into(imageViewAuthorProfile)

        // After the earlier author!! the compiler smart-casts author to non-null, so no second
        // assertion is needed here.
        textViewAuthorName.text  = post.author.name


        // Any non-null _selfReaction gives the filled icon, whatever its value.
        val interactionIconRes = if (post._selfReaction == null) R.drawable.icon_shots_like_outlined else R.drawable.icon_shots_like_filled
        imageViewInteractionLike.setImageResource(interactionIconRes)

        imageViewVerifiedProfileIcon.setVisibilityBool(post.author.hasBlueTick!!)
    }

    fun bindToRecycler(post: FeedPost, spanInfo: SpanSize) {
        bind(post)
        // Only an exact 2x2 span shows the name. For example, SpanSize(2,1) or the adapter's
        // default SpanSize(1,1) hides it. Both branches set visibility so a reused holder does not
        // keep the previous state.
        when (spanInfo.width == 2 && spanInfo.height == 2) {
            true -> {
                textViewAuthorName.visibility = View.VISIBLE
            }
            false -> {
                textViewAuthorName.visibility = View.GONE
            }
        }
    }


}
