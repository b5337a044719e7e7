/*
 * Shows a vertical, one-item-at-a-time list of short posts, loaded from a source chosen by a start
 * mode. Callers pass a StartData parcel under "x-start-data", or a VIEW deep link whose path
 * starts with /shots/feed opens feed mode. onCreate parses that input, seeds shotsList with any
 * starting post, and wires the recycler, adapter, pagination listener and watch-time listener. It
 * then calls loadShots(true). shotsList and paginationClient are single shared instances that the
 * adapter, interaction listener, scroll listeners and result handlers all read or change.
 * loadShots must run only after shotsAdapter is assigned, because it notifies the adapter.
 */
package `in`.co.caltazo.caltazo.shots

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.getkeepsafe.taptargetview.TapTargetView

import dagger.hilt.android.AndroidEntryPoint

import im.ene.toro.widget.Container
import im.ene.toro.widget.PressablePlayerSelector

import `in`.co.caltazo.media.core.models.Media
import `in`.co.caltazo.caltazo.AppConfiguration
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.AppPreferenceManager
import `in`.co.caltazo.caltazo.core.data.enums.VideoType
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.core.data.repositories.FriendshipRepository
import `in`.co.caltazo.caltazo.feed.FeedInteractionListenerImpl
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.feed.TrackWatchTimeListener
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.listeners.PaginationScrollListener
import `in`.co.caltazo.caltazo.listeners.TrackWatchTimeOnScrollListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.TrackWatchTimeModel
import `in`.co.caltazo.caltazo.util.UIUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import `in`.co.caltazo.sliderview.OneByOneSnapHelper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

import unnamed.ObserverFunctionAdapter
import unnamed.ShotsResultHandler

@AndroidEntryPoint
class CaltaZoShotsActivity : Hilt_CaltaZoShotsActivity(), ScreenAnalytics {

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var textViewShotsLabel: TextView

    companion object {

        /**
         * The non-null assertion holds because a named class always has a simple name.
         */
        val TAG: String = CaltaZoShotsActivity::class.simpleName!!

        /**
         * Unlike start and startWithPost, this only builds the intent and does not check that it
         * resolves. The caller must launch it.
         */
        fun intentForAuthorPosts(context: Context, authorShotsInfo: AuthorShotsInfo): Intent {
            return Intent(context, CaltaZoShotsActivity::class.java).apply {
                putExtra(
                    "x-start-data", StartData(
                        Mode.AUTHOR_POSTS,
                        null,
                        authorShotsInfo
                    )
                )
            }
        }

        /**
         * If no activity resolves the intent, nothing is started and no error is raised.
         */
        fun start(context: Context, mode: Mode = Mode.FEED) {
            val intent = Intent(context, CaltaZoShotsActivity::class.java).apply {
                putExtra("x-start-data", StartData(mode, null, null))
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        /**
         * The given post is pinned as the first list item, and loadShots(true) re-adds it after
         * every refresh.
         */
        fun startWithPost(
            context: Context,
            post: FeedPost,
            mode: Mode = Mode.FEED
        ) {
            val intent = Intent(context, CaltaZoShotsActivity::class.java).apply {
                putExtra(
                    "x-start-data", StartData(
                        mode,
                        post,
                        null
                    )
                )
            }
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
    }

    enum class Mode {
        FEED,
        AUTHOR_POSTS,
        CAMPAIGN
    }

    /**
     * The companion builders set at most one of post and authorShotsInfo. AUTHOR_POSTS mode needs
     * authorShotsInfo, because loadShots dereferences it with !!.
     */
    @Parcelize
    class StartData(
        val mode: Mode,
        val post: FeedPost?,
        val authorShotsInfo: AuthorShotsInfo?
    ) : Parcelable

    /**
     * shotsList is shown in full on the first load, and no further pages are requested for this
     * mode.
     */
    @Parcelize
    class AuthorShotsInfo(
        val username: String,
        val profilePic: Media?,
        val shotsList: ArrayList<FeedPost>
    ) : Parcelable

    internal lateinit var shotsAdapter: CaltaZoShotsRecyclerAdapter
    internal lateinit var shotsRecycler: Container

    private val feedViewModel: FeedViewModel by viewModels()

    @Inject
    lateinit var feedRepositoryInstance: FeedRepository

    /**
     * This list is never reassigned, only changed in place, so the adapter and the interaction
     * listener always see the same contents. Each change still needs an adapter notify.
     */
    internal val shotsList = arrayListOf<ListItem>()

    /**
     * The scroll listener increments currentPage, loadShots(true) resets it, and loadShots sets
     * isLoading before every request.
     */
    internal val paginationClient = PaginationClient(5)

    /**
     * Records are keyed by adapter position, so a later play at the same position replaces the
     * earlier record. The scroll listener below holds this same map.
     */
    private val mapOfWatchTracker = mutableMapOf<Int, TrackWatchTimeModel>()

    @Inject
    lateinit var friendRepo: FriendshipRepository

    private lateinit var startData: StartData

    /**
     * This object is created with the activity but returns lateinit fields such as shotsAdapter on
     * demand. Calling its getters before onCreate assigns them throws
     * UninitializedPropertyAccessException.
     */
    private val feedItemInteractionListenerImpl = object : FeedInteractionListenerImpl() {

        override fun getContext(): Context
            = this@CaltaZoShotsActivity

        override fun getFeedRepository(): FeedRepository
            = feedRepositoryInstance

        override fun getFriendshipRepository(): FriendshipRepository
            = friendRepo

        override fun getMutableItemList(): MutableList<ListItem>
            = shotsList

        override fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>
            = shotsAdapter

        override fun getFragmentManager(): FragmentManager
            = supportFragmentManager

        override fun getScope(): CoroutineScope
            = lifecycleScope

    }

    /**
     * [TrackWatchTimeListener] gets called when
     * we start playing video for watch time of
     * a video.
     */
    private val genTrackWatchTimeListener = object : TrackWatchTimeListener {

        // Example: playing the item at position 3 stores a record under key 3 with that post's id
        // and start time. Items that are not FeedPost record nothing.
        override fun onPlayVideo(
            adapterPosition: Int,
            startedAt: Long,
            currentPlayerDuration: Long
        ) {
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val watchTrackerModel = TrackWatchTimeModel(adapterPosition)

            (shotsList[adapterPosition] as? FeedPost)?.let {
                watchTrackerModel.assetId = it._id
                watchTrackerModel.watchStartAt = startedAt
                watchTrackerModel.currentPlayerDuration = currentPlayerDuration
                watchTrackerModel.videoType = VideoType.shots
                // videoType is always shots, but isVideo is true only for PostType.video posts.
                watchTrackerModel.isVideo = it.type == PostType.video
                mapOfWatchTracker[adapterPosition] = watchTrackerModel
            }
        }
    }

    /**
     * Receives the same map that onPlayVideo fills, so it reads the records as they are added.
     */
    private val trackWatchTimeOnScrollListener = object : TrackWatchTimeOnScrollListener(
        null,
        mapOfWatchTracker
    ) {
        override fun getContext(): Context
            = this@CaltaZoShotsActivity
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here skips setContentView and every later setup step.
        if (notHasActiveSession()) return
        try {
            // A missing extra, a missing deep-link URI or a rejected scheme or host throws, which
            // ends up in the catch below and closes the screen.
            parseIncomingData()
            // Adding the post here is safe from duplicates, because loadShots(true) clears the
            // list before adding it again.
            startData.post?.let { shotsList.add(it) }
        }
        catch (e: Throwable) {
            Log.e(TAG, "onCreate: parseIncomingData: exception", e)
            finish()
            return
        }

        val inflater = LayoutInflater.from(this)
        // The SuppressLint annotation covers inflating with a null parent here.
        val rootLayoutView = inflater.inflate(R.layout.activity_caltazo_shots, null, false).also {
            setContentView(it)
        }

        rootLayoutView.findViewById<ImageView>(R.id.backButton).setOnClickListener { finish() }

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        // A pull-to-refresh restarts from the first page and drops all loaded items except the
        // pinned post.
        swipeRefreshLayout.setOnRefreshListener {
            loadShots(true)
        }
        textViewShotsLabel = findViewById(R.id.label_shots)

        shotsRecycler = rootLayoutView.findViewById(R.id.shots_container)
        val linearLayoutManager = LinearLayoutManager(this,
            RecyclerView.VERTICAL, false).apply {
            isSmoothScrollbarEnabled = true
        }
        shotsRecycler.layoutManager = linearLayoutManager
        // The adapter receives the same selector, so the container and the view holders share one
        // player choice.
        val playerSelector = PressablePlayerSelector(shotsRecycler)
        shotsRecycler.playerSelector = playerSelector
        shotsAdapter = CaltaZoShotsRecyclerAdapter(
            this,
            shotsList,
            playerSelector,
            feedItemInteractionListenerImpl,
            activeSession,
            genTrackWatchTimeListener
        )
        shotsRecycler.adapter = shotsAdapter
        shotsRecycler.addOnScrollListener(
            object : PaginationScrollListener(linearLayoutManager) {
                // The page advances before the request, so currentPage already names the page
                // being fetched. isLoading and isLastPage decide whether this callback fires at
                // all.
                override fun loadMoreItems() {
                    paginationClient.currentPage += 1
                    loadShots(false)
                }

                override fun isLastPage(): Boolean {
                    return paginationClient.isLastPage
                }

                override fun isLoading(): Boolean {
                    return paginationClient.isLoading
                }
            }
        )

        shotsRecycler.addOnScrollListener(trackWatchTimeOnScrollListener)

        // Snaps one item per fling. The focus callback is intentionally left empty.
        val snapHelper = object : OneByOneSnapHelper(this) {
            override fun doSomethingWithFocusedItem(position: Int) {
            }
        }
        snapHelper.attachToRecyclerView(shotsRecycler)

        val cameraCaptureButton: ImageView = findViewById(R.id.camera_capture_button)
        cameraCaptureButton.setOnClickListener {
            // The menu's camera item builds the same intent, so both entry points open the creator
            // in the same mode.
            startActivity(CreatePostActivity.getStartIntent(
                this,
                CreatePostActivity.StartData(
                    CreatePostActivity.ActivityMode.VIDEO,
                    1
                )
            ))
        }

        textViewShotsLabel.setOnClickListener {
        }

        // The guide shows only once: the flag is saved right after showing it, whether or not the
        // user taps the target.
        if (!AppPreferenceManager.INSTANCE.caltaZoShotsActivityTutorial) {
            val tapTargetView = UIUtils.genTapTarget(
                cameraCaptureButton,
                getString(R.string.activity_shots_feature_discovery_item_create_shots_title),
                getString(R.string.activity_shots_feature_discovery_item_create_shots_desc)
            )
            TapTargetView.showFor(this, tapTargetView)
            AppPreferenceManager.INSTANCE.caltaZoShotsActivityTutorial = true
        }

        // Runs after the adapter exists, since loadShots(true) calls notifyDataSetChanged on it.
        loadShots(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.caltazo_shots_activity_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of super is returned for every item, including the camera item.
        if (item.itemId == R.id.ac_camera) {
            startActivity(CreatePostActivity.getStartIntent(
                this,
                CreatePostActivity.StartData(
                    CreatePostActivity.ActivityMode.VIDEO,
                    1
                )
            ))
        }
        return super.onOptionsItemSelected(item)
    }

    private fun parseIncomingData() {
        // Any other action is treated as an internal launch that must carry StartData.
        if (intent.action == Intent.ACTION_VIEW) {
            val deepLink = intent.data!!
            if (
                AppConfiguration.notAValidDeepLinkScheme(deepLink.scheme) ||
                AppConfiguration.notAValidDeepLinkHost(deepLink.host)
            ) {
                val s = "not valid scheme=${deepLink.scheme} or host=${deepLink.host}"
                throw IllegalArgumentException(s)
            }
            // Example: /shots/feed/42 is accepted, while /shots/other or an empty path is logged
            // and the screen closes.
            if (deepLink.path.isNullOrEmpty() || !deepLink.path!!.startsWith("/shots/feed")) {
                Log.e(TAG, "parseIncomingData: cannot handle deep link = $deepLink")
                finish()
                return
            }
            // A deep link always opens feed mode with no pinned post.
            startData = StartData(Mode.FEED, null, null)
        } else
            startData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload is used from API 33. On both branches, !! throws when the
                // extra is absent, and onCreate catches that.
                intent.getParcelableExtra("x-start-data", StartData::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<StartData>("x-start-data")!!
            }
    }

    internal fun loadShots(isFirstLoad: Boolean) {
        // Resets paging, clears the list and puts back any pinned post. The adapter is notified
        // before the new request starts.
        if (isFirstLoad) {
            paginationClient.reset()
            shotsList.clear()
            startData.post?.let { shotsList.add(it) }
            shotsAdapter.notifyDataSetChanged()
        }
        paginationClient.isLoading = true
        // Each new call to loadShots observes a new LiveData with this activity as lifecycle
        // owner, so observers are removed on destroy.
        when (startData.mode) {

            Mode.FEED -> {
                feedViewModel.getRecommendedShots(
                    paginationClient.currentPage,
                    paginationClient.pageLimit
                ).observe(this, ObserverFunctionAdapter(6, ShotsResultHandler(this, 0)))
            }

            // The author list arrives inside the intent, so nothing is fetched. The refresh
            // indicator is stopped here, and isLastPage stops the pagination listener.
            Mode.AUTHOR_POSTS -> {
                if (isFirstLoad) {
                    swipeRefreshLayout.isRefreshing = false
                    shotsList.addAll(startData.authorShotsInfo!!.shotsList)
                    paginationClient.isLastPage = true
                    shotsAdapter.notifyDataSetChanged()
                }
            }

            // Same paging inputs as feed mode, but restricted to video posts, with a different
            // second argument to the result handler.
            Mode.CAMPAIGN -> {
                feedViewModel.getPostsInCampaigns(
                    paginationClient.currentPage,
                    paginationClient.pageLimit,
                    PostType.video
                ).observe(this, ObserverFunctionAdapter(6, ShotsResultHandler(this, 1)))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the camera logs another screen view.
        logScreenViewEvent()
    }

    /**
     * Fixed names reported through ScreenAnalytics; changing them splits analytics history for
     * this screen.
     */
    override fun getScreenName(): String {
        return "caltazo_shots_screen"
    }

    override fun getScreenClass(): String {
        return "CaltaZoShotsActivity"
    }
}
