/*
 * Shows posts that match a set of hashtags in a three-column grid and loads them page by page from
 * FeedViewModel. onCreate reads the mode and tags from the intent extras, builds the RecyclerView
 * with PostGridAdapter over postList, then calls resetAndReload, which clears all state and calls
 * loadPosts. A scroll listener moves paginationClient to the next page and calls loadPosts again,
 * but only while no load is running and the last page has not been reached. Pull to refresh
 * repeats the full reset. The two getStartIntent overloads write the extras that parseIntentExtras
 * reads, and the campaign overload also adds start and end timestamps.
 */
package `in`.co.caltazo.caltazo.ui.postgrid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.feed.PostDetailsActivity
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.TimestampUtils
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import java.util.Locale

class PostGridActivity : SessionActivity(), ScreenAnalytics {

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var adapter: PostGridAdapter
    /**
     * The adapter holds this same list instance, because onCreate replaces it before it builds the
     * adapter, so appending here and then notifying the adapter updates the grid.
     */
    internal var postList: ArrayList<ListItem> = arrayListOf()
    /**
     * Holds the normalized, deduplicated tags that are sent to the view model, while
     * globalIncomingTags keeps the raw values from the intent.
     */
    private val hashTags = arrayListOf<String>()
    lateinit var shimmerFrameLayoutGrid: ShimmerFrameLayout

    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private lateinit var globalIncomingTags: Array<String>

    /**
     * Holds currentPage, pageLimit, isLoading and isLastPage, which loadPosts, the scroll listener
     * and resetAndReload all share.
     */
    internal val paginationClient = PaginationClient(18)
    private val viewModel: FeedViewModel by viewModels()

    /**
     * Runs when the activity is constructed, before onCreate; resetAndReload generates a new range
     * again on every reload.
     */
    init {
        /**** Sets the initial timestamp range. */
        TimestampUtils.generateTimestampRangePair()
    }

    /**
     * Keeps the spinner and the isLoading flag in step, and isLoading stops the scroll listener
     * from asking for another page while one is in flight.
     */
    internal fun startLoading() {
        swipeRefreshLayout.isRefreshing = true
        paginationClient.isLoading = true
    }

    internal fun stopLoading() {
        swipeRefreshLayout.isRefreshing = false
        paginationClient.isLoading = false
    }

    /**
     * Loads and show the campaign posts into the recyclerView.
     */
    private fun loadPosts() {
        // The flags are set before observing, so a scroll cannot trigger a second request before
        // the first Loading result arrives.
        swipeRefreshLayout.isRefreshing = true
        paginationClient.isLoading = true
        val resolver = viewModel.getPostsByHashTags(
            hashTags, paginationClient.currentPage,
            paginationClient.pageLimit
        )

        // Each call observes a new resolver tied to this activity's lifecycle, so every page gets
        // its own observer.
        resolver.observe(this) { resource ->

            when (resource) {
                is TaskResult.Loading -> {
                    startLoading()
                }

                is TaskResult.Success -> {
                    stopLoading()
                    // here we set the variable isLastPage.
                    paginationClient.isLastPage = resource.data?.isEmpty() == true


                    // hiding the shimmer and stopping the animation
                    shimmerFrameLayoutGrid.visibility = View.GONE
                    shimmerFrameLayoutGrid.stopShimmer()

                    // A null page appends nothing.
                    postList.addAll(resource.data ?: arrayListOf())

                    adapter.notifyDataSetChanged()
                }

                is TaskResult.Error -> {
                    stopLoading()
                    Log.e(TAG, "loadPosts: error: ${resource.message}")
                    // The failed page is asked for again on the next scroll.
                    paginationClient.currentPage = paginationClient.currentPage - 1
                    shimmerFrameLayoutGrid.visibility = View.GONE
                    shimmerFrameLayoutGrid.stopShimmer()
                    // Any partial data that comes with an error is still appended and shown.
                    if(resource.data != null){
                        if(resource.data.isNotEmpty()){
                            postList.addAll(resource.data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun parseIntentExtras() {
        // Throws if the extras are missing, KEY_MODE is null, or the string is not a MODE name,
        // and onCreate catches all of these cases.
        val mode = MODE.valueOf(
            intent.extras!!.getString(KEY_MODE)
                ?: throw InsufficientDataException("mode received null")
        )

        when(mode) {
            MODE.CAMPAIGN_POSTS -> {
                // loading campaign posts
                val campaignStartTimestamp = intent.extras!!.getLong(KEY_EXTRA_STARTS_AT)
                val campaignEndTimestamp = intent.extras!!.getLong(KEY_EXTRA_ENDS_AT)

                globalIncomingTags = intent.extras!!.getStringArray(KEY_EXTRA_TAGS)
                    ?: throw InsufficientDataException("tags received are null")

            }

            MODE.HASH_TAGS -> {
                // loading hash tags post
                globalIncomingTags = intent.extras!!.getStringArray(KEY_EXTRA_TAGS)
                    ?: throw InsufficientDataException("tags received are null")
            }
        }


        // Trims characters up to a space from each end, lowercases, and dedupes through a HashSet,
        // so [" Art", "art "] becomes ["art"]; the HashSet does not keep the original order.
        hashTags.addAll(
            globalIncomingTags.map { tag -> tag.trim { it <= ' ' }.lowercase(Locale.getDefault()) }.toHashSet()
        )


        // This is empty only when the incoming array is empty, because blank tags survive trimming
        // as "".
        if (hashTags.isEmpty()) {
            finish()
        }
    }

    /**
     * The steps run in order: reset paging, empty the list and notify the adapter, set a new
     * timestamp range, show the shimmer, then request page one.
     */
    internal fun resetAndReload() {
        paginationClient.reset()
        postList.clear()
        adapter.notifyDataSetChanged()
        TimestampUtils.generateTimestampRangePair()
        shimmerFrameLayoutGrid.visibility = View.VISIBLE
        loadPosts()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_post_grid)

        // If parsing fails, onCreate returns before any view lookup or loading, so the activity
        // shows only the inflated layout.
        try {
            parseIntentExtras()
        } catch (e: Exception) {
            Log.e(TAG, "onCreate: parsing intent", e)
            return
        }

        // The title uses the first raw tag as received, not the normalized one.
        if(globalIncomingTags.isNotEmpty())
            setToolbarTitle(globalIncomingTags[0])

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout_parentLayout)
        shimmerFrameLayoutGrid = findViewById(R.id.shimmer_grid_dis)
        val galleryRecyclerView = findViewById<RecyclerView>(R.id.recyclerView_gridGallery)
        galleryRecyclerView.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(this, 3)
        galleryRecyclerView.layoutManager = gridLayoutManager

        galleryRecyclerView.itemAnimator = DefaultItemAnimator()

        postList = arrayListOf()
        // A tap opens PostDetailsActivity for the tapped model.
        adapter = PostGridAdapter(this, postList) { _, model ->
            PostDetailsActivity.start(this@PostGridActivity, model)
        }

        galleryRecyclerView.adapter = adapter
        galleryRecyclerView.addOnScrollListener(object :
            PostGridPaginationScrollListener(gridLayoutManager) {
            override fun isLastPage(): Boolean
                = paginationClient.isLastPage
            override fun isLoading(): Boolean
                = paginationClient.isLoading

            // Moves to the next page before loading it; loadPosts steps currentPage back by one if
            // the request fails.
            override fun loadMoreItems() {
                paginationClient.currentPage = paginationClient.currentPage + 1
                loadPosts()
            }
        })

        swipeRefreshLayout.setOnRefreshListener { resetAndReload() }

        resetAndReload()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()

        logScreenViewEvent()
    }

    /**
     * These two names identify the screen through ScreenAnalytics when onResume logs a view.
     */
    override fun getScreenClass(): String {
        return "PostGridActivity"
    }

    override fun getScreenName(): String {
        return "post_grid_screen"
    }


    companion object {
        const val TAG = "PostGridActivity"

        const val KEY_MODE = "x-mode"

        const val KEY_EXTRA_STARTS_AT = "x-starts-at"
        const val KEY_EXTRA_ENDS_AT = "x-ends-at"
        const val KEY_EXTRA_TAGS = "tags"

        /**
         * Builds an intent in CAMPAIGN_POSTS mode with timestamps and tags.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context, startTimestamp: Long?,
            endTimestamp: Long?, vararg tags: String,
        ): Intent {
            return Intent(context, PostGridActivity::class.java).apply {
                putExtra(KEY_EXTRA_STARTS_AT, startTimestamp)
                putExtra(KEY_EXTRA_ENDS_AT, endTimestamp)
                putExtra(KEY_EXTRA_TAGS, tags)
                putExtra(KEY_MODE, MODE.CAMPAIGN_POSTS.name)
            }
        }


        /**
         * Builds an intent in HASH_TAGS mode with only tags and no timestamps.
         */
        @JvmStatic
        fun getStartIntent(
            context: Context,
            vararg tags: String,
        ): Intent {
            return Intent(context, PostGridActivity::class.java).apply {
                putExtra(KEY_EXTRA_TAGS, tags)
                putExtra(KEY_MODE, MODE.HASH_TAGS.name)
            }
        }
    }

    enum class MODE {
        CAMPAIGN_POSTS, HASH_TAGS
    }
}
