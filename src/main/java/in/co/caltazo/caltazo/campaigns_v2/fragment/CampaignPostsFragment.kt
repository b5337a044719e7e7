/*
 * Shows a campaign's posts in a three-column grid and pages more of them in from the shared
 * campaign view model. A refresh starts when the campaign LiveData emits a non-null campaign, and
 * more pages load when the scroll listener asks for them. The adapter is built on the view model's
 * own `listOfCampaignPosts`, so every change to that list becomes visible only after
 * `notifyDataSetChanged`. `loadPosts` uses `postAdapter`, which is first set in `bindUI`, so it
 * must not run before `bindUI`. A tap on a video opens the shots screen; a tap on any other post
 * opens a fixed feed holding a window of at most 40 posts around it.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.core.data.models.feed.PostType
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignPostsBinding
import `in`.co.caltazo.caltazo.discoveryandexplore.discovery.FixedFeedDataActivity
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.shots.CaltaZoShotsActivity
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.picker.ItemClickListener
import `in`.co.caltazo.caltazo.ui.postgrid.PostGridAdapter
import kotlin.math.max
import kotlin.math.min

class CampaignPostsFragment :
    AbstractFragment<FragmentCampaignPostsBinding>() {

    private val sessionViewModel by activityViewModels<SessionViewModel>()

    private val sharedCampaignViewModel by activityViewModels<SharedCampaignViewModel>()

    lateinit var postAdapter: PostGridAdapter

    override fun getScreenName(): String = "campaign_posts_screen"

    override fun getScreenClass(): String = CampaignPostsFragment::class.simpleName!!

    override fun attachViewModelObservers() {
        // Every emission stops the refresh spinner, whatever request state it carries.
        sharedCampaignViewModel.requestStateMonitor.observe(viewLifecycleOwner) {
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
        // Each non-null campaign emission runs a full refresh, because `isRefresh` defaults to
        // true.
        sharedCampaignViewModel.campaign.observe(viewLifecycleOwner) { campaign ->
            if (campaign != null) loadPosts()
        }
    }

    override fun detachViewModelObservers() {
        sharedCampaignViewModel.campaign.removeObservers(viewLifecycleOwner)
        sharedCampaignViewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignPostsBinding =
        FragmentCampaignPostsBinding.inflate(inflater, container, attachToParent)

    override fun bindUI(viewBinding: FragmentCampaignPostsBinding) {
        viewBinding.swipeRefreshLayout.setOnRefreshListener { loadPosts() }

        // The pull gesture is off, so the user cannot fire the listener above while the layout
        // stays disabled.
        viewBinding.swipeRefreshLayout.isEnabled = false

        viewBinding.recyclerViewPost.layoutManager =
            GridLayoutManager(requireContext(), 3)
        // The adapter shares the view model's list instead of copying it, so clears and appends
        // made elsewhere show once the adapter is notified.
        postAdapter = PostGridAdapter(requireContext(), sharedCampaignViewModel.listOfCampaignPosts,
            object : ItemClickListener<FeedPost> {
                override fun onItemClick(position: Int?, feedPostItemKt: FeedPost) {
                    // A null position throws here.
                    position!!.let {
                        // Example: tapping position 50 of 100 posts gives start 30 and end 70.
                        // Tapping position 5 gives start 0 and end min(25, size).
                        val start = max(it - 20, 0)
                        val end = min(it + 20, sharedCampaignViewModel.listOfCampaignPosts.size)
                        if (feedPostItemKt.type == PostType.video) {
                            CaltaZoShotsActivity.startWithPost(
                                requireContext(),
                                feedPostItemKt
                            )
                        } else {
                            // only the posts around the clicked one are handed over
                            val listOfPosts = sharedCampaignViewModel.listOfCampaignPosts.subList(
                                start,
                                end
                            ).filterIsInstanceTo(ArrayList<FeedPost>())
                            // The tapped post's index inside the sub-list: position 50 with start
                            // 30 gives 20.
                            val modifiedIndex = it - start
                            val intent = FixedFeedDataActivity.getFixedDataStartIntent(
                                requireContext(),
                                modifiedIndex,
                                listOfPosts,
                                start,
                                end
                            )
                            startActivity(intent)
                        }
                    }
                }
            })
        viewBinding.recyclerViewPost.adapter = postAdapter
        viewBinding.recyclerViewPost.addItemDecoration(
            SpaceItemDecoration(1, 1, 1, 1)
        )
        // The scroll events come from the nested scroll view, but the listener checks the recycler
        // view to decide when to load the next page.
        viewBinding.nestedScrollView.setOnScrollChangeListener(object :
            NewPaginationScrollListener(
                viewBinding.recyclerViewPost
            ) {
            override fun loadMoreItems() {
                // The page is advanced before `loadPosts`, which reads `currentPage` when it
                // builds the request.
                sharedCampaignViewModel.paginationStateCampaignPosts.currentPage += 1
                loadPosts(isRefresh = false)
            }

            override fun isLastPage(): Boolean {
                return sharedCampaignViewModel.paginationStateCampaignPosts.isLastPage
            }

            override fun isLoading(): Boolean {
                return sharedCampaignViewModel.paginationStateCampaignPosts.isLoading
            }

        })
    }

    override fun onResume() {
        super.onResume()
        Analytics.sponsorshipCampaignSeeRelatedPosts()
    }

    /**
     * campaign posts can be loaded from refresh action or onScroll action.
     * So two possible options are possible :
     * 1. isRefresh is True, so refresh the data including the current ui as well as the datas set
     *    and reset the pagination state
     * 2. isRefresh is False : So request for loading more data
     */
    @SuppressLint("NotifyDataSetChanged")
    fun loadPosts(isRefresh: Boolean = true) {
        // On refresh, the list is emptied and the grid redrawn before the pagination state is
        // reset. The request below then reads page and limit from that reset state.
        if (isRefresh) {
            viewBinding.swipeRefreshLayout.isRefreshing = true

            sharedCampaignViewModel.listOfCampaignPosts.clear()
            postAdapter.notifyDataSetChanged()

            sharedCampaignViewModel.paginationStateCampaignPosts.reset()
        }

        // Each call attaches a new observer to the returned LiveData, tied to the view lifecycle.
        // Each emission redraws the whole grid.
        sharedCampaignViewModel.getPostsByCampaignId(
            campaignId = sharedCampaignViewModel.nonNullCampaign._id,
            page = sharedCampaignViewModel.paginationStateCampaignPosts.currentPage,
            limit = sharedCampaignViewModel.paginationStateCampaignPosts.pageLimit
        ).observe(viewLifecycleOwner) {
            postAdapter.notifyDataSetChanged()
        }
    }

}
