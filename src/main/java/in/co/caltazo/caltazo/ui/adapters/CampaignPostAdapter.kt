/*
 * Shows FeedPost items as fixed-size grid tiles using PostSpannableGridViewHolder, inflated from a
 * layout resource rather than a binding class. Each bind sizes the tile and sets a click that
 * sends the row position and the post to the listener.
 */
package `in`.co.caltazo.caltazo.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridViewHolder
import `in`.co.caltazo.caltazo.util.UIUtils

import kotlin.math.roundToInt

class CampaignPostAdapter(
    context: Context,
    listOfPost: MutableList<ListItem>,
    internal val listener: ListItemInteractionListener<FeedPost>
) : BaseRecyclerAdapter(context, listOfPost) {

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every data row gets the same holder.
        return PostSpannableGridViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_post_spannable_grid_item, parent, false
            )
        )
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PostSpannableGridViewHolder) {
            val lp = holder.itemView.layoutParams
            // Width and height are both set from UIUtils.dpToPx(context, 104f), rounded to an Int,
            // on every bind. The params are then assigned back so the view lays out at the new
            // size.
            lp.height = UIUtils.dpToPx(context, 104f).roundToInt()
            lp.width = UIUtils.dpToPx(context, 104f).roundToInt()
            holder.itemView.layoutParams = lp

            holder.bind(itemsList[position] as FeedPost)
            // The lambda captures this bind's position and reads itemsList at that index when the
            // tile is tapped.
            holder.itemView.setOnClickListener {
                listener.onItemClick(position, itemsList[position] as FeedPost)
            }
        }
    }
}
