/*
 * Shows a fixed list of feed posts passed in the launching intent, scrolls to a chosen position
 * and hands the possibly edited list back to the caller on back press. getFixedDataStartIntent
 * builds the intent that onCreate reads. onCreate checks the start mode and extras, then gives one
 * shared feedDataList to the FeedAdapter, the interaction listener and the back-press result. Each
 * video play stores a TrackWatchTimeModel per adapter position in mapOfWatchTracker, which the
 * scroll listener also receives. Hilt field-injects the repositories during super.onCreate.
 */
package `in`.co.caltazo.caltazo.discoveryandexplore.discovery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import im.ene.toro.widget.Container
import im.ene.toro.widget.PressablePlayerSelector
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.TrackWatchTimeListener
import `in`.co.caltazo.caltazo.feed.adapters.FeedAdapter
import `in`.co.caltazo.caltazo.listeners.TrackWatchTimeOnScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.TrackWatchTimeModel
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class FixedFeedDataActivity : Hilt_FixedFeedDataActivity(), ScreenAnalytics {
    companion object {
        const val KEY_FIXED_POSTS = "x-fixed-posts"
        const val KEY_FIXED_DATA_START_INDEX = "x-fixed-data-start-index"
        const val KEY_FIXED_DATA_END_INDEX = "x-fixed-data-end-index"

        /** A result that carries one edited post and its index in the caller's list. */
        const val RESULT_CODE_UPDATED_DATA = 240
        const val ACTION_RESULT_UPDATE = "x-action-result-update"
        private const val KEY_UPDATED_POST = "x-updated-post"
        private const val KEY_UPDATED_POST_INDEX = "x-updated-post-index"

        /**
         * Returns -1 both when data is null and when the index extra is missing.
         */
        fun getResultUpdatedPostIndex(data: Intent?): Int = data?.getIntExtra(KEY_UPDATED_POST_INDEX, -1) ?: -1

        /**
         * Null when data is null or holds no post under this key.
         */
        fun getResultUpdatedPost(data: Intent?): FeedPost? = data?.getParcelableExtra(KEY_UPDATED_POST)


        /**
         * Builds the only intent onCreate accepts: mode 239, the scroll target, both indices and
         * the posts. A null dataList arrives as an empty list, which onCreate treats as a reason
         * to close.
         */
        fun getFixedDataStartIntent(context: Context, scrollToPosition: Int, dataList: ArrayList<FeedPost>?, startIndex: Int, endIndex: Int): Intent =
            Intent(context, FixedFeedDataActivity::class.java).apply {
                putExtra("x-start-mode", 239)
                putExtra("x-scroll-to", scrollToPosition)
                putExtra(KEY_FIXED_DATA_START_INDEX, startIndex)
                putExtra(KEY_FIXED_DATA_END_INDEX, endIndex)
                putParcelableArrayListExtra(KEY_FIXED_POSTS, dataList)
            }
    }

    /**
     * Only 239 passes onCreate, and onBackPressed sets a result only for that mode.
     */
    private var startMode: Int = -1
    private var scrollTo: Int = 0
    /**
     * A single list instance is shared by the adapter and feedItemInteractionListenerImpl, so
     * edits made through either one are what onBackPressed returns.
     */
    private val feedDataList = arrayListOf<ListItem>()
    /**
     * Here -1 means the extra was missing. The indices are returned unchanged in the result.
     */
    private var fixedDataStartIndex = -1
    private var fixedDataEndIndex = -1
    /**
     * Keyed by adapter position. A later play at the same position replaces the earlier tracker,
     * and insertion order is kept.
     */
    private val mapOfWatchTracker = linkedMapOf<Int, TrackWatchTimeModel>()

    @Inject
    lateinit var feedRepo: FeedRepository
    @Inject
    lateinit var friendRepo: FriendshipRepository
    private lateinit var feedAdapter: FeedAdapter

    private lateinit var refreshLayout: SwipeRefreshLayout
    override fun getScreenName(): String
        = "fixed_feed_data_screen"

    override fun getScreenClass(): String
        = "FixedFeedDataActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed)

        setToolbarTitle(getString(R.string.discovery_related_post_activity_toolbar_title))
        startMode = intent.getIntExtra("x-start-mode", -1)
        // 239 is the only supported start mode: a fixed list of posts
        when (startMode) {
            239 -> {

            } else ->{
            throw IllegalStateException("invalid start mode $startMode")
        }
        }

        scrollTo = intent.getIntExtra("x-scroll-to", 0)
        // A missing extra becomes an empty list, which the check below closes on.
        feedDataList.addAll(intent.getParcelableArrayListExtra<FeedPost>(KEY_FIXED_POSTS) ?: arrayListOf())
        fixedDataStartIndex = intent.getIntExtra(KEY_FIXED_DATA_START_INDEX, -1)
        fixedDataEndIndex = intent.getIntExtra(KEY_FIXED_DATA_END_INDEX, -1)

        // Example: with 5 posts, scrollTo 5 closes the screen because the valid positions are 0 to
        // 4. finish() only requests closing, and the rest of onCreate still runs.
        if (feedDataList.isEmpty() || scrollTo >= feedDataList.size
                || fixedDataStartIndex == -1 || fixedDataEndIndex == -1) {
            finish()
        }

        refreshLayout = findViewById(R.id.parentLayout)
        val shimmerBuilder = findViewById<ShimmerFrameLayout>(R.id.shimmer_linear)
        val recyclerView = findViewById<Container>(R.id.postsContainer)
        val selector = PressablePlayerSelector(recyclerView)

        feedAdapter = FeedAdapter(this, feedDataList, selector, feedItemInteractionListenerImpl,
            object : TrackWatchTimeListener {
                override fun onPlayVideo(position: Int, startedAt: Long, currentPlayerDuration: Long) {
                    // Only FeedPost items get a tracker. Every tracker is tagged VideoType.shots,
                    // and isVideo is true only for PostType.video posts.
                    val tracker = TrackWatchTimeModel(position)
                    val data = feedDataList[position]
                    if (data is FeedPost) {
                        tracker.assetId = data._id
                        tracker.watchStartAt = startedAt
                        tracker.currentPlayerDuration = currentPlayerDuration
                        tracker.videoType = VideoType.shots
                        tracker.isVideo = data.type == PostType.video
                        mapOfWatchTracker[position] = tracker
                    }
                }
            },
        )

        recyclerView.playerSelector = selector
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = feedAdapter

        // It receives the same map, so trackers added in onPlayVideo are visible to it.
        val trackWatchListener = object : TrackWatchTimeOnScrollListener(null, mapOfWatchTracker) {

            override fun getContext(): Context = this@FixedFeedDataActivity
        }
        recyclerView.addOnScrollListener(trackWatchListener)
        // At this point startMode is always 239, because any other value threw above.
        if (startMode == 239) {
            recyclerView.scrollToPosition(scrollTo)
        }
        // Pull-to-refresh stays off, and the list holds only the intent's posts.
        refreshLayout.isEnabled = false
    }

    /**
     * This is set up when the activity is constructed, before onCreate, so it can be passed to
     * FeedAdapter there. getAdapter reads the lateinit feedAdapter, so calling it before onCreate
     * assigns that field throws.
     */
    private val feedItemInteractionListenerImpl = object : FeedInteractionListenerImpl() {
        override fun getFragmentManager(): FragmentManager = supportFragmentManager

        override fun getScope(): CoroutineScope {
            return this@FixedFeedDataActivity.lifecycleScope
        }

        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> {
            return feedAdapter
        }

        override fun getFeedRepository(): FeedRepository = feedRepo

        // Returns the live list rather than a copy, so changes here reach both the adapter and the
        // back-press result.
        override fun getMutableItemList(): MutableList<ListItem> {
            return feedDataList
        }

        override fun getFriendshipRepository(): FriendshipRepository = friendRepo

        override fun getContext(): Context = this@FixedFeedDataActivity
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onBackPressed() {
        if (startMode == 239) {
            // filterIsInstance drops any item that is not a FeedPost before the copy into the
            // ArrayList that the Parcelable extra requires.
            val data = Intent().apply {
                putExtra(KEY_FIXED_DATA_END_INDEX, fixedDataEndIndex)
                putExtra(KEY_FIXED_DATA_START_INDEX, fixedDataStartIndex)
                putParcelableArrayListExtra(KEY_FIXED_POSTS, feedDataList.filterIsInstance<FeedPost>().let { ArrayList(it) })
            }
            // This is set before super.onBackPressed, which finishes the activity and delivers the
            // result.
            setResult(Activity.RESULT_OK, data)
        }
        super.onBackPressed()
    }
}
