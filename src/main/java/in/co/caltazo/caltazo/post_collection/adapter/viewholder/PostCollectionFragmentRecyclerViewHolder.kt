/*
 * Binds one post collection into the full list row. The row shows the cover, name and post count,
 * the view count and its dot separator when the count is non-zero, the creation date when present,
 * and an options button. Child views are looked up once, and the separator's rounded white
 * background is set once when the holder is built. Row taps and options taps go to the adapter's
 * listener with the holder's position at click time.
 */
package `in`.co.caltazo.caltazo.post_collection.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.post_collection.adapter.PostCollectionAdapter
import `in`.co.caltazo.caltazo.util.DateTimeUtils
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.UIUtils

class PostCollectionFragmentRecyclerViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    private val coverImageView: ImageView =
        itemView.findViewById(R.id.image_view_collection_cover_image)

    private val separatorView: View =
        itemView.findViewById(R.id.dot_separator_post_collection_analytics)
    private val itemCountView: TextView =
        itemView.findViewById(R.id.post_collection_item_count)
    private val viewsView: TextView =
        itemView.findViewById(R.id.post_collection_views)

    private val nameView: TextView =
        itemView.findViewById(R.id.text_view_post_collection_name)
    private val optionsMoreView: ImageView =
        itemView.findViewById(R.id.image_view_options_more)
    private val createdAtView: TextView = itemView.findViewById(R.id.text_view_created_at)
    private val context: Context = itemView.context

    /**
     * The separator background depends only on the context, so it is built once per holder instead
     * of on every bind.
     */
    init {
        separatorView.background = UIUtils.getRoundedBackground(
            Color.WHITE, UIUtils.dpToPx(context, 1.5f)
        )
    }

    fun bindToRecycler(
        position: Int,
        postCollection: PostCollection,
        interactionListener: PostCollectionAdapter.PostCollectionInteractionListener
    ) {
        Glide.with(coverImageView)
            .load(postCollection.coverImage)
            .placeholder(R.drawable.icon_placeholder_cover_image)
            .into(coverImageView)
        nameView.text =
            postCollection.title

        // The separator and view count are shown together only for a non-null, non-zero count.
        // Every branch sets both visibilities, so a recycled row never keeps the state of an
        // earlier item.
        if (postCollection.countPostViews != null) {
            if (postCollection.countPostViews != 0L) {
                val viewsFormat = context.getString(R.string.feed_adapter_format_views)
                viewsView.text =
                    String.format(viewsFormat, NumberFormatUtils.format(postCollection.countPostViews))

                separatorView.visibility = View.VISIBLE
                viewsView.visibility = View.VISIBLE
            } else {
                separatorView.visibility = View.GONE
                viewsView.visibility = View.GONE
            }
        } else {
            separatorView.visibility = View.GONE
            viewsView.visibility = View.GONE
        }

        val itemsFormat = context.getString(R.string.post_collection_format_posts)

        // A null count falls back to 0. For example, a collection with 12 posts fills the posts
        // format with NumberFormatUtils.format(12).
        val total = postCollection.countPosts ?: 0L


        itemCountView.text = String.format(itemsFormat, NumberFormatUtils.format(total.toLong()))


        // The date is hidden when there is no timestamp. Otherwise it is formatted against the
        // current time, so the text can differ from one bind to the next.
        if (postCollection.createdAt == null) {
            createdAtView.visibility = View.GONE
        } else {
            createdAtView.visibility = View.VISIBLE
            createdAtView.text = DateTimeUtils.microFormatDateWithStandardPastFormat(
                context,
                postCollection.createdAt!!,
                System.currentTimeMillis()
            )
        }

        // Both listeners read adapterPosition at click time, so they report the row's current
        // index, not the one it had at bind.
        itemView.setOnClickListener {
            interactionListener.onItemClick(adapterPosition, postCollection)
        }
        optionsMoreView.setOnClickListener {
            interactionListener.onOptionsMenuClick(adapterPosition, postCollection, it)
        }
    }

}
