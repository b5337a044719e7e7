/*
 * Shows the signed-in user's past campaign participations in a paged list with pull-to-refresh,
 * and opens a campaign screen when an item's view action is tapped. The list and its paging state
 * live in the activity-scoped SharedCampaignViewModel, and the fragment clears that list on
 * refresh and calls notifyDataSetChanged after each result. Every load goes through
 * loadPastCampaigns: the first load and swipe refresh pass true to start over, and the scroll
 * listener passes false to fetch the next page. bindUI must set the adapter before any load runs,
 * because loadPastCampaigns notifies it.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentPastCampaignsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignParticipationPastAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.viewholders.PastParticipationCampaignViewHolder
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

// fragment containing participated campaigns in past
class PastCampaignsFragment : AbstractFragment<FragmentPastCampaignsBinding>() {

    /**
     * Both view models are scoped to the activity, so the list and paging state outlive this
     * fragment's view and are the same instances other fragments of that activity get.
     */
    private val sharedCampaignViewModel by activityViewModels<SharedCampaignViewModel>()
    private val sessionViewModel by activityViewModels<SessionViewModel>()

    /**
     * Reading this before bindUI assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var campaignParticipationPastAdapter: CampaignParticipationPastAdapter

    override fun getScreenName(): String = "past_campaigns_screen"
    override fun getScreenClass(): String = "PastCampaignsFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load counts as a refresh, so it starts from a reset paging state and an empty
        // list.
        loadPastCampaigns(true)
    }

    // set up pull to refresh, the campaign list and its pagination
    override fun bindUI(viewBinding: FragmentPastCampaignsBinding) {
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            loadPastCampaigns(true)
        }

        // The adapter receives the view model's list, which loadPastCampaigns clears on refresh
        // before notifying it.
        campaignParticipationPastAdapter = CampaignParticipationPastAdapter(
            requireContext(),
            sharedCampaignViewModel.listOfPastCampaign,
            object : PastParticipationCampaignViewHolder.ContestParticipationInteractionListener {
                override fun onViewContestClick(
                    position: Int,
                    participationModel: CampaignAndUserParticipation,
                ) {
                    // Opens the campaign by the _id of the participation's campaign, not by the
                    // list position.
                    CampaignActivity.startWithCampaignId(
                        requireContext(),
                        participationModel.campaign._id
                    )
                }
            }
        )
        viewBinding.recyclerViewParticipatedPastCampaigns.adapter =
            campaignParticipationPastAdapter
        viewBinding.recyclerViewParticipatedPastCampaigns.layoutManager =
            LinearLayoutManager(requireContext())

        // Two of the four spacing arguments get 8dp converted to pixels and rounded, and the
        // others get zero.
        viewBinding.recyclerViewParticipatedPastCampaigns.addItemDecoration(
            SpaceItemDecoration(
                0, UIUtils.dpToPx(requireContext(), 8f).roundToInt(),
                0, UIUtils.dpToPx(requireContext(), 8f).roundToInt()
            )
        )

        // Gives the listener the paging state's loading and last-page flags, which it uses to
        // decide when loadMoreItems runs.
        viewBinding.recyclerViewParticipatedPastCampaigns.addOnScrollListener(object :
            NewPaginationScrollListener() {
            override fun loadMoreItems() {
                loadPastCampaigns(false)
            }

            override fun isLastPage(): Boolean {
                return sharedCampaignViewModel.paginationStatePastCampaign.isLastPage()
            }

            override fun isLoading(): Boolean {
                return sharedCampaignViewModel.paginationStatePastCampaign.isLoading()
            }
        })
    }

    // load past participated campaigns, resetting pagination and the list first on refresh
    private fun loadPastCampaigns(isRefresh: Boolean) {
        if (isRefresh) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
            viewBinding.shimmerLinear.visibility = View.VISIBLE
            viewBinding.recyclerViewParticipatedPastCampaigns.visibility = View.GONE
            // Reset receives the current time in milliseconds, then the list is emptied and the
            // adapter notified so it never shows rows from the old list.
            sharedCampaignViewModel.paginationStatePastCampaign.reset(System.currentTimeMillis())
            sharedCampaignViewModel.listOfPastCampaign.clear()
            campaignParticipationPastAdapter.notifyDataSetChanged()
        }

        // Throws if there is no active user. The returned LiveData is observed with
        // viewLifecycleOwner, so its updates stop once the view is destroyed.
        sharedCampaignViewModel.loadParticipatedPastCampaigns(sessionViewModel.activeUser.value!!._id)
            .observe(viewLifecycleOwner) { result ->
                // The view model appends a loaded page and keeps the paging state.
                when (result) {
                    is TaskResult.Success -> {
                        // Success and Error follow the same path: the shimmer is hidden, the
                        // spinner stops and the list is shown and redrawn. No error message is
                        // shown here.
                        viewBinding.shimmerLinear.visibility = View.GONE
                        viewBinding.swipeRefreshLayout.isRefreshing = false
                        viewBinding.recyclerViewParticipatedPastCampaigns.visibility = View.VISIBLE

                        campaignParticipationPastAdapter.notifyDataSetChanged()
                    }
                    is TaskResult.Error -> {
                        viewBinding.shimmerLinear.visibility = View.GONE
                        viewBinding.swipeRefreshLayout.isRefreshing = false
                        viewBinding.recyclerViewParticipatedPastCampaigns.visibility = View.VISIBLE

                        campaignParticipationPastAdapter.notifyDataSetChanged()
                    }
                    is TaskResult.Loading -> {}
                }
            }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean,
    ): FragmentPastCampaignsBinding {
        return FragmentPastCampaignsBinding.inflate(inflater, container, attachToParent)
    }

    /**
     * Nothing is observed here, since results arrive through loadPastCampaigns' own observation.
     */
    override fun attachViewModelObservers() {
    }

    override fun detachViewModelObservers() {
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

}
