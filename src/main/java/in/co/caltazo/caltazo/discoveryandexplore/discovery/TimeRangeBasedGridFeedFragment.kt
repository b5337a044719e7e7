/*
 * Shows a three-column grid of discovery posts limited to a time window (today, yesterday or the
 * past week) and filtered by a tag, loading them page by page as the user scrolls. newInstance
 * stores the mode and tag in the arguments, and onViewCreated reads them back, wires the layout
 * manager, scroll listener and adapter, then calls loadFeed(true). loadFeed fetches a page through
 * FeedViewModel and appends the FeedPost items to listOfPost, the one list that the adapter and
 * the interaction listener also hold. paginateModel is the shared paging state: the scroll
 * listener reads isLoading and isLastPage and raises currentPage, and the span lookup reads
 * currentPage to size tiles.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.discovery

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.enums.UserCategory
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridPaginationScrollListener
import `in`.co.caltazo.caltazo.util.PaginateClientModel
import `in`.co.caltazo.caltazo.util.TimestampUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.ScreenAnalyticsLogger

class TimeRangeBasedGridFeedFragment : Fragment(), ScreenAnalytics {

    val TAG = TimeRangeBasedGridFeedFragment::class.java.simpleName

    lateinit var spannableGridAdapter: PostSpannableGridAdapter
    lateinit var feedInteractionListenerImpl: FeedInteractionListenerImpl
    lateinit var postRecyclerView: RecyclerView
    var selectedTag: String? = null
    lateinit var activeSession: Session

    /**
     * Span sizes keyed by adapter position. Once a position has an entry it keeps that size for
     * the fragment's life, so later page changes never resize a tile already looked up.
     */
    val spanLookupCache = SparseArray<SpanSize>()

    // Every page has one 2x2 tile; its slot alternates between odd and even pages
    val spanSizeLookup = SpannedGridLayoutManager.SpanSizeLookup { position ->
        val spanSize = if (spanLookupCache.indexOfKey(position) >= 0)
            spanLookupCache[position]
        else if (paginateModel.currentPage % 2 == 1 && position % paginateModel.pageLimit == 1) {
            spanLookupCache.append(position, SpanSize(2, 2))
            spanLookupCache[position]
        } else if (paginateModel.currentPage % 2 == 0 && position % paginateModel.pageLimit == 0) {
            spanLookupCache.append(position, SpanSize(2, 2))
            spanLookupCache[position]
        } else {
            spanLookupCache.append(position, SpanSize(1, 1))
            spanLookupCache[position]
        }
        spanSize
    }

    /**
     * Holds the page number, the page size and the isLoading and isLastPage flags, which loadFeed
     * and the scroll listener both use.
     */
    val paginateModel = PaginateClientModel(12)
    /**
     * The same instance is passed to the adapter and returned by getMutableItemList, so changes
     * made here show in the grid after a notify call.
     */
    val listOfPost = arrayListOf<ListItem>()
    /**
     * Replaced on every reload with the range for mode. The first loadFeed call in onViewCreated
     * is a reload.
     */
    var timeRange: Pair<Long, Long> = TimestampUtils.generateTimestampRangePair()
    var mode: MODE = MODE.TODAY

    /**
     * With reload true, paging is reset, the list emptied and the time range recomputed before the
     * request. With false, the current page is fetched and appended. isLoading stays true from the
     * request until its callback runs, and the scroll listener reads that flag through
     * isLoading().
     */
    fun loadFeed(reload: Boolean) {
        if (reload) {
            paginateModel.reset()
            listOfPost.clear()
            val now = System.currentTimeMillis()

            val newTime = when (mode) {
                MODE.TODAY -> TimestampUtils.generateTodayTimestampPair()
                MODE.YESTERDAY -> TimestampUtils.generateYesterdayTimestampPair()
                MODE.PAST -> TimestampUtils.generatePastWeekTimestampPair()
            }

            timeRange = newTime
            // Notified right after clearing, so the grid drops the old posts before the new page
            // arrives.
            spannableGridAdapter.notifyDataSetChanged()
        }
        paginateModel.isLoading = true

        // The literal tag #all asks for posts from every category. Any other tag is mapped to a
        // UserCategory.
        if (selectedTag == "#all") {
            feedViewModel.getAllPostsForDiscovery(
                paginateModel.currentPage,
                paginateModel.pageLimit, timeRange.first, timeRange.second
            ) { items ->
                for (item in items.orEmpty()) {
                    // Items that are not FeedPost are dropped, so a page can add fewer than
                    // pageLimit posts.
                    if (item is FeedPost) {
                        listOfPost.add(item)
                    }
                }

                // The end is reached only on an empty page, or a failed request. A short but
                // non-empty page still leads to one more request.
                if (items.isNullOrEmpty()) {
                    paginateModel.isLastPage = true
                }

                spannableGridAdapter.notifyDataSetChanged()
                paginateModel.isLoading = false
            }
        } else {
            // Both !! throw if selectedTag is null or if fromStringCode returns null for it. This
            // callback does the same append, end-of-list and notify steps as the #all branch.
            feedViewModel.getFeedForDiscovery(
                UserCategory.fromStringCode(selectedTag!!)!!,
                paginateModel.currentPage,
                paginateModel.pageLimit, timeRange.first, timeRange.second
            ) { items ->

                for (item in items.orEmpty()) {
                    if (item is FeedPost) {
                        listOfPost.add(item)
                    }
                }

                if (items.isNullOrEmpty()) {
                    paginateModel.isLastPage = true
                }

                spannableGridAdapter.notifyDataSetChanged()
                paginateModel.isLoading = false

            }
        }
    }

    private val feedViewModel by activityViewModels<FeedViewModel>()
    private val sessionViewModel by activityViewModels<SessionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if there is no active session.
        activeSession = sessionViewModel.activeSession.value!!
    }

    /**
     * A screen view is logged on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedTag = arguments?.getString("x-selected-tag")
        // valueOf throws if x-mode is missing or is not a MODE name, so the fragment needs
        // arguments like those newInstance builds.
        mode = MODE.valueOf(arguments?.getString("x-mode")!!)

        // Each getter reads its property when called, so this object can be built before
        // spannableGridAdapter is assigned, as long as nothing calls it earlier.
        feedInteractionListenerImpl = object : FeedInteractionListenerImpl() {
            override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> =
                spannableGridAdapter

            override fun getFragmentManager(): FragmentManager = childFragmentManager

            override fun getContext(): Context {
                return requireContext()
            }

            override fun getMutableItemList(): MutableList<ListItem> {
                return listOfPost
            }
        }

        postRecyclerView = view.findViewById(R.id.post_recycler_view)

        val lm = SpannedGridLayoutManager(
            orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
            spans = 3
        )

        lm.setSpanSizeLookup(spanSizeLookup)

        postRecyclerView.layoutManager = lm
        postRecyclerView.addOnScrollListener(object :
            PostSpannableGridPaginationScrollListener(lm) {
            override fun loadMoreItems() {
                // The page number is raised before loading, so the request asks for the next page
                // and the span lookup sees the new page's parity.
                paginateModel.currentPage++
                loadFeed(false)
            }

            override fun isLastPage(): Boolean {
                return paginateModel.isLastPage
            }

            override fun isLoading(): Boolean {
                return paginateModel.isLoading
            }
        })

        // Must be assigned before loadFeed(true) below, because loadFeed calls
        // notifyDataSetChanged on it and reading an unassigned lateinit property throws.
        spannableGridAdapter = PostSpannableGridAdapter(
            requireContext(),
            listOfPost,
            object : PostSpannableGridAdapter.PostSpannableGridListener {
                override fun onPostSpannableGridItemClickListener(
                    position: Int,
                    feedPost: FeedPost
                ) {
                    // Video posts open in the shots player. Every other post opens
                    // MoreFeedContentActivity.
                    if (feedPost.type == PostType.video) {
                        CaltaZoShotsActivity.startWithPost(
                            requireContext(),
                            feedPost
                        )
                    } else {
                        startActivity(
                            MoreFeedContentActivity.getPostIntent(
                                requireContext(),
                                feedPost
                            )
                        )
                    }
                }

                override fun onPostSpannableGridItemLikeClick(
                    adapterPosition: Int,
                    feedPost: FeedPost,
                    imageView: ImageView,
                    textView: TextView
                ) {
                    // The tile shows the new state at once; the listener turns it back if the
                    // server refuses.
                    val liked = feedPost._selfReaction != null
                    // liked comes from whether _selfReaction is set. A post with 5 likes and no
                    // reaction goes to 6 likes with the LIKE code, and pressing again takes it
                    // back to 5 and null.
                    if (liked) feedPost.decrementLikeCount() else feedPost.incrementLikeCount()
                    feedPost._selfReaction = if (liked) null else Reaction.LIKE.code
                    spannableGridAdapter.notifyItemChanged(adapterPosition)
                    feedInteractionListenerImpl.onLikeUnlikeClick(feedPost)
                }

                override fun onPostView(post: FeedPost) {
                    // Throws if the post has no _id or no type.
                    feedInteractionListenerImpl.onFeedPostView(post._id!!, post.type!!)
                }

            }
        )
        postRecyclerView.adapter = spannableGridAdapter

        postRecyclerView.addItemDecoration(SpaceItemDecoration(1, 1, 1, 1))

        loadFeed(true)

    }

    override fun getScreenName(): String {
        return "time_range_based_feed_screen"
    }

    override fun getScreenClass(): String {
        return "TimeRangeBasedGridFragment"
    }

    override fun logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this)

    }

    /**
     * Constant names are written to the arguments and read back with valueOf, so a rename must be
     * made on both sides.
     */
    enum class MODE {
        TODAY,
        YESTERDAY,
        PAST,
    }

    companion object {
        /**
         * These keys must match the ones onViewCreated reads.
         */
        fun newInstance(mode: MODE, selectedTag: String): TimeRangeBasedGridFeedFragment {
            val bundle = Bundle()
            bundle.putString("x-mode", mode.name)
            bundle.putString("x-selected-tag", selectedTag)
            val fragment = TimeRangeBasedGridFeedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain post_recycler_view, which onViewCreated looks up.
        return inflater.inflate(R.layout.fragment_layout_see_all_discovery_post, container, false)
    }
}
