/*
 * Shows one campaign's posts in a three-column grid. Tapping a post opens it in the shots screen
 * or in a fixed feed. The post list and pagination state live in the activity-scoped
 * ChallengeViewModel, so the adapter renders the view model's list directly and loadPosts reads
 * from it which page to fetch. Scrolling the nested scroll view advances the page and calls
 * loadPosts(false). The refresh listener calls loadPosts(true), which empties the list and resets
 * pagination first. Request state and results reach the UI through CampaignPostsObserver
 * instances.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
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
import unnamed.CampaignPostsObserver

class CampaignPostsFragment : AbstractFragment<FragmentCampaignPostsBinding>() {
    /**
     * Scoped to the hosting activity, so the post list and pagination state outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    val viewModel by activityViewModels<ChallengeViewModel>()

    /**
     * Assigned in bindUI; loadPosts(true) calls notifyDataSetChanged on it, so a reset before
     * bindUI would throw on the uninitialized property.
     */
    lateinit var postAdapter: PostGridAdapter

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignPostsBinding {
        return FragmentCampaignPostsBinding.inflate(inflater, container, attachToParent)
    }

    override fun getScreenClass(): String = CampaignPostsFragment::class.simpleName!!

    override fun attachViewModelObservers() {
        // The second argument selects which handler the observer runs
        viewModel.requestStateMonitor.observe(viewLifecycleOwner, CampaignPostsObserver(this, 0))

        viewModel.campaignMLD.observe(viewLifecycleOwner, CampaignPostsObserver(this, 1))
    }

    override fun detachViewModelObservers() {
        // Removes every observer registered with the view lifecycle owner on these two LiveData,
        // not only the ones added in attachViewModelObservers.
        viewModel.campaignMLD.removeObservers(viewLifecycleOwner)
        viewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
    }

    /**
     * Requests the page at the view model's current pagination position. With shouldResetData, the
     * shared list is emptied and the adapter notified before pagination returns to its start, so
     * old rows disappear while the first page loads.
     */
    fun loadPosts(shouldResetData: Boolean) {
        if (shouldResetData) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
            viewModel.listOfCampaignPosts.clear()
            postAdapter.notifyDataSetChanged()

            viewModel.paginationStateCampaignPosts.reset()
        }

        val responseListOfPostsMLD = viewModel.getPostsByCampaignId(
            campaignId = viewModel.nonNullCampaign._id,
            page = viewModel.paginationStateCampaignPosts.currentPage,
            pageSize = viewModel.paginationStateCampaignPosts.pageLimit
        )

        // Handler 2 receives the page response; each call adds another observer bound to the view
        // lifecycle.
        responseListOfPostsMLD.observe(viewLifecycleOwner, CampaignPostsObserver(this, 2))
    }

    override fun getScreenName(): String {
        return "campaign_posts_screen"
    }

    override fun onResume() {
        super.onResume()
        Analytics.sponsorshipCampaignSeeRelatedPosts()
    }

    override fun bindUI(viewBinding: FragmentCampaignPostsBinding) {
        with(viewBinding) {
            val layoutManager = GridLayoutManager(requireContext(), 3)
            // A disabled SwipeRefreshLayout ignores the pull gesture, so the listener below fires
            // only if the layout is enabled elsewhere; loadPosts(true) also sets the spinner
            // directly.
            swipeRefreshLayout.isEnabled = false
            swipeRefreshLayout.setOnRefreshListener { loadPosts(true) }

            recyclerViewPost.layoutManager = layoutManager

            postAdapter =
                PostGridAdapter(requireContext(), viewModel.listOfCampaignPosts) { position, post ->
                    val parentStartIndex = max(DEFAULT_VALUE, position!! - 20)
                    val parentEndIndex =
                        min(position + 20, viewModel.listOfCampaignPosts.size)
                    when (post.type) {
                        // Video posts open in the shots screen with just that post; every other
                        // type gets the surrounding window.
                        PostType.video -> {
                            CaltaZoShotsActivity.startWithPost(
                                context = requireContext(),
                                post = post
                            )
                        }

                        else -> {
                            startActivity(
                                FixedFeedDataActivity.getFixedDataStartIntent(
                                    context = requireContext(),
                                    scrollToPosition = position - parentStartIndex,
                                    dataList = viewModel.listOfCampaignPosts.subList(
                                        parentStartIndex,
                                        parentEndIndex
                                    ).filterIsInstance<FeedPost>() as ArrayList<FeedPost>,
                                    startIndex = parentStartIndex,
                                    endIndex = parentEndIndex,
                                )
                            )
                        }
                    }
                }

            recyclerViewPost.adapter = postAdapter

            recyclerViewPost.addItemDecoration(
                SpaceItemDecoration(1, 1, 1, 1)
            )

            // Paging is driven by the outer nested scroll view rather than the RecyclerView
            // itself, with the view model's last-page and loading flags supplied for the listener
            // to check.
            nestedScrollView.setOnScrollChangeListener(object :
                NewPaginationScrollListener(recyclerViewPost) {
                override fun isLastPage(): Boolean =
                    viewModel.paginationStateCampaignPosts.isLastPage

                override fun isLoading(): Boolean =
                    viewModel.paginationStateCampaignPosts.isLoading

                override fun loadMoreItems() {
                    // Incremented before loadPosts so the request uses the next page.
                    viewModel.paginationStateCampaignPosts.currentPage++
                    loadPosts(false)
                }
            })
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
