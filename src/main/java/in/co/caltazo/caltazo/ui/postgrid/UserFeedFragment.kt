package `in`.co.caltazo.caltazo.ui.postgrid

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity
import `in`.co.caltazo.caltazo.exceptions.InsufficientDataException
import `in`.co.caltazo.caltazo.feed.FeedViewModel
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics

/**
 * A fragment containing the posts grid and its pagination
 *
 * This class contains A auto loading recycler view grid which contains a list of posts for provided author
 * @property authorId [String] Author id for fetching author related posts
 */
class UserFeedFragment : Fragment(), ItemClickListener<FeedPost>, ScreenAnalytics {

    private val sessionViewModelLazy by activityViewModels<SessionViewModel>()
    private val feedViewModelLazy by activityViewModels<FeedViewModel>()

    lateinit var shimmerFrameLayout: ShimmerFrameLayout
    internal val posts = ArrayList<Any?>()
    internal lateinit var adapter: PostGridAdapter
    private lateinit var authorId: String
    private lateinit var author: User
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == FixedFeedDataActivity.RESULT_CODE_UPDATED_DATA) {
            if (it.data != null && it.data!!.action == FixedFeedDataActivity.ACTION_RESULT_UPDATE) {
                val postIndex = FixedFeedDataActivity.getResultUpdatedPostIndex(it.data)
                val updatedPost = FixedFeedDataActivity.getResultUpdatedPost(it.data)
                // A negative index means the result named no post, so the list is left unchanged;
                // otherwise only that cell is redrawn.
                if (postIndex >= 0) {
                    posts[postIndex] = updatedPost
                    adapter.notifyItemChanged(postIndex)
                } else Log.e(TAG, "launcher postUpdated: update index was null, ignoring")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val session = sessionViewModelLazy.activeSession.value!!

        /* Parse received post info */
        try {
            readIncomingData()
        } catch (ex: Exception) {
            // Missing or invalid arguments are logged and onCreate returns without setting up
            // anything more.
            Log.e(TAG, "onCreate: error parsing incoming data", ex)
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_post_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Initialize views */
        shimmerFrameLayout = view.findViewById(R.id.shimmer_grid_dis)
        swipeRefreshLayout =
            view.findViewById(R.id.swipeRefreshLayout_parentLayout) as SwipeRefreshLayout

        /* Initialize recyclerview */
        val recyclerView = view.findViewById(R.id.recyclerView_gridGallery) as RecyclerView
        recyclerView.setHasFixedSize(true)
        // Posts are laid out three per row.
        val gridLayoutManager = GridLayoutManager(context, 3)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        @Suppress("UNCHECKED_CAST")
        adapter = PostGridAdapter(requireContext(), posts as List<ListItem>, this)
        recyclerView.adapter = adapter

        /* Initialize other listeners */
        swipeRefreshLayout.setOnRefreshListener { refresh() }

        /* Implement paginator */
        recyclerView.addOnScrollListener(object :
            PostGridPaginationScrollListener(gridLayoutManager) {
            override fun loadMoreItems() {
                // The page is advanced before loading, so loadPosts requests the next page.
                paginationClient.currentPage = paginationClient.currentPage + 1
                loadPosts()
            }

            override fun isLastPage(): Boolean {
                return paginationClient.isLastPage
            }

            // While a request is in flight the scroll listener must not ask for another page, or
            // the same page could be appended twice.
            override fun isLoading(): Boolean {
                return paginationClient.isLoading
            }
        })

        // Pull to refresh disabled
        swipeRefreshLayout.isEnabled = false
        // The listener set above is removed, so reloads come only from onResume; isRefreshing is
        // still used as a progress indicator.
        swipeRefreshLayout.setOnRefreshListener(null)
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
        // Runs on every resume, so returning to the screen reloads from the first page instead of
        // keeping the scrolled list.
        refresh()
    }

    internal fun refresh() {
        // Pagination state is reset before clearing so the next request starts from the reset
        // page.
        paginationClient.reset()
        posts.clear()
        adapter.notifyDataSetChanged()
        shimmerFrameLayout.visibility = View.VISIBLE
        loadPosts()
    }

    private fun loadPosts() {
        shimmerFrameLayout.visibility = View.VISIBLE
        paginationClient.isLoading = true
        swipeRefreshLayout.isRefreshing = true
        val postsByAuthor =
            feedViewModelLazy.getPostsByAuthor(authorId, paginationClient.currentPage, paginationClient.pageLimit)
        // Observes with the view lifecycle so the observer is dropped when the view is destroyed;
        // each call observes the new LiveData for that page.
        postsByAuthor.observe(viewLifecycleOwner) { manageFeed(it) }
    }

    internal fun startLoading() {
        shimmerFrameLayout.visibility = View.VISIBLE
        paginationClient.isLoading = true
        swipeRefreshLayout.isRefreshing = true
    }

    internal fun stopLoading() {
        shimmerFrameLayout.visibility = View.GONE
        paginationClient.isLoading = false
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onItemClick(position: Int?, data: FeedPost) {
        /* Short circuit if context has been invalidated */
        if (context == null) return

        /* Calculate start of the paged queue, if there are items before
         * selected browse upto that */
        val delta = 20
        // Takes up to delta items before the click, clamped at the first item; position must be
        // non-null here.
        var startIndex = (position!! - delta).coerceAtLeast(0)

        // The min val here is required because in case
        // there are not 20 items after clicked position
        // will give index out of bounds exception.
        val endIndex = (position + delta).coerceAtMost(posts.size - 1)

        if (data.type == PostType.video) {

            /* Open the shots player for the author's videos */
            /* Add the videos to the queue, add the same video that is clicked on first. */
            val queue = ArrayList<FeedPost>()
            queue.add(data)
            // With an empty list endIndex is -1, so this skips the walk and the queue holds only
            // the clicked video.
            if (startIndex <= endIndex) {
                // Walks the window inclusively from startIndex to endIndex and stops once the
                // queue holds delta items, the clicked video included, or once endIndex has been
                // checked.
                while (queue.size < delta) {

                    // Consider only feed post videos
                    if (posts[startIndex] is FeedPost) {
                        val post = posts[startIndex] as FeedPost
                        // The clicked video is already first in the queue, so its own entry is
                        // skipped to avoid playing it twice.
                        if (post.type == PostType.video && post._id != data._id) {
                            queue.add(post)
                        }
                    }
                    // Breaks before incrementing so endIndex is the last index read and the loop
                    // never reads past the list.
                    if (startIndex == endIndex) break
                    startIndex += 1
                }
            }
            val context = requireContext()
            val startIntent = CaltaZoShotsActivity.intentForAuthorPosts(
                context,
                CaltaZoShotsActivity.AuthorShotsInfo(author.username!!, author.profilePic, queue)
            )
            startActivity(startIntent)

        } else {
            /* Open fixed post activity */
            val queue = ArrayList<FeedPost>()
            // Like the video branch, the window includes endIndex, the last post at most.
            for (i in startIndex..endIndex) {
                if (posts[i] is FeedPost) {
                    queue.add(posts[i] as FeedPost)
                }
            }
            val context = requireContext()
            // The clicked item's offset inside the window, e.g. position 30 gives startIndex 10
            // and offset 20; near the top, position 5 gives startIndex 0 and offset 5.
            val startIntent =
                FixedFeedDataActivity.getFixedDataStartIntent(context, position - startIndex, queue, startIndex, endIndex)
            // Launched through launcher so edits made in the opened activity come back and replace
            // the post in place.
            launcher.launch(startIntent)
        }
    }

    internal val paginationClient = PaginationClient(18)

    private fun manageFeed(resource: TaskResult<List<FeedPost>>) {
        when (resource) {
            is TaskResult.Error -> {
                // Clearing isLoading and stepping the page back lets the next scroll retry the request.
                stopLoading()
                paginationClient.currentPage = paginationClient.currentPage - 1
            }
            is TaskResult.Success -> {
                /* Fetched list is empty */
                if (resource.data.isNullOrEmpty()) {
                    // An empty page marks the end, so the scroll listener stops requesting more.
                    stopLoading()
                    paginationClient.isLastPage = true
                    return
                }

                /* Add fetched posts to the list */
                paginationClient.isLoading = false
                val fetchedPosts = resource.data!!
                posts.addAll(fetchedPosts)
                adapter.notifyDataSetChanged()

                /* Reset page control variables */
                swipeRefreshLayout.isRefreshing = false
                if (shimmerFrameLayout.visibility == View.VISIBLE) {
                    shimmerFrameLayout.visibility = View.GONE
                }
            }
            is TaskResult.Loading -> {
                startLoading()
            }
        }

    }

    /**
     * Read incoming data to initialize [authorId] instance variable of the fragment.
     */
    private fun readIncomingData() {
        val args = requireArguments()
        // From API 33 the typed getParcelable is used; older versions use the untyped call.
        val author: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable(ARG_AUTHOR_KEY, User::class.java)
        } else @Suppress("DEPRECATION") {
            args.getParcelable(ARG_AUTHOR_KEY)
        }
        if (author == null) throw InsufficientDataException("author is null")
        this.author = author
        this.authorId = author.id
        // authorId comes from the author parcelable, not from the separate id argument.
        if (authorId.isEmpty()) throw InsufficientDataException("authorId is null or empty")
    }

    override fun getScreenName(): String = "author_posts_screen"

    override fun getScreenClass(): String = TAG

    companion object {
        const val TAG = "UserFeedFragment"

        /** const val string for getting argument data from bundle */
        private const val ARG_AUTHOR_ID_KEY = "x-post-author-id"
        private const val ARG_AUTHOR_KEY = "x-post-author"

        /**
         * Returns a new instance of the fragment [UserFeedFragment]
         * initialized with the passed parameters
         *
         * @param userId [String] Id of the author of which posts to be fetched.
         *
         * @return A new instance of fragment UserFeedFragment.
         */
        @JvmStatic
        fun newInstance(userId: String, author: User): UserFeedFragment {
            val args = Bundle()
            args.putString(ARG_AUTHOR_ID_KEY, userId)
            args.putParcelable(ARG_AUTHOR_KEY, author)
            val fragment = UserFeedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
