/*
 * A bottom-sheet dialog that lists the reactions on one post, page by page. The post id is kept in
 * the fragment arguments. The session is read from the activity's SessionViewModel in onCreate,
 * and the pagination client is also created there. onViewCreated wires the RecyclerView to an
 * adapter over dataList and loads the first page. A scroll listener then asks for later pages
 * through the same loadLikes path, guided by the pagination client's loading and last-page state.
 */
package `in`.co.caltazo.caltazo.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.Session
import `in`.co.caltazo.caltazo.core.data.models.feed.PostReaction
import `in`.co.caltazo.caltazo.core.data.repositories.FeedRepository
import `in`.co.caltazo.caltazo.feed.adapters.LikesAdapter
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.util.CursorBasedPaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ExpandBottomSheetOnShowListener
import unnamed.LoadLikesLambda

@AndroidEntryPoint
class LikesBottomSheet() : Hilt_LikesBottomSheet(), ScreenAnalytics {

    /**
     * This keeps the id in the arguments rather than in a field, because the framework rebuilds
     * the sheet through the no-argument constructor.
     */
    constructor(postId : String) : this() {
        arguments = bundleOf(KEY_POST_ID to postId)
    }

    /**
     * Read from the arguments, so a sheet recreated after a rotation loads the same post's likes.
     */
    val postId : String get() = requireArguments().getString(KEY_POST_ID)!!

    lateinit var recyclerViewLikedByUsers: RecyclerView
    /**
     * The adapter is given this same list instance, so whatever is appended to it is what the
     * RecyclerView shows.
     */
    internal val dataList: ArrayList<PostReaction> = ArrayList()
    @Inject
    lateinit var feedRepository : FeedRepository
    lateinit var likesAdapter: LikesAdapter
    lateinit var progressBar: ProgressBar
    lateinit var activeSession : Session
    lateinit var likesPagination : CursorBasedPaginationClient<Any>

    companion object{
        const val KEY_POST_ID = "id"
        internal const val TAG = "LikesBottomSheet"
    }


    private fun loadLikes() {
        // The list is hidden while any page loads, and the check skips setting views that are
        // already in the loading state.
        if (progressBar.visibility != View.VISIBLE) {
            progressBar.visibility = View.VISIBLE
            recyclerViewLikedByUsers.visibility = View.GONE
        }
        // The next page after the pagination cursor; LoadLikesLambda adds it and moves the cursor.
        lifecycleScope.launch(block = LoadLikesLambda(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The session must already be set in the activity-scoped SessionViewModel; a null value
        // throws here.
        activeSession = ViewModelProvider(requireActivity()).get(SessionViewModel::class.java).activeSession.value!!
        // A new client is made in onCreate, so each new instance of the sheet starts its own
        // paging.
        likesPagination = CursorBasedPaginationClient(20, null, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is already created when onCreateView runs, which is why it is unwrapped here.
        dialog!!.setOnShowListener(ExpandBottomSheetOnShowListener())
        return inflater.inflate(R.layout.likes_bottom_sheet, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on each resume, not once per sheet.
        logScreenViewEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)!!
        likesAdapter = LikesAdapter(requireContext(), dataList, activeSession)
        recyclerViewLikedByUsers = view.findViewById(R.id.likes_Recycler)!!
        recyclerViewLikedByUsers.setHasFixedSize(true)
        recyclerViewLikedByUsers.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewLikedByUsers.addItemDecoration(
            DividerItemDecoration(
                requireContext(), DividerItemDecoration.VERTICAL
            )
        )
        recyclerViewLikedByUsers.adapter = likesAdapter
        // The first page is requested before the scroll listener exists, so that listener only
        // ever asks for later pages.
        loadLikes()

        recyclerViewLikedByUsers.addOnScrollListener(object : NewPaginationScrollListener(recyclerViewLikedByUsers){
            // Both checks read likesPagination, so the listener makes no further request while a
            // page is loading or after the last page.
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
        return "post_likes_list_screen"
    }
}
