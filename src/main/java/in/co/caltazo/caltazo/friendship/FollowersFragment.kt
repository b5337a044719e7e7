/*
 * Shows the signed-in user's followers as a paged vertical list, with a shimmer placeholder while
 * a page is pending and pull-to-refresh to start over. onAttach captures the session id and
 * onDetach clears it. loadFollowers uses that id to ask FriendsViewModel for one page and appends
 * the users to paginationState.items, the list handed to FriendsAdapter. The scroll listener moves
 * currentPage forward and calls loadFollowers again while no request is pending and the last page
 * is not reached. The reset path and the observer both use the lateinit adapter, so bindUI must
 * have created it before the first load.
 */
package `in`.co.caltazo.caltazo.friendship

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import `in`.co.caltazo.caltazo.SessionActivity
import `in`.co.caltazo.caltazo.core.app.ActiveSessionHolder
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.User
import `in`.co.caltazo.caltazo.core.extensions.hideView
import `in`.co.caltazo.caltazo.core.extensions.safeStart
import `in`.co.caltazo.caltazo.core.extensions.showView
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentFriendshipBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.listeners.PaginationScrollListener
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.PaginationClient
import `in`.co.caltazo.caltazo.util.interfaces.ScreenAnalytics
import unnamed.FollowersPaginationState

class FollowersFragment : AbstractFragment<FragmentFriendshipBinding>(), ScreenAnalytics {

    companion object {
        const val INITIAL_PAGE: Int = 0
    }

    private val viewModel: FriendsViewModel by activityViewModels()

    private var sessionId: String? = null

    /**
     * Holds the page counter, loading flag and total page count, plus the list the adapter
     * displays; page size is 10.
     */
    internal val paginationState = FollowersPaginationState(
        pagination = PaginationClient(
            pageLimit = 10,
        ),
        items = ArrayList()
    )

    lateinit var adapter: FriendsAdapter

    internal fun hideShimmer() {
        viewBinding.shimmerContainer.shimmerLinear.hideView()
    }

    internal fun showShimmer() {
        viewBinding.shimmerContainer.shimmerLinear.showView()
    }

    /**
     * With reset true, the counter and list are cleared first, as on first view and refresh; with
     * false, it loads whatever page currentPage already names. It does nothing when sessionId is
     * null or blank.
     */
    internal fun loadFollowers(reset: Boolean) {
        sessionId?.let {
            if (it.isBlank()) return
            paginationState.apply {
                if (reset) {
                    pagination.reset()
                    items.clear()
                    adapter.notifyDataSetChanged()
                }
                // Set before the request so the scroll listener's isLoading check blocks a second
                // request for the same page.
                pagination.isLoading = true
                viewModel.getUserFollowers(
                    it,
                    pagination.currentPage,
                    pagination.pageLimit
                ).observe(viewLifecycleOwner) { response ->
                    // Nothing received yet: keep the placeholder visible
                    if (response == null) {
                        showShimmer()
                        return@observe
                    }
                    // Clearing the flag lets scrolling ask for the next page; a null or empty data
                    // list leaves the items untouched.
                    hideShimmer()
                    paginationState.pagination.isLoading = false
                    val data = response.data
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            paginationState.items.addAll(data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // A missing total is stored as 0, so the field is never null.
                    paginationState.pagination.totalPages = response.totalPages ?: 0
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The id is only read when the host is a SessionActivity; under any other host it stays
        // null and loading is skipped.
        if (context is SessionActivity) {
            sessionId = ActiveSessionHolder.getActiveSession(requireContext())?.sessionId
        }
    }

    override fun onDetach() {
        // Cleared so a load started after detach returns early instead of calling the view model.
        sessionId = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFollowers(true)
    }

    override fun bindUI(viewBinding: FragmentFriendshipBinding) {
        viewBinding.parentSwipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; the shimmer shows a pending page instead.
            viewBinding.parentSwipeRefreshLayout.isRefreshing = false
            loadFollowers(true)
        }
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.setHasFixedSize(true)
        viewBinding.recyclerView.addOnScrollListener(
            object : PaginationScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return paginationState.pagination.isLastPage
                }

                override fun isLoading(): Boolean {
                    return paginationState.pagination.isLoading
                }

                // Incrementing first makes the request use the next page: currentPage n becomes
                // n+1, and loadFollowers(false) fetches that page without clearing what is already
                // listed.
                override fun loadMoreItems() {
                    paginationState.pagination.currentPage += 1
                    loadFollowers(false)
                }
            })
        adapter = FriendsAdapter(
            context = requireContext(),
            items = paginationState.items,
            listItemInteractionListener = object : ListItemInteractionListener<User> {
                // Logs the followers-specific analytics event, then opens the tapped user's
                // profile by id.
                override fun onItemClick(position: Int, data: User) {
                    Analytics.connectionsFollowersOpenUserProfile()
                    IntentUtils.getProfileIntent(requireContext(), data.id).safeStart(requireContext())
                }
            }
        )
        viewBinding.recyclerView.adapter = adapter
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentFriendshipBinding {
        return FragmentFriendshipBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Left empty because loadFollowers attaches its own observer to each request.
     */
    override fun attachViewModelObservers() {}

    override fun detachViewModelObservers() {}

    override fun getScreenName(): String {
        return "user_followers_screen"
    }

    override fun getScreenClass(): String {
        return "FollowersFragment"
    }
}
