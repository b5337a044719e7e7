package `in`.co.caltazo.caltazo.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.feed.adapters.LikesAdapter
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ExpandBottomSheetOnShowListener

@AndroidEntryPoint
class LikesBottomSheet(private val postId : String) : BottomSheetDialogFragment(), ScreenAnalytics {

    lateinit var recyclerViewLikedByUsers: RecyclerView
    /**
     * Rows from every page are appended here and never cleared. The adapter is refreshed with
     * notifyDataSetChanged after each page.
     */
    private val dataList: ArrayList<Any> = ArrayList()
    @Inject
    lateinit var feedRepository : FeedRepository
    lateinit var likesAdapter: LikesAdapter
    lateinit var progressBar: ProgressBar
    lateinit var activeSession : Session
    lateinit var likesPagination : CursorBasedPaginationClient<Any>

    companion object{
        const val KEY_POST_ID = "id"
        private const val TAG = "LikesBottomSheet"
    }


    private fun loadLikes() {
        // Loading spinner state is only switched when it is not already showing.
        if (progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
            recyclerViewLikedByUsers.visibility = View.GONE
        }
        lifecycleScope.launch {
            // Cursor and page size come from the current pagination state. The callback hands back
            // the next state, which replaces it below.
            feedRepository.cachedPostsDirectory.postsBySocialCounts.lookupLikedUsers(postId = postId, pageNumber = likesPagination.calculateCursor(), pageSize = likesPagination.calculatePageSize()){ paginationConfig, newPage, _, _ ->
                progressBar.visibility = View.GONE
                recyclerViewLikedByUsers.visibility = View.VISIBLE
                // Unchecked cast. Likers with a null author are skipped, so a page can add fewer
                // rows than its page size.
                val page = newPage as List<LikedUsersInfo>
                page.forEachIndexed { _, item ->
                    item.author?.let {
                        dataList.add(it)
                    }
                }
                likesAdapter.notifyDataSetChanged()
                // Replaced only after the rows are added. The scroll listener reads isLastPage and
                // isLoading from this state.
                likesPagination = paginationConfig
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an active session already set on the activity-scoped SessionViewModel; otherwise
        // `!!` throws here.
        activeSession = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java).activeSession.value!!
        // Starts with a page size of 20 and no cursor.
        likesPagination = CursorBasedPaginationClient(20, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Expands the sheet once the dialog is shown.
        dialog!!.setOnShowListener(ExpandBottomSheetOnShowListener())
        return inflater.inflate(R.layout.likes_bottom_sheet, container, false)
    }

    override fun onResume() {
        super.onResume()
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        likesAdapter = LikesAdapter(requireContext(), dataList, activeSession)
        recyclerViewLikedByUsers = view.findViewById(R.id.likes_Recycler)
        recyclerViewLikedByUsers.setHasFixedSize(true)
        recyclerViewLikedByUsers.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewLikedByUsers.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        recyclerViewLikedByUsers.adapter = likesAdapter
        // The first page loads directly. Later pages load only through the scroll listener added
        // below.
        loadLikes()

        recyclerViewLikedByUsers.addOnScrollListener(object : NewPaginationScrollListener(recyclerViewLikedByUsers){
            override fun isLastPage(): Boolean {
                return likesPagination.isLastPage()
            }

            override fun isLoading(): Boolean {
                return likesPagination.isLoading()
            }

            override fun loadMoreItems() {
                loadLikes()
            }
        })
    }

    override fun getScreenClass(): String {
        return TAG
    }

    override fun getScreenName(): String {
        // Reported through logScreenViewEvent on every onResume.
        return "post_likes_list_screen"
    }
}
