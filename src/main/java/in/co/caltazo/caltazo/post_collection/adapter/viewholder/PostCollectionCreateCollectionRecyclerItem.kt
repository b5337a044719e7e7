/*
 * Holds the row for the create-new-collection entry and sends taps on it to the listener's
 * onClickCreateCollection.
 */
package `in`.co.caltazo.caltazo.post_collection.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.post_collection.adapter.PostCollectionAdapter

class PostCollectionCreateCollectionRecyclerItem(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    companion object {
        const val VIEW_TYPE = 0
    }

    fun bindToRecycler(
        position: Int,
        interactionListener: PostCollectionAdapter.PostCollectionInteractionListener
    ) {
        // adapterPosition is read at tap time, so the position argument passed to bindToRecycler
        // is not used.
        itemView.setOnClickListener {
            interactionListener.onClickCreateCollection(adapterPosition)
        }
    }

}
