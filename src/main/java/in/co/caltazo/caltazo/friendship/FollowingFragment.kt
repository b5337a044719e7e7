/*
 * Lists the accounts the signed-in user follows, page by page, in a vertical RecyclerView, with a
 * shimmer placeholder while a page is pending. The session id comes from ActiveSessionHolder when
 * attached to a SessionActivity and is dropped on detach. loadFollowings fetches one page from
 * FriendsViewModel for that id and appends it to paginationState.items, which FriendsAdapter
 * renders. Pull-to-refresh restarts from a cleared list, and scrolling near the end requests
 * further pages. bindUI has to create the lateinit adapter before loadFollowings first runs,
 * because both the reset branch and the response observer notify it.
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
import unnamed.FollowingPaginationState

class FollowingFragment : AbstractFragment<FragmentFriendshipBinding>(), ScreenAnalytics {

    companion object {
        const val INITIAL_PAGE: Int = 0
    }

    private val viewModel: FriendsViewModel by activityViewModels()

    private var sessionId: String? = null

    /**
     * Page size 10; the items list here is the same one passed to FriendsAdapter in bindUI.
     */
    internal val paginationState = FollowingPaginationState(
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
     * reset true wipes the counter, list and adapter view before fetching; reset false fetches the
     * page the scroll listener just selected and keeps existing rows. A null or blank session id
     * skips the whole call.
     */
    internal fun loadFollowings(reset: Boolean) {
        sessionId?.let {
            if (it.isBlank()) return
            paginationState.apply {
                if (reset) {
                    pagination.reset()
                    items.clear()
                    adapter.notifyDataSetChanged()
                }
                // Marked before fetching so a fast scroll cannot start a duplicate request while
                // this one is still outstanding.
                pagination.isLoading = true
                viewModel.getUserFollowings(
                    it,
                    pagination.currentPage,
                    pagination.pageLimit
                ).observe(viewLifecycleOwner) { response ->
                    // Nothing received yet: keep the placeholder visible
                    if (response == null) {
                        // A null response is treated as still pending, so the placeholder stays
                        // and nothing else changes.
                        showShimmer()
                        return@observe
                    }
                    hideShimmer()
                    // Once any response arrives the flag is cleared; rows are only appended when
                    // data is non-null and non-empty.
                    paginationState.pagination.isLoading = false
                    val data = response.data
                    if (data != null) {
                        if (data.isNotEmpty()) {
                            paginationState.items.addAll(data)
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // An absent totalPages becomes 0.
                    paginationState.pagination.totalPages = response.totalPages ?: 0
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Outside a SessionActivity the id remains null, and loadFollowings then returns without a
        // request.
        if (context is SessionActivity) {
            sessionId = ActiveSessionHolder.getActiveSession(requireContext())?.sessionId
        }
    }

    override fun onDetach() {
        // After this, any late load call finds no id and stops early.
        sessionId = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadFollowings(true)
    }

    override fun bindUI(viewBinding: FragmentFriendshipBinding) {
        viewBinding.parentSwipeRefreshLayout.setOnRefreshListener {
            // The refresh indicator is turned off immediately, and the shimmer signals the reload.
            viewBinding.parentSwipeRefreshLayout.isRefreshing = false
            loadFollowings(true)
        }
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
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

                override fun loadMoreItems() {
                    // For example, with currentPage 2 this sets 3, and loadFollowings(false)
                    // requests page 3 with limit 10, appending after the rows already shown.
                    paginationState.pagination.currentPage += 1
                    loadFollowings(false)
                }
            })

        adapter = FriendsAdapter(
            context = requireContext(),
            items = paginationState.items,
            listItemInteractionListener = object : ListItemInteractionListener<User> {
                override fun onItemClick(position: Int, data: User) {
                    // Records the following-list analytics event, then starts the profile screen
                    // for the tapped user's id.
                    Analytics.connectionsFollowingOpenUserProfile()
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
     * Nothing is registered here; each loadFollowings call observes its own request.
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
