/*
 * Shows FeedPost items in selectable grid cells on top of BaseRecyclerAdapter.
 * getDataObjectViewHolder inflates layout_post_grid_item into a holder that also receives the
 * active session. onBindDataViewHolder casts the item at the position to FeedPost and binds it
 * with the listener. onViewRecycled clears Glide on the holder's three image views so a reused
 * cell does not show a stale image. Holders of other types are skipped in both methods.
 */
package `in`.co.caltazo.caltazo.ui.postgrid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

class PostGridSelectableItemAdapter(
    context: Context, listOfItems: MutableList<ListItem>,
    private val listener: PostGridSelectableItemListener,
    private val activeSession: Session
) : BaseRecyclerAdapter(context, listOfItems) {


    /**
     * The implementer supplies the tap and long-press callbacks that the holder receives for a
     * post.
     */
    interface PostGridSelectableItemListener {
        fun onItemClick(position: Int, data: FeedPost)
        fun onLongClick(position: Int, data: FeedPost, view: View): Boolean
    }

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The holder gets the adapter's context, while inflation uses the parent's context.
        val context = context
        // Inflate the custom layout
        val movieView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_post_grid_item, parent, false)

        return PostGridSelectableItemViewHolder(context, movieView, activeSession)
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PostGridSelectableItemViewHolder) {

            // The cast throws if the item at this position is not a FeedPost.
            val post = itemsList[position] as FeedPost
            holder.bindToRecycler(
                position, post,
                this.listener
            )
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is PostGridSelectableItemViewHolder) {
            // Cancels any pending Glide load for each view and releases its image before the
            // holder is reused.
            Glide.with(this.context)
                .clear(holder.imageViewFlagVideo)

            Glide.with(this.context)
                .clear(holder.imageViewItemContent)

            Glide.with(this.context)
                .clear(holder.imageViewSelectIcon)
        }
    }
}
