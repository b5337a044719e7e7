/*
 * Adapts a mixed list of explore sections and feed posts to a RecyclerView, building on
 * BaseRecyclerAdapter. getItemViewTypeForDataViews maps each item to a view type,
 * getDataObjectViewHolder turns that type back into a holder, and onBindDataViewHolder fills the
 * holder. Binding of section rows is handed to the BestContentAdapterInternalListener. Posts are
 * bound here as single grid cells with click handlers.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.databinding.LayoutShotsSuggestionComponentBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridViewHolder
import `in`.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView
import unnamed.PostGridClickListener

class BestContentAdapter(
    context: Context,
    items: MutableList<ListItem>,
    val exploreParentListener: ExploreParentInteractionListeners,
    val bindingListener: BestContentAdapterInternalListener,
    val gridItemListener: PostSpannableGridAdapter.PostSpannableGridListener,
) : BaseRecyclerAdapter(
    context, items
) {
    // view type used for plain feed posts in the grid
    val postViewType = View.generateViewId()

    /**
     * Holder for the Header component, keeping the heading text view found once in the inflated
     * layout.
     */
    class TextTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: ResizableDrawableTextView = itemView.findViewById(R.id.textView_exploreComponentHeading)

    }

    /**
     * Binds every ExploreComponent row; the adapter passes the holder and position on unchanged,
     * so the listener must match the holder to the component at that position.
     */
    interface BestContentAdapterInternalListener {
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    }

    val layoutInflater = LayoutInflater.from(context)

    @SuppressLint("InflateParams")
    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only SportsStars, Header and post types get a holder here; any other component id, such
        // as ActiveCampaign's, falls to the else branch and throws.
        when (viewType) {
            ExploreComponent.SportsStars.id -> {
                val binding = LayoutShotsSuggestionComponentBinding.inflate(layoutInflater, parent, false)
                // The nested stars list is created with an empty list.
                val adapter = SportsStarsComponent.SportsStarsListAdapter(arrayListOf(), exploreParentListener)
                return SportsStarsComponent(binding, adapter, exploreParentListener)
            }

            ExploreComponent.Header.id -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_explore_content_header, parent, false
                )

                return TextTypeViewHolder(view)
            }
            // postViewType also comes from View.generateViewId, so it never equals any
            // ExploreComponent id and these branches cannot overlap.
            postViewType -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_post_spannable_grid_item, parent, false
                )

                return PostSpannableGridViewHolder(view)
            }
            else -> throw IllegalStateException("component with view type $viewType not found")
        }
    }

    /**
     * Components report their own generated id and all posts share postViewType; any other item
     * type throws, so the list may hold only these two kinds.
     */
    override fun getItemViewTypeForDataViews(position: Int) = when (itemsList[position]) {
        is ExploreComponent -> {
            (itemsList[position] as ExploreComponent).id
        }

        is FeedPost -> postViewType

        else -> throw IllegalStateException("object of ${itemsList[position]::class.simpleName} not supported in explore adapter")
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (itemsList[position]) {
            is ExploreComponent -> {

                bindingListener.onBindViewHolder(holder, position)
            }

            is FeedPost -> {
                // The cast holds because FeedPost items always map to postViewType, whose holder
                // is PostSpannableGridViewHolder.
                holder as PostSpannableGridViewHolder
                // Every post fills one 1-by-1 cell of the grid.
                holder.bindToRecycler(itemsList[position] as FeedPost, SpanSize(1, 1))


                // Both listeners differ only in the last argument: 0 for the like icon here and 1
                // for the whole item view below.
                holder.imageViewInteractionLike.setOnClickListener(PostGridClickListener(this, holder, 0))

                holder.itemView.setOnClickListener(PostGridClickListener(this, holder, 1))
            }
        }
    }
}
