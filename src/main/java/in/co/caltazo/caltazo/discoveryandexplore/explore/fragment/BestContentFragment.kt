/*
 * Shows a swipe-refreshable three-column grid whose list always starts with the SportsStars
 * section, followed by pages of explore posts. Pages come from ExploreViewModel.loadFeed, 15 posts
 * at a time. The scroll listener decides when to call loadFeed by reading paginationClient's
 * isLoading and isLastPage flags. resetFeed rebuilds the list from scratch. The adapter and
 * feedItemInteractionListener share the same listOfExploreComponent, so every change mutates that
 * list in place. binding and bestContentAdapter are lateinit and are only set in onCreateView and
 * onViewCreated, so resetFeed and loadFeed must not run earlier.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.explore.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.databinding.FragmentSearchNExploreBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.MoreFeedContentActivity
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.BestContentAdapter
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreComponent
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreParentInteractionListenersImpl
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.component.SportsStarsComponent
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridPaginationScrollListener
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import unnamed.BestContentObserver
import unnamed.SportsStarsResultObserver

/**
 * The "Best content" tab of HomeFragment: top challengers across the top, then a three-column
 * grid of explore posts, paged as the grid scrolls.
 */
@AndroidEntryPoint
class BestContentFragment : Hilt_BestContentFragment(), ScreenAnalytics {
    /**
     * Hilt fills both repositories before the view exists. feedItemInteractionListener reads them
     * through getters only when a like or view is reported.
     */
    @Inject lateinit var _feedRepository: FeedRepository
    @Inject lateinit var friendRepo: FriendshipRepository

    private lateinit var binding: FragmentSearchNExploreBinding
    lateinit var bestContentAdapter: BestContentAdapter

    /**
     * The adapter and feedItemInteractionListener both hold this exact list. It is only ever
     * cleared and refilled, never reassigned, so both keep seeing the current items.
     */
    val listOfExploreComponent = ArrayList<ListItem>()
    /**
     * 15 is the pageLimit sent to loadFeed on every request.
     */
    val paginationClient = PaginationClient(15)
    /**
     * resetFeed empties this cache so span sizes from an earlier list do not carry over to the
     * rebuilt one.
     */
    val spanInfoCache = LinkedHashMap<Int, SpanSize>()

    /**
     * Both are scoped to the activity, so other fragments in the same activity share these
     * ViewModel instances.
     */
    private val exploreViewModel: ExploreViewModel by activityViewModels()
    private val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * Each getter is evaluated on every call, not captured once. getContext uses requireContext,
     * which throws if an interaction arrives after the fragment has detached.
     */
    private val feedItemInteractionListener = object : FeedInteractionListenerImpl() {
        override fun getFeedRepository(): FeedRepository = _feedRepository
        override fun getFriendshipRepository(): FriendshipRepository = friendRepo
        override fun getScope(): CoroutineScope = lifecycleScope
        override fun getContext(): Context = this@BestContentFragment.requireContext()
        override fun getFragmentManager(): FragmentManager = this@BestContentFragment.childFragmentManager
        override fun getMutableItemList(): List<ListItem> = listOfExploreComponent
        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = bestContentAdapter
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchNExploreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pulling to refresh runs the same full reset that first fills the screen.
        binding.parentSwipeRefreshLayout.setOnRefreshListener(this::resetFeed)

        val bindingListener = object : BestContentAdapter.BestContentAdapterInternalListener {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Only SportsStarsComponent holders are expected here; any other holder the
                // adapter passes in throws. The observer is tied to viewLifecycleOwner, so it is
                // removed when the view is destroyed.
                when (holder) {
                    is SportsStarsComponent -> exploreViewModel.getPostsInCampaigns()
                        .observe(viewLifecycleOwner, SportsStarsResultObserver(this@BestContentFragment, holder))
                    else -> throw IllegalStateException("component $holder not supported here")
                }
            }
        }
        // activeSession.value!! requires a session to be loaded before this view is created;
        // otherwise it throws a NullPointerException.
        bestContentAdapter = BestContentAdapter(
            requireContext(),
            listOfExploreComponent,
            ExploreParentInteractionListenersImpl(
                requireContext(),
                sessionViewModel.activeSession.value!!.sessionId,
                childFragmentManager
            ),
            bindingListener,
            object : PostSpannableGridAdapter.PostSpannableGridListener {
                override fun onPostSpannableGridItemClickListener(position: Int, feedPost: FeedPost) {
                    // Video posts open in the shots player, and every other post type opens in
                    // MoreFeedContentActivity.
                    if (feedPost.type == PostType.video) {
                        CaltaZoShotsActivity.startWithPost(requireContext(), feedPost)
                    } else {
                        startActivity(MoreFeedContentActivity.getPostIntent(requireContext(), feedPost))
                    }
                }

                override fun onPostSpannableGridItemLikeClick(
                    adapterPosition: Int,
                    feedPost: FeedPost,
                    imageView: ImageView,
                    textView: TextView
                ) {
                    // Shown at once; a failed request turns it back.
                    toggleLikeState(feedPost, imageView, textView)
                    // This lambda runs only when the server request fails. Toggling a second time
                    // brings back the exact icon, count and reaction that were there before the
                    // tap.
                    feedItemInteractionListener.onFeedItemLikeClick(feedPost) {
                        toggleLikeState(feedPost, imageView, textView)
                    }
                }

                override fun onPostView(post: FeedPost) {
                    // Both _id and type must be non-null, or the !! throws.
                    feedItemInteractionListener.onFeedPostView(post._id!!, post.type!!)
                }
            })
        // With stable ids, the adapter's item ids let RecyclerView match views to items across
        // notifyDataSetChanged.
        bestContentAdapter.setHasStableIds(true)

        // Three spans: the top challengers take a 3x2 block, each post one cell.
        val layoutManager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3)
        layoutManager.itemOrderIsStable = true
        // Every lookup builds a new BestContentObserver with selector 0 and casts its result. A
        // result that is not a SpanSize throws ClassCastException.
        layoutManager.spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
            BestContentObserver(this, 0).invoke(position) as SpanSize
        }
        binding.recyclerView.adapter = bestContentAdapter
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(1, 1, 1, 1))
        // This listener uses only paginationClient's flags to decide whether to ask for more.
        // Those flags are set by loadFeed and by the observer that receives each result.
        binding.recyclerView.addOnScrollListener(object : PostSpannableGridPaginationScrollListener(layoutManager) {
            override fun loadMoreItems() = loadFeed()

            override fun isLoading(): Boolean = paginationClient.isLoading

            override fun isLastPage(): Boolean = paginationClient.isLastPage
        })

        // The first fill of the screen goes through the same path as pull-to-refresh.
        resetFeed()
    }

    /**
     * Starts over from the top challengers and the first page of posts.
     */
    fun resetFeed() {
        binding.parentSwipeRefreshLayout.isRefreshing = true
        // Pagination is reset before loadFeed runs, so the request asks for the first page again.
        paginationClient.reset()
        spanInfoCache.clear()
        listOfExploreComponent.clear()
        // SportsStars is re-added before the notify call so it stays at position 0 above all
        // posts.
        listOfExploreComponent.add(ExploreComponent.SportsStars)
        bestContentAdapter.notifyDataSetChanged()
        loadFeed()
        // loadFeed only starts the request, so the refresh spinner is hidden before any posts
        // arrive.
        binding.parentSwipeRefreshLayout.isRefreshing = false
    }

    private fun loadFeed() {
        // isLoading is set before the request so the scroll listener does not start a second load
        // for the same page.
        paginationClient.isLoading = true
        // Every call adds a new observer on viewLifecycleOwner. Each result goes to a
        // BestContentObserver with selector 1.
        exploreViewModel.loadFeed(paginationClient.currentPage, paginationClient.pageLimit)
            .observe(viewLifecycleOwner) { BestContentObserver(this, 1).invoke(it) }
    }

    /**
     * A liked post is unliked and the reverse, with the icon, count and its weight following.
     */
    internal fun toggleLikeState(feedPost: FeedPost, likeImageView: ImageView, feedLikeTextView: TextView) {
        // The current liked state is read from _selfReaction before anything changes; the reaction
        // itself is updated last. Example: a liked post with 12 likes gets the outline icon, drops
        // to 11, stays bold and loses its reaction. An unliked post with 0 likes gets the filled
        // icon, rises to 1 and turns bold.
        val isContentLiked = feedPost._selfReaction != null
        if (isContentLiked) {
            likeImageView.setImageResource(R.drawable.icon_like_outline)
            feedPost.decrementLikeCount()
        } else {
            likeImageView.setImageResource(R.drawable.icon_like_filled)
            feedPost.incrementLikeCount()
        }
        val likesCount = feedPost.likesCount
        // A count of 0 or null shows in normal weight, and any positive count shows in bold.
        feedLikeTextView.setTypeface(null, if ((likesCount ?: 0) > 0) Typeface.BOLD else Typeface.NORMAL)
        // likesCount must be non-null after the change, or this throws.
        feedLikeTextView.text = NumberFormatUtils.format(likesCount!!)
        feedPost._selfReaction = if (isContentLiked) null else Reaction.LIKE.code
    }

    override fun onResume() {
        super.onResume()
        // A screen-view event is logged on every resume, including returns from post screens
        // opened from this grid.
        logScreenViewEvent()
    }

    override fun getScreenName(): String = "explore_best_content"

    override fun getScreenClass(): String = javaClass.simpleName

    companion object {
        /**
         * The arguments Bundle is empty but always present.
         */
        fun newInstance() = BestContentFragment().apply { arguments = Bundle() }
    }
}
