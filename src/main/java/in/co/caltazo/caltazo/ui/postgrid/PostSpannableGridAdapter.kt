/*
 * Adapter for a grid of mixed list items whose cells can span more than one column or row. Each
 * data item is inflated into the same spannable cell layout. Only FeedPost items are bound, using
 * the span size from the optional lookup. Like and item clicks are routed through two listeners
 * that get this adapter and the holder, and every bound post is reported to the host through
 * onPostView.
 */
package `in`.co.caltazo.caltazo.ui.postgrid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import unnamed.PostGridClickListener2

/**
 * The same mutable list is handed to the base adapter and indexed here by position, so items must
 * be added to it before doListPaging is called.
 */
class PostSpannableGridAdapter(
    context: Context,
    private val listOfPost: MutableList<ListItem>,
    val listener: PostSpannableGridListener,
    private val gridSpanLookup: SpannedGridLayoutManager.SpanSizeLookup? = null
) : BaseRecyclerAdapter(context, listOfPost) {

    /**
     * Callbacks the host implements. The like callback also receives the holder's icon and count
     * views, so the host can update them in place.
     */
    interface PostSpannableGridListener {
        fun onPostSpannableGridItemClickListener(position: Int, feedPost: FeedPost)
        fun onPostSpannableGridItemLikeClick(
            adapterPosition: Int,
            feedPost: FeedPost,
            imageView: ImageView,
            textView: TextView
        )

        fun onPostView(post: FeedPost)
    }

    /**
     * viewType is ignored: every data row uses the same layout.
     */
    override fun getDataObjectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.layout_post_spannable_grid_item, parent, false)
        return PostSpannableGridViewHolder(itemView)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of another type, and items that are not FeedPost, are left unbound.
        if (holder !is PostSpannableGridViewHolder) return
        if (listOfPost[position] is FeedPost) {
            holder.bindToRecycler(
                listOfPost[position] as FeedPost,
                gridSpanLookup?.getSpanSize(holder.adapterPosition) ?: SpanSize(1, 1)
            )

            // The two listeners differ only in their trailing integer: 0 for the like icon and 1
            // for the whole cell.
            holder.imageViewInteractionLike.setOnClickListener(PostGridClickListener2(this, holder, 0))
            holder.itemView.setOnClickListener(PostGridClickListener2(this, holder, 1))


            // This runs on every bind, so a post that scrolls back into view is reported again.
            listener.onPostView(listOfPost[position] as FeedPost)


        }
    }

    /**
     * A page of itemCount posts came in at positionStart.
     */
    fun doListPaging(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
}
