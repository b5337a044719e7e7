/*
 * Binds one post collection into a compact row showing its cover image, formatted post count and
 * title, and reports a tap anywhere on the row to the adapter's listener. Child views are looked
 * up once in the constructor and reused on every bind.
 */
package `in`.co.caltazo.caltazo.post_collection.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.post_collection.adapter.PostCollectionAdapter
import `in`.co.caltazo.caltazo.util.NumberFormatUtils

class PostCollectionBottomSheetViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    private val coverImageView: ImageView =
        itemView.findViewById(R.id.image_view_post_collection_cover_image)
    private val postCountView: TextView =
        itemView.findViewById(R.id.text_view_post_collection_post_count)
    private val titleView: TextView =
        itemView.findViewById(R.id.text_view_post_collection_title)

    private val context: Context = itemView.context

    fun bindToRecycler(
        position: Int,
        postCollection: PostCollection,
        interactionListener: PostCollectionAdapter.PostCollectionInteractionListener
    ) {
        // Glide shows the placeholder while loading, and a new request into the same ImageView
        // replaces any earlier one when the row is rebound.
        Glide.with(coverImageView)
            .load(postCollection.coverImage)
            .placeholder(R.drawable.icon_placeholder_cover_image)
            .into(coverImageView)

        val format = context.getString(R.string.post_collection_format_posts)
        // A null count is shown as zero, so the format string is filled with
        // NumberFormatUtils.format(0).
        val postCount = postCollection.countPosts ?: 0
        postCountView.text = String.format(format, NumberFormatUtils.format(postCount.toLong()))

        titleView.text = postCollection.title

        // The lambda keeps the position given at bind time rather than reading adapterPosition
        // when the tap happens.
        itemView.setOnClickListener {
            interactionListener.onItemClick(position, postCollection)
        }
    }

}
