/*
 * Handles clicks on a post grid cell in the best-content adapter. The position argument selects
 * the action, not the item: 0 reports a like click along with the cell's like icon and like count
 * views, and any other value reports a plain item click.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.BestContentAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridViewHolder

class PostGridClickListener(
    adapter: BestContentAdapter,
    holder: RecyclerView.ViewHolder?,
    position: Int
) :
    View.OnClickListener {
    /**
     * Fixed at construction and used only to choose which listener callback runs.
     */
    private val position: Int
    private var adapter: BestContentAdapter? = null
    private var holder: RecyclerView.ViewHolder? = null

    init {
        this.position = position
        this.adapter = adapter
        this.holder = holder
    }

    override fun onClick(view: View) {
        when (position) {
            // The item index comes from the holder's adapterPosition at click time, so it reflects
            // moves made after binding. The holder must be a PostSpannableGridViewHolder and the
            // item a FeedPost, or the casts throw.
            0 -> adapter!!.gridItemListener.onPostSpannableGridItemLikeClick(
                (holder as PostSpannableGridViewHolder?)!!.adapterPosition,
                adapter!!.itemsList[(holder as PostSpannableGridViewHolder?)!!.adapterPosition] as FeedPost,
                (holder as PostSpannableGridViewHolder?)!!.imageViewInteractionLike,
                (holder as PostSpannableGridViewHolder?)!!.textViewPostLike
            )

            else -> adapter!!.gridItemListener.onPostSpannableGridItemClickListener(
                (holder as PostSpannableGridViewHolder?)!!.adapterPosition,
                adapter!!.itemsList[(holder as PostSpannableGridViewHolder?)!!.adapterPosition] as FeedPost
            )
        }
    }
}
