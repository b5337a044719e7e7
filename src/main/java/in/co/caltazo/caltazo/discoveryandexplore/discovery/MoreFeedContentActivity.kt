/*
 * Shows a scrolling list of feed posts in one of four modes, chosen by a parcelled StartData that
 * the launching Intent must carry. Tag and campaign modes show a three-column spanned grid through
 * PostSpannableGridAdapter. User-feed and existing-list modes show a linear FeedAdapter with
 * player selection and video watch-time tracking. loadPosts requests a page through a view model,
 * and proceedWithRequestedData appends the result to the single postsList that is handed to
 * whichever adapter is active. PaginationClient carries the page number and the loading and
 * last-page flags that the scroll listeners check before asking for more, and the companion
 * factories build the Intent for each mode.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.discovery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.hilt.android.AndroidEntryPoint

import im.ene.toro.widget.Container
import im.ene.toro.widget.PressablePlayerSelector

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.models.feed.Reaction
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.discoveryandexplore.explore.ExploreViewModel
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.feed.TrackWatchTimeListener
import `in`.co.caltazo.caltazo.feed.adapters.FeedAdapter
import `in`.co.caltazo.caltazo.listeners.PaginationScrollListener
import `in`.co.caltazo.caltazo.listeners.TrackWatchTimeOnScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpanSize
import `in`.co.caltazo.caltazo.ui.baserecycler.spannablegrid.SpannedGridLayoutManager
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridAdapter
import `in`.co.caltazo.caltazo.ui.postgrid.PostSpannableGridPaginationScrollListener
import `in`.co.caltazo.caltazo.util.NumberFormatUtils
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.TrackWatchTimeModel
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

import java.util.LinkedHashMap

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

/**
 * The lateinit fields are split by mode: the grid fields are only assigned for TAGS and CAMPAIGN,
 * and feedAdapter only for USER_FEED and EXISTING_LIST. Any code that touches them has to branch
 * on startData.mode first.
 */
@AndroidEntryPoint
class MoreFeedContentActivity : Hilt_MoreFeedContentActivity(), ScreenAnalytics {

    /**
     * The injected repositories are not used directly here; they reach the shared feed logic
     * through feedItemInteractionListenerImpl.
     */
    @Inject
    lateinit var feedRepoInstance: FeedRepository

    @Inject
    lateinit var friendRepo: FriendshipRepository

    /**
     * Assigned once in onCreate from the Intent extra. Its mode picks the layout manager, the
     * adapter and the data source for every later load.
     */
    internal lateinit var startData: StartData
    /**
     * Used as the RecyclerView in every mode; it receives the layout manager, the adapter and all
     * scroll listeners.
     */
    private lateinit var postRecyclerView: Container
    internal lateinit var feedAdapter: FeedAdapter
    /**
     * Together with the next three fields, only assigned in the TAGS and CAMPAIGN branch of
     * onCreate.
     */
    private lateinit var postSpannableGridAdapter: PostSpannableGridAdapter
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var spannedGridLayoutManager: SpannedGridLayoutManager
    private lateinit var gridPaginationScrollListener: PostSpannableGridPaginationScrollListener
    /**
     * Shared by both pagination scroll listeners, loadPosts, startLoading/stopLoading and
     * setLoadedEndPaginationFrom. reset() is called on every refresh.
     */
    private val paginationClient: PaginationClient = PaginationClient(5)
    /**
     * The same list instance is given to whichever adapter is active and is returned by
     * getMutableItemList. Every add or clear must therefore be followed by a notify on the adapter
     * for the current mode.
     */
    internal val postsList: MutableList<ListItem> = mutableListOf()
    /**
     * Keyed by adapter position. It is filled by onPlayVideo in the linear modes and read by the
     * TrackWatchTimeOnScrollListener added in onCreate.
     */
    private val mapOfWatchTracker: MutableMap<Int, TrackWatchTimeModel> = mutableMapOf()
    private val feedViewModel: FeedViewModel by viewModels()
    private val exploreViewModel: ExploreViewModel by viewModels()

    /**
     * Gives the shared FeedInteractionListenerImpl logic access to this screen's context, adapter,
     * repositories, item list and coroutine scope.
     */
    private val feedItemInteractionListenerImpl: FeedInteractionListenerImpl =
        object : FeedInteractionListenerImpl() {
            override fun getContext(): Context {
                return this@MoreFeedContentActivity
            }

            // feedAdapter is only assigned in the USER_FEED and EXISTING_LIST branch, so this
            // getter only works in those modes.
            override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
                return feedAdapter
            }

            override fun getFeedRepository(): FeedRepository {
                return feedRepoInstance
            }

            override fun getFragmentManager(): FragmentManager {
                return supportFragmentManager
            }

            override fun getFriendshipRepository(): FriendshipRepository {
                return friendRepo
            }

            // Returns the live postsList rather than a copy, so the shared logic sees the same
            // items as the adapter.
            override fun getMutableItemList(): List<ListItem> {
                return postsList
            }

            // Work launched in lifecycleScope is cancelled when this activity is destroyed.
            override fun getScope(): CoroutineScope {
                return lifecycleScope
            }
        }

    private val spannableGridInteractionListener: PostSpannableGridAdapter.PostSpannableGridListener =
        object : PostSpannableGridAdapter.PostSpannableGridListener {

            override fun onPostSpannableGridItemClickListener(
                position: Int,
                feedPost: FeedPost
            ) {
                // Opening a tile starts a new instance of this screen in USER_FEED mode, with the
                // tapped post pinned as the first item.
                startActivity(getPostIntent(this@MoreFeedContentActivity, feedPost))
            }

            override fun onPostSpannableGridItemLikeClick(
                adapterPosition: Int,
                feedPost: FeedPost,
                imageView: ImageView,
                textView: TextView
            ) {
                // The like is toggled in the UI right away. The lambda passed to
                // onFeedShotsItemLikeClick calls toggleLike again, which reverses the first toggle
                // because _selfReaction was already flipped. When that lambda runs is decided by
                // the listener.
                toggleLike(feedPost, imageView, textView)
                feedItemInteractionListenerImpl.onFeedShotsItemLikeClick(feedPost) {
                    toggleLike(feedPost, imageView, textView)
                }
            }

            private fun toggleLike(post: FeedPost, imageView: ImageView, tvCount: TextView) {
                // The current state is read from _selfReaction before anything changes. For
                // example, a liked post with 3 likes gets the outline icon, a count of 2 and a
                // null reaction.
                val wasLiked = post._selfReaction != null
                if (wasLiked) {
                    imageView.setImageResource(R.drawable.icon_like_outline)
                    post.decrementLikeCount()
                } else {
                    imageView.setImageResource(R.drawable.icon_like_filled)
                    post.incrementLikeCount()
                }

                // The count is shown bold only while at least one like remains.
                tvCount.setTypeface(null, if ((post.likesCount ?: 0) > 0) Typeface.BOLD else Typeface.NORMAL)
                // likesCount must be non-null by this point, since it is force-unwrapped for
                // formatting.
                tvCount.text = String.format(
                    CaltaZo.locale,
                    getString(R.string.feed_adapter_format_likes), NumberFormatUtils.format(post.likesCount!!)
                )
                // The reaction is written last so that wasLiked reflects the state from before
                // this toggle.
                post._selfReaction = if (wasLiked) null else Reaction.LIKE.code
            }

            override fun onPostView(post: FeedPost) {
                // The post must have a non-null _id and type here.
                feedItemInteractionListenerImpl.onFeedPostView(post._id!!, post.type!!)
            }
        }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discovery_load_post_related_content)
        // When the extra is missing or cannot be read, a toast is shown, finish() is called and
        // the method returns early, so none of the view or adapter fields below get set.
        if (intent.hasExtra(START_DATA_TAG)) {
            // From API 33 the typed getParcelableExtra overload is used; older versions fall back
            // to the untyped call.
            startData =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    START_DATA_TAG, StartData::class.java
                ) else intent.getParcelableExtra(START_DATA_TAG)) ?: run {
                Toast.makeText(this, R.string.insufficient_data, Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        } else {
            Toast.makeText(this, R.string.insufficient_data, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout)
        // Pull-to-refresh marks the screen as loading and then reloads from page one, because
        // loadPosts(true) resets pagination and the list.
        swipeRefreshLayout.setOnRefreshListener {
            startLoading()
            loadPosts(true)
        }
        postRecyclerView = findViewById(R.id.post_recycler_view)
        // Created in every mode but only attached in the linear branch.
        val linearLayoutManager = LinearLayoutManager(this)
        when (startData.mode) {
            Mode.TAGS, Mode.CAMPAIGN -> {
                spannedGridLayoutManager = SpannedGridLayoutManager(
                    orientation = SpannedGridLayoutManager.Orientation.VERTICAL,
                    spans = 3
                )
                spannedGridLayoutManager.itemOrderIsStable = true
                spannedGridLayoutManager.setMeasurementCacheEnabled(true)
                // Span sizes are cached per position until the next refresh.
                spannedGridLayoutManager.spanSizeLookup =
                    SpannedGridLayoutManager.SpanSizeLookup { position ->
                        spanInfoCache.getOrPut(position) { SpanSize(1, 1) }
                    }
                // The grid adapter shares postsList, and its clicks go to
                // spannableGridInteractionListener.
                postSpannableGridAdapter =
                    PostSpannableGridAdapter(this, postsList, spannableGridInteractionListener)
                postRecyclerView.layoutManager = spannedGridLayoutManager
                postRecyclerView.addItemDecoration(SpaceItemDecoration(1, 1, 1, 1))
                postRecyclerView.adapter = postSpannableGridAdapter
                // The grid pagination listener asks paginationClient whether it is loading or on
                // the last page. loadMoreItems bumps the page and sets isLoading before calling
                // loadPosts, so further scroll triggers are ignored until stopLoading runs.
                gridPaginationScrollListener =
                    object : PostSpannableGridPaginationScrollListener(spannedGridLayoutManager) {

                        override fun isLastPage(): Boolean {
                            return paginationClient.isLastPage
                        }

                        override fun isLoading(): Boolean {
                            return paginationClient.isLoading
                        }

                        @SuppressLint("NotifyDataSetChanged")
                        override fun loadMoreItems() {
                            paginationClient.currentPage += 1
                            paginationClient.isLoading = true
                            loadPosts(false)
                            postSpannableGridAdapter.notifyDataSetChanged()
                        }
                    }
                postRecyclerView.addOnScrollListener(gridPaginationScrollListener)
            }
            Mode.USER_FEED, Mode.EXISTING_LIST -> {
                // The selector is bound to the same Container and passed to FeedAdapter for video
                // playback.
                val playerSelector = PressablePlayerSelector(postRecyclerView)
                val trackWatchTimeListener = object : TrackWatchTimeListener {
                    override fun onPlayVideo(
                        adapterPosition: Int,
                        startedAt: Long,
                        currentPlayerDuration: Long
                    ) {
                        // Records the start time and player duration for the video at this
                        // position. Only FeedPost items are recorded, and a new play at the same
                        // position replaces the earlier entry.
                        val model = TrackWatchTimeModel(adapterPosition)
                        val item = postsList[adapterPosition]
                        if (item is FeedPost) {
                            model.assetId = item._id
                            model.watchStartAt = startedAt
                            model.currentPlayerDuration = currentPlayerDuration
                            model.videoType = VideoType.shots
                            model.isVideo = item.type === PostType.video
                            mapOfWatchTracker[adapterPosition] = model
                        }
                    }
                }
                feedAdapter = FeedAdapter(
                    this, postsList, playerSelector, feedItemInteractionListenerImpl,
                    trackWatchTimeListener
                )
                postRecyclerView.adapter = feedAdapter
                postRecyclerView.layoutManager = linearLayoutManager
                // Same paging contract as the grid listener, but it is driven by the linear layout
                // manager and notifies feedAdapter.
                postRecyclerView.addOnScrollListener(object : PaginationScrollListener(
                    linearLayoutManager
                ) {

                    override fun isLastPage(): Boolean {
                        return paginationClient.isLastPage
                    }

                    override fun isLoading(): Boolean {
                        return paginationClient.isLoading
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun loadMoreItems() {
                        paginationClient.currentPage += 1
                        paginationClient.isLoading = true
                        val currentPage: Int = paginationClient.currentPage
                        loadPosts(false)
                        feedAdapter.notifyDataSetChanged()
                    }
                })
            }
        }
        // The watch-time listener is added in every mode, but its map only gets entries from
        // onPlayVideo in the linear modes.
        postRecyclerView.addOnScrollListener(object :
            TrackWatchTimeOnScrollListener(postRecyclerView, mapOfWatchTracker) {
            override fun getContext(): Context {
                return this@MoreFeedContentActivity
            }
        })
        // The network modes start with a refresh load. EXISTING_LIST copies the passed posts
        // directly and never calls startLoading, so isLoading stays false.
        when (startData.mode) {
            Mode.TAGS, Mode.CAMPAIGN, Mode.USER_FEED -> loadPosts(true)
            Mode.EXISTING_LIST -> {
                // getExistingPostsStartIntent always supplies a non-null list for this mode.
                postsList.addAll(startData.postsList!!)
                feedAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps the pagination loading flag and the refresh spinner in step. It is paired with
     * stopLoading, which proceedWithRequestedData calls when data arrives.
     */
    private fun startLoading() {
        paginationClient.isLoading = true
        swipeRefreshLayout.isRefreshing = true
    }

    private fun stopLoading() {
        paginationClient.isLoading = false
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged through ScreenAnalytics on every resume, not only the first
        // one, using the name and class returned below.
        logScreenViewEvent()
    }

    override fun getScreenClass(): String {
        return MoreFeedContentActivity::class.java.simpleName
    }

    override fun getScreenName(): String {
        return "more_feed_content_screen"
    }

    /**
     * Property initialisers run during construction, so this map exists before the span lookup set
     * in onCreate first reads it.
     */
    private val spanInfoCache: MutableMap<Int, SpanSize> = LinkedHashMap()

    enum class Mode {
        TAGS, CAMPAIGN, USER_FEED, EXISTING_LIST
    }

    /**
     * Each mode reads only one field: TAGS reads tags, USER_FEED reads post, and EXISTING_LIST
     * reads postsList. CAMPAIGN reads none of them.
     */
    @Parcelize
    data class StartData(
        val mode: Mode,
        val postsList: ArrayList<FeedPost>?,
        val post: FeedPost?,
        val tags: ArrayList<String>?
    ) : Parcelable

    /**
     * On refresh, pagination, the span cache and the list are reset and the adapter for the
     * current mode is notified before the new request is made. Each call observes a newly returned
     * LiveData with this activity as owner.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadPosts(isRefresh: Boolean) {
        if (isRefresh) {
            paginationClient.reset()
            spanInfoCache.clear()
            postsList.clear()
            startData.post?.let { postsList.add(it) } // Sticky first post if any.
            if (startData.mode == Mode.TAGS || startData.mode == Mode.CAMPAIGN) {
                postSpannableGridAdapter.notifyDataSetChanged()
            } else {
                feedAdapter.notifyDataSetChanged()
            }
        }
        when (startData.mode) {
            Mode.TAGS -> {
                feedViewModel.getPostsByHashTags(
                    startData.tags!!, paginationClient.currentPage, paginationClient.pageLimit
                ).observe(this) { feedPosts -> proceedWithRequestedData(feedPosts.data ?: emptyList()) }
            }
            Mode.CAMPAIGN -> {
                // Campaign pages ask for a fixed 20 items, whereas the other modes pass
                // paginationClient.pageLimit.
                exploreViewModel.getCampaignContent(paginationClient.currentPage, 20)
                    .observe(this) { feedPosts -> proceedWithRequestedData(feedPosts.data ?: emptyList()) }
            }
            Mode.USER_FEED -> {
                feedViewModel.getRecommendedPosts(
                    paginationClient.currentPage, paginationClient.pageLimit
                ).observe(this) { feedPosts -> proceedWithRequestedData(feedPosts.data ?: emptyList()) }
            }
            Mode.EXISTING_LIST -> {
                // No network is used here: a refresh re-adds the posts passed in the Intent, and a
                // non-refresh call adds nothing, so scrolling never grows this list.
                if (isRefresh) {
                    postsList.addAll(startData.postsList!!)
                    feedAdapter.notifyDataSetChanged()
                    stopLoading()
                }
            }
        }
    }

    /**
     * Ends the loading state, updates the last-page flag, then appends the posts. In grid modes
     * doListPaging receives the last existing index, or 0 when the list is empty, plus the new
     * count. It is called before the list grows: with 6 items and 5 new ones it gets (5, 5).
     */
    private fun proceedWithRequestedData(listOfPosts: List<FeedPost>) {
        stopLoading()
        setLoadedEndPaginationFrom(listOfPosts.size)
        if (startData.mode === Mode.USER_FEED || startData.mode === Mode.EXISTING_LIST) {
            postsList.addAll(listOfPosts)
            feedAdapter.notifyDataSetChanged()
        } else {
            postSpannableGridAdapter.doListPaging(
                (if (postsList.isNotEmpty()) postsList.size - 1 else 0),
                listOfPosts.size
            )
            postsList.addAll(listOfPosts)
        }
    }

    /**
     * A page shorter than pageLimit ends pagination, for example 3 posts when pageLimit is 10. An
     * empty first page also shows a toast, but only in USER_FEED and TAGS.
     */
    private fun setLoadedEndPaginationFrom(itemCount: Int) {
        if (itemCount < paginationClient.pageLimit) {
            paginationClient.isLastPage = true
            if (itemCount == 0 && paginationClient.currentPage == 1) {
                when (startData.mode) {
                    Mode.USER_FEED -> {
                        Toast.makeText(this, "uh! no posts available.", Toast.LENGTH_SHORT).show()
                    }
                    Mode.TAGS -> {
                        Toast.makeText(
                            this,
                            "uh! no posts of tags ${startData.tags} available.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {}
                }
            }
        }
    }

    companion object {

        /**
         * The key under which every factory below stores StartData, and which onCreate reads back.
         */
        const val START_DATA_TAG = "x-start-data"
        private const val TAG = "MoreFeedContentActivity"

        /**
         * Each factory fills only the StartData field its mode reads and leaves the others null.
         */
        fun getCampaignContentIntent(context: Context): Intent {
            val startData = StartData(Mode.CAMPAIGN, null, null, null)
            val intent = Intent(context, MoreFeedContentActivity::class.java)
            intent.putExtra(START_DATA_TAG, startData)
            return intent
        }

        fun getExistingPostsStartIntent(
            context: Context,
            postsList: ArrayList<FeedPost>
        ): Intent {
            val startData = StartData(Mode.EXISTING_LIST, postsList, null, null)
            val intent = Intent(context, MoreFeedContentActivity::class.java)
            intent.putExtra(START_DATA_TAG, startData)
            return intent
        }

        /**
         * Also used by grid tile clicks to open the tapped post with the recommended feed after
         * it.
         */
        fun getPostIntent(context: Context, post: FeedPost): Intent {
            val startData = StartData(Mode.USER_FEED, null, post, null)
            val intent = Intent(context, MoreFeedContentActivity::class.java)
            intent.putExtra(START_DATA_TAG, startData)
            return intent
        }

        fun getTagsIntent(context: Context, tags: ArrayList<String>): Intent {
            val startData: StartData = StartData(Mode.TAGS, null, null, tags)
            val intent = Intent(context, MoreFeedContentActivity::class.java)
            intent.putExtra(START_DATA_TAG, startData)
            return intent
        }
    }
}
