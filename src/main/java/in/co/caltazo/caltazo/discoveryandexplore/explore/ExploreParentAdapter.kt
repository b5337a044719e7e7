/*
 * Feeds the explore RecyclerView two kinds of rows: ExploreComponent sections that use their own
 * id as view type, and FeedPost rows under one generated view type. getItemViewTypeForDataViews
 * picks the type from the item, getDataObjectViewHolder builds the matching holder, and
 * onBindDataViewHolder passes section binding to bindingListener while binding posts itself.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.databinding.LayoutExploreActiveCampaignComponentBinding
import `in`.co.caltazo.caltazo.databinding.LayoutExploreComponentCtaBinding
import `in`.co.caltazo.caltazo.databinding.LayoutShotsSuggestionComponentBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ActiveCampaignsComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ExploreComponentCTA
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.ShotsSuggestionComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.feed.viewholders.FeedImageItemViewHolder
import `in`.co.caltazo.caltazo.listeners.FeedItemInteractionListener
import `in`.co.caltazo.caltazo.ui.adapters.BaseRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem

/**
 * The explore list: ExploreComponent sections, bound by the screen through bindingListener, and
 * FeedPost rows shown as feed cards.
 */
class ExploreParentAdapter(
    context: Context,
    items: MutableList<ListItem>,
    val exploreParentListener: ExploreParentInteractionListeners,
    val bindingListener: ExploreParentAdapterInternalListener,
    val feedItemInteractionListener: FeedItemInteractionListener
) : BaseRecyclerAdapter(context, items) {

    /**
     * Binds the section holders; the adapter only creates them.
     */
    interface ExploreParentAdapterInternalListener {
        /**
         * Called with the holder and its list position for every ExploreComponent row.
         */
        fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    }

    // view type used for feed posts
    private val postViewType = View.generateViewId()

    /**
     * Created once from the adapter's context and reused for every holder.
     */
    private val layoutInflater = LayoutInflater.from(context)

    override fun getDataObjectViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // The CTA holder gets its binding and the explore listener; the active-campaign holder
            // also needs the context.
            ExploreComponent.CTABestContent.id -> ExploreComponentCTA(
                LayoutExploreComponentCtaBinding.inflate(layoutInflater, parent, false),
                exploreParentListener
            )
            ExploreComponent.ActiveCampaign.id -> ActiveCampaignsComponent(
                context,
                LayoutExploreActiveCampaignComponentBinding.inflate(layoutInflater, parent, false),
                exploreParentListener
            )
            // Sports stars and shots suggestion share one layout but differ in holder and list
            // adapter, and each new holder starts with its own empty item list.
            ExploreComponent.SportsStars.id -> SportsStarsComponent(
                LayoutShotsSuggestionComponentBinding.inflate(layoutInflater, parent, false),
                SportsStarsComponent.SportsStarsListAdapter(arrayListOf(), exploreParentListener),
                exploreParentListener
            )
            ExploreComponent.ShotsSuggestion.id -> ShotsSuggestionComponent(
                LayoutShotsSuggestionComponentBinding.inflate(layoutInflater, parent, false),
                ShotsSuggestionComponent.ShotsSuggestionListAdapter(arrayListOf(), exploreParentListener),
                exploreParentListener
            )
            // Posts use a plain inflated news_feed_item view rather than a binding, together with
            // the feed listener.
            postViewType -> FeedImageItemViewHolder(
                layoutInflater.inflate(R.layout.news_feed_item, parent, false),
                feedItemInteractionListener
            )
            else -> throw IllegalStateException("component with view type $viewType not found")
        }

    /**
     * The type returned here must be one that getDataObjectViewHolder handles: a component returns
     * its id, a post returns postViewType, and anything else throws at once.
     */
    override fun getItemViewTypeForDataViews(position: Int) = when (val item = itemsList[position]) {
        is ExploreComponent -> item.id
        is FeedPost -> postViewType
        else -> throw IllegalStateException("object of ${item::class.simpleName} not supported in explore adapter")
    }

    override fun onBindDataViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Other item types cannot reach here, since getItemViewTypeForDataViews has already thrown
        // for them.
        when (val item = itemsList[position]) {
            is ExploreComponent -> bindingListener.onBindViewHolder(holder, position)
            is FeedPost -> {
                // Reports a view on every bind, including when a post scrolls back into sight and
                // is bound again; the !! assertions throw a NullPointerException if the post has
                // no _id or type.
                feedItemInteractionListener.onFeedPostView(item._id!!, item.type!!)
                (holder as FeedImageItemViewHolder).bindToRecycler(item)
            }
        }
    }
}
