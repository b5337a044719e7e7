/*
 * Feeds a RecyclerView with post collections plus one "create new" entry, and picks each row's
 * layout from its view type and from the MODE passed in. getItemViewTypeForDataViews tags each
 * item. getDataObjectViewHolder inflates the matching holder. onBindDataViewHolder gives each
 * holder its PostCollection and the shared listener. The create entry is recognised by equality
 * with nonSelectableCreateNewButton, so its row appears only if that object is in listOfItems.
 */
package `in`.co.caltazo.caltazo.post_collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.postcollection.PostCollection
import `in`.co.caltazo.caltazo.post_collection.adapter.viewholder.PostCollectionBottomSheetViewHolder
import `in`.co.caltazo.caltazo.post_collection.adapter.viewholder.PostCollectionCreateCollectionRecyclerItem
import `in`.co.caltazo.caltazo.post_collection.adapter.viewholder.PostCollectionFragmentRecyclerViewHolder
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener

/**
 * mode is fixed for the adapter's lifetime and decides the layout of every PostCollection row;
 * itemClickListener is handed to every holder on each bind.
 */
class PostCollectionAdapter(
    context: Context,
    listOfItems: MutableList<ListItem>,
    val nonSelectableCreateNewButton: ListItem,
    val itemClickListener: PostCollectionInteractionListener,
    val mode: MODE
) : BaseRecyclerAdapter(
    context,
    listOfItems
) {

    override fun getDataObjectViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The create-entry type is tested before the default data type, so a view type equal to
        // both gets the create layout.
        return if (viewType == PostCollectionCreateCollectionRecyclerItem.VIEW_TYPE) {
            val itemView: View = LayoutInflater.from(context)
                .inflate(
                    R.layout.layout_post_collection_create_collection_recycler_item,
                    parent,
                    false
                )
            PostCollectionCreateCollectionRecyclerItem(itemView)
        } else if (viewType == getDefaultDataItemViewType()) {
            // This when is used as a value, so it must cover every MODE; adding a MODE constant
            // forces a new branch here.
            when (mode) {
                MODE.BOTTOM_SHEET -> {
                    val bottomSheetItemView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_post_collection_bottom_sheet_recycler_view_item,
                            parent,
                            false
                        )
                    return PostCollectionBottomSheetViewHolder(bottomSheetItemView)
                }
                MODE.FRAGMENT -> {
                    val defaultItemView: View = LayoutInflater.from(context)
                        .inflate(
                            R.layout.layout_post_collection_recycler_view_item,
                            parent,
                            false
                        )
                    return PostCollectionFragmentRecyclerViewHolder(defaultItemView)
                }
            }
        } else {
            // Any view type not produced by getItemViewTypeForDataViews ends here and makes holder
            // creation crash.
            throw IllegalStateException("unsupported view type $viewType")
        }
    }

    override fun getItemViewTypeForDataViews(position: Int): Int {
        // Equality, not type, picks the create entry: an item equal to
        // nonSelectableCreateNewButton gets the create type even if it is a PostCollection, and an
        // item that is neither throws.
        val item = itemsList[position]
        return if (item == nonSelectableCreateNewButton) PostCollectionCreateCollectionRecyclerItem.VIEW_TYPE
        else if (item is PostCollection) getDefaultDataItemViewType()
        else throw IllegalStateException("unsupported class ${item::class.java.simpleName}")
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are bound with adapterPosition rather than the position argument, so they use
        // the holder's current place in the adapter.
        if (holder is PostCollectionCreateCollectionRecyclerItem) {
            holder.bindToRecycler(position = holder.adapterPosition, itemClickListener)
        } else if (holder is PostCollectionFragmentRecyclerViewHolder) {
            // The cast relies on the view-type mapping: only PostCollection items get one of the
            // two data holders, so the item here is a PostCollection.
            holder.bindToRecycler(
                position = holder.adapterPosition,
                itemsList[holder.adapterPosition] as PostCollection,
                itemClickListener
            )
        } else if (holder is PostCollectionBottomSheetViewHolder) {
            holder.bindToRecycler(
                position = holder.adapterPosition,
                itemsList[holder.adapterPosition] as PostCollection,
                itemClickListener
            )
        }
    }

    /**
     * Row callbacks: onItemClick, inherited from ItemClickListener, for row taps;
     * onOptionsMenuClick, with the tapped view as anchor; onClickCreateCollection for the create
     * entry.
     */
    interface PostCollectionInteractionListener : ItemClickListener<PostCollection> {
        fun onOptionsMenuClick(position: Int, postCollection: PostCollection, anchorView: View)
        fun onClickCreateCollection(position: Int)
    }

    /**
     * BOTTOM_SHEET uses the compact row layout; FRAGMENT uses the fuller row with view count, date
     * and an options button.
     */
    enum class MODE {
        BOTTOM_SHEET,
        FRAGMENT
    }

}
