/*
 * Click listener for post grid items that forwards clicks to the adapter's listener, naming the
 * post by the holder's current adapter position, which both indexes adapter.itemsList and is
 * passed along. The holder must be a PostSpannableGridViewHolder and the item at that position a
 * FeedPost, or the casts throw.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridViewHolder

class PostGridClickListener2(
    val adapter: PostSpannableGridAdapter,
    val holder: RecyclerView.ViewHolder,
    val type: Int
) : View.OnClickListener {

    // type 0: the like button was clicked, otherwise the whole grid item
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (holder as PostSpannableGridViewHolder).let {
                    // Like clicks also hand over the holder's like image view and like text view.
                    adapter.listener.onPostSpannableGridItemLikeClick(
                        it.adapterPosition,
                        adapter.itemsList[it.adapterPosition] as FeedPost,
                        it.imageViewInteractionLike,
                        it.textViewPostLike
                    )
                }
            }
            else -> {
                (holder as PostSpannableGridViewHolder).let {
                    adapter.listener.onPostSpannableGridItemClickListener(
                        it.adapterPosition,
                        adapter.itemsList[it.adapterPosition] as FeedPost
                    )
                }
            }
        }
    }
}
