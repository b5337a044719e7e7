/*
 * Builds an explore screen as one three-column grid whose rows come from a single shared list,
 * exploreComponents. reloadContent queues a sports-stars component and a header, then moves both
 * straight into that list. From then on the scroll listener pages recommended posts from
 * FeedViewModel into the same list. Span sizes are cached per list position, so every removal or
 * reset clears that cache. bindUI must succeed, which needs a session id captured in onAttach,
 * before reloadContent or the adapter callbacks can do anything.
 */
package `in`.co.caltazo.caltazo.mainscreen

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
import im.ene.toro.widget.PressablePlayerSelector
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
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
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.model.CTAItemModel
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.search.SearchActivity
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.QueueBasedPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.UIUtils
import java.util.LinkedList
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import unnamed.SportsStarsResultHandler

@AndroidEntryPoint
class SearchAndExploreFragment : Hilt_SearchAndExploreFragment<FragmentSearchNExploreBinding>() {
    companion object {
        const val defaultValue = 0
    }
    @Inject
    lateinit var feedRepository: FeedRepository

    @Inject
    lateinit var friendRepo: FriendshipRepository

    /**
     * Set only when the host is a SessionActivity and cleared on detach; while it is null or blank
     * bindUI returns early, bestContentAdapter stays uninitialized and reloadContent does nothing.
     */
    private var sessionId: String? = null
    /**
     * isLoading reports this flag while the queue is non-empty; loadMoreItems sets it true and
     * then false around one synchronous insert.
     */
    var loadingMore = false

    private val exploreViewModelLazy = activityViewModels<ExploreViewModel>()

    private val feedViewModelLazy = activityViewModels<FeedViewModel>()
    private lateinit var bestContentAdapter: BestContentAdapter
    private lateinit var spannedGridLayoutManager: SpannedGridLayoutManager
    /**
     * Backing list shared by the adapter, the span lookup and feedItemInteractionListener, so an
     * index here is also the adapter position.
     */
    private val exploreComponents = ArrayList<ListItem>()

    /**
     * Components waiting to be appended, one per pagination trigger, before feed pages are
     * requested.
     */
    private val exploreComponentQueue = LinkedList<ExploreComponent>()
    /**
     * Its currentPage and pageLimit are passed to getRecommendedPosts, and its isLoading and
     * isLastPage flags drive the scroll listener once the queue is empty.
     */
    private val paginationClient = PaginationClient(15)
    /**
     * Keyed by adapter position, so any entry is stale as soon as items shift or the list is
     * rebuilt.
     */
    private val spanInfoCache = LinkedHashMap<Int, SpannedGridLayoutManager.SpanInfo>()

    /**
     * Adapts the shared like and view handling to this screen by handing it the fragment's
     * context, repositories, child fragment manager, list, adapter and lifecycleScope; getAdapter
     * throws UninitializedPropertyAccessException if reached before bindUI assigns
     * bestContentAdapter.
     */
    private val feedItemInteractionListener = object : FeedInteractionListenerImpl() {
        override fun getContext(): Context = requireContext()

        override fun getFeedRepository(): FeedRepository {
            return this@SearchAndExploreFragment.feedRepository
        }

        override fun getFragmentManager(): FragmentManager {
            return childFragmentManager
        }

        override fun getFriendshipRepository(): FriendshipRepository {
            return friendRepo
        }

        override fun getMutableItemList(): List<ListItem> {
            return exploreComponents
        }

        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
            return bestContentAdapter
        }

        override fun getScope(): CoroutineScope {
            return lifecycleScope
        }
    }

    override fun getScreenClass(): String {
        return SearchAndExploreFragment::class.java.simpleName
    }

    override fun getScreenName(): String {
        return "search_n_explore_screen"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is SessionActivity) {
            sessionId = ActiveSessionHolder.getActiveSession(requireContext())?.sessionId
        }
    }

    override fun onDetach() {
        sessionId = null
        super.onDetach()
    }

    /**
     * Runs on every resume, so returning to the screen discards loaded posts and restarts paging;
     * on the first resume it supplies the initial content, because onViewCreated has already run
     * bindUI.
     */
    override fun onResume() {
        super.onResume()
        reloadContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindUI(viewBinding)
    }

    override fun bindUI(viewBinding: FragmentSearchNExploreBinding) {
        if(sessionId.isNullOrBlank()) {
            return
        }

        viewBinding.textViewOpenSearch.setOnClickListener {
            SearchActivity.start(requireContext())
        }

        viewBinding.parentSwipeRefreshLayout.setOnRefreshListener {
            this.reloadContent()
        }

        val videoManager = PressablePlayerSelector(viewBinding.recyclerView)
        val exploreParentInteractionListener =
            object : ExploreParentInteractionListenersImpl(requireContext(), sessionId!!, childFragmentManager) {
                // NO_POSITION is ignored; the span cache is cleared because every later item moves
                // up one position.
                override fun onRemoveItemClick(adapterPosition: Int) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        exploreComponents.removeAt(adapterPosition)
                        spanInfoCache.clear()
                        bestContentAdapter.notifyItemRemoved(adapterPosition)
                    }
                }
                override fun onCTAClickListener(adapterPosition: Int, ctaItemModel: CTAItemModel) {
                    // CTA clicks are ignored on this screen
                }
            }

        val bestContentAdapterListener = object : BestContentAdapter.BestContentAdapterInternalListener {
            // Only sports-stars and text holders are handled here, and any other holder reaching
            // this callback throws IllegalStateException.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                when (holder) {
                    is SportsStarsComponent -> {
                        loadSportsStarsData(holder)
                    }
                    is BestContentAdapter.TextTypeViewHolder -> {
                        holder.nameView.text = getString(R.string.explore)
                        holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_tag_watch, 0, 0, 0)
                    }
                    else -> {
                        throw IllegalStateException("component $holder not supported here")
                    }
                }
            }
        }
        bestContentAdapter = BestContentAdapter(requireContext(), exploreComponents, exploreParentInteractionListener, bestContentAdapterListener, object : PostSpannableGridAdapter.PostSpannableGridListener {
            override fun onPostSpannableGridItemClickListener(position: Int, feedPost: FeedPost) {
                // Video posts open the shots screen, and every other type opens
                // MoreFeedContentActivity.
                if(feedPost.type == PostType.video) {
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
                // The icon, count and reaction flip before the request is sent, so the UI updates
                // without waiting for the server.
                toggleLikeState(feedPost, imageView, textView)
                // When the server refuses the like, the state and count are toggled back.
                feedItemInteractionListener.onFeedItemLikeClick(feedPost) {
                    feedPost.also {
                        toggleLikeState(it, imageView, textView)
                    }
                }
            }

            override fun onPostView(post: FeedPost) {
                // Both _id and type are force-unwrapped, so a post missing either throws a
                // NullPointerException here.
                feedItemInteractionListener.onFeedPostView(post._id!!, post.type!!)
            }
        })

        spannedGridLayoutManager = SpannedGridLayoutManager(SpannedGridLayoutManager.Orientation.VERTICAL, 3)
        spannedGridLayoutManager.setItemOrderIsStable(true)
        spannedGridLayoutManager.setMeasurementCacheEnabled(true)
        // A video post gets SpanInfo(2, 2), any other post gets (1, 1), and non-post rows such as
        // the sports-stars and header items get (3, 1), whose 3 matches the span count given
        // above.
        spannedGridLayoutManager.setSpanSizeLookup(SpannedGridLayoutManager.SpanSizeLookup { index ->
            // span sizes are cached per position
            spanInfoCache.getOrPut(index) {
                val item = exploreComponents[index]
                if (item is FeedPost) {
                    if (item.type == PostType.video) {
                        SpannedGridLayoutManager.SpanInfo(2, 2)
                    } else {
                        SpannedGridLayoutManager.SpanInfo(1, 1)
                    }
                } else {
                    SpannedGridLayoutManager.SpanInfo(3, 1)
                }
            }
        })
        bestContentAdapter.setHasStableIds(true)

        viewBinding.recyclerView.adapter = bestContentAdapter
        viewBinding.recyclerView.layoutManager = spannedGridLayoutManager

        // The same 0.5dp value, converted to pixels and rounded, is used for all four sides.
        viewBinding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                UIUtils.dpToPx(requireContext(), 0.5f).roundToInt(),
                UIUtils.dpToPx(requireContext(), 0.5f).roundToInt(),
                UIUtils.dpToPx(requireContext(), 0.5f).roundToInt(),
                UIUtils.dpToPx(requireContext(), 0.5f).roundToInt()
            )
        )

        viewBinding.recyclerView.addOnScrollListener(object : QueueBasedPaginationScrollListener<ExploreComponent>(requireContext(),
            exploreComponentQueue, spannedGridLayoutManager) {
            // While queued components remain, the listener never treats the list as finished; only
            // with the queue empty does the pagination client decide.
            override fun isLastPage(): Boolean {
                return if(exploreComponentQueue.isEmpty()) {
                    paginationClient.isLastPage
                } else {
                    false
                }
            }

            override fun isLoading(): Boolean {
                return if(exploreComponentQueue.isEmpty()) {
                    paginationClient.isLoading
                } else {
                    loadingMore
                }
            }

            // A dequeued node is appended at the end, so with two items present it lands at index
            // 2 (size 3 minus 1) with a count of 1. Once the queue is empty, each trigger requests
            // a feed page instead.
            override fun loadMoreItems(node: ExploreComponent?, isQueueEmpty: Boolean) {
                if(node != null) {
                    exploreComponents.add(node)
                    loadingMore = true
                    bestContentAdapter.notifyItemRangeInserted(exploreComponents.size - 1, 1)
                    loadingMore = false
                }
                if(isQueueEmpty) {
                    loadFeedForUser()
                }
            }
        })
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?, attachToParent: Boolean): FragmentSearchNExploreBinding {
        return FragmentSearchNExploreBinding.inflate(inflater, container, attachToParent)
    }

    override fun attachViewModelObservers() {

    }

    override fun detachViewModelObservers() {

    }

    /**
     * A non-null _selfReaction means liked. Each call flips the icon, the count and the reaction,
     * so calling it twice restores the original state, which the rollback path relies on. The text
     * turns bold only while the count is above zero, and a null likesCount throws at the format
     * call.
     */
    internal fun toggleLikeState(feedPost: FeedPost, likeImageView: ImageView, feedLikeTextView: TextView) {
        val isContentLiked = feedPost._selfReaction != null
        if(isContentLiked) {
            likeImageView.setImageResource(R.drawable.icon_like_outline)
            feedPost.decrementLikeCount()
        } else {
            likeImageView.setImageResource(R.drawable.icon_like_filled)
            feedPost.incrementLikeCount()
        }

        val likesCount = feedPost.likesCount
        feedLikeTextView.setTypeface(null, if((likesCount ?: 0) > 0) { Typeface.BOLD } else { Typeface.NORMAL })
        feedLikeTextView.text = NumberFormatUtils.format(likesCount!!)
        feedPost._selfReaction = if(isContentLiked) {
            null
        } else {
            Reaction.LIKE.code
        }
    }

    /**
     * Skipped when the fragment is detached. The observer is bound to viewLifecycleOwner, and each
     * bind of a sports-stars holder attaches a new SportsStarsResultHandler.
     */
    private fun loadSportsStarsData(component: SportsStarsComponent) {
        if(isAdded) {
            exploreViewModelLazy.value.getPostsInCampaigns().observe(viewLifecycleOwner, SportsStarsResultHandler(this, component))
        }
    }

    /**
     * Marks the client loading, so the scroll listener stops triggering, then requests the page at
     * currentPage with pageLimit. On each result the flag is cleared, and only a non-empty list is
     * appended.
     */
    private fun loadFeedForUser() {
        if(isAdded) {
            val paginationClient = paginationClient
            paginationClient.isLoading = true
            feedViewModelLazy.value.getRecommendedPosts(paginationClient.currentPage, paginationClient.pageLimit)
                .observe(viewLifecycleOwner) { result -> val posts = result.data
                    paginationClient.isLoading = false
                    if (!posts.isNullOrEmpty()) {
                        // The insert starts at the old size: with 2 items and 15 new posts,
                        // positions 2 to 16 are reported as inserted.
                        val start = exploreComponents.size
                        exploreComponents.addAll(posts)
                        bestContentAdapter.notifyItemRangeInserted(start, posts.size)
                    }
                }
        }
    }

    /**
     * Does nothing until bindUI has created the adapter. It clears and rebuilds the queue,
     * pagination state, list and span cache, then notifies the adapter so the grid empties before
     * the new rows arrive.
     */
    internal fun reloadContent() {
        if (!::bestContentAdapter.isInitialized) {
            return
        }
        viewBinding.parentSwipeRefreshLayout.isRefreshing = true

        exploreComponentQueue.clear()

        //campaigns
        exploreComponentQueue.add(ExploreComponent.SportsStars)

        //header
        exploreComponentQueue.add(ExploreComponent.Header)

        paginationClient.reset()
        exploreComponents.clear()
        spanInfoCache.clear()
        bestContentAdapter.notifyDataSetChanged()

        // Both queued items are taken out at once as positions 0 and 1, which leaves the queue
        // empty, so the scroll listener goes straight to feed paging.
        val item = exploreComponentQueue.remove()
        exploreComponents.add(item)

        val item2 = exploreComponentQueue.remove()
        exploreComponents.add(item2)

        bestContentAdapter.notifyItemRangeInserted(0, 2)

        // The refresh indicator is switched on and off within this one synchronous call, and later
        // feed pages load after it has already stopped.
        viewBinding.parentSwipeRefreshLayout.isRefreshing = false
    }
}
