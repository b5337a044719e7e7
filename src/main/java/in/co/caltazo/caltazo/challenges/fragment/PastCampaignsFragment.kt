/*
 * Shows the current user's past campaign participations as a paged list, with swipe-to-refresh and
 * load-more on scroll. The list and its pagination state live in the activity-scoped
 * ChallengeViewModel, and the adapter is given that same list, so the view model appends items and
 * the fragment only notifies the adapter. loadPastCampaigns(true) clears everything and starts
 * again from a fresh cursor, while loadPastCampaigns(false) fetches the next page. Each call
 * observes its own LiveData, which is why the attach and detach observer hooks are empty.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.campaigns_v2.CampaignActivity
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentPastCampaignsBinding
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignParticipationPastAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.viewholders.PastParticipationCampaignViewHolder
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

class PastCampaignsFragment : AbstractFragment<FragmentPastCampaignsBinding>() {

    /**
     * Because this is scoped to the activity, the list and the pagination state outlive this
     * fragment's view.
     */
    internal val challengeViewModel: ChallengeViewModel by activityViewModels()
    val sessionViewModel: SessionViewModel by activityViewModels()
    /**
     * Set in bindUI. loadPastCampaigns uses it, so calling that method before bindUI throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var campaignParticipationPastAdapter: CampaignParticipationPastAdapter

    override fun getScreenClass(): String {
        return PastCampaignsFragment::class.java.simpleName
    }

    override fun getScreenName(): String {
        return "past_campaigns_screen"
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentPastCampaignsBinding {
        return FragmentPastCampaignsBinding.inflate(
            inflater,
            container,
            attachToParent
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPastCampaigns(true)
    }

    override fun bindUI(viewBinding: FragmentPastCampaignsBinding) {
        viewBinding.swipeRefreshLayout.setOnRefreshListener { loadPastCampaigns(true) }
        campaignParticipationPastAdapter = CampaignParticipationPastAdapter(
            requireContext(), challengeViewModel.listOfPastCampaign,
            object : PastParticipationCampaignViewHolder.ContestParticipationInteractionListener {
                override fun onViewContestClick(
                    position: Int,
                    participationModel: CampaignAndUserParticipation
                ) {
                    CampaignActivity.startWithCampaignId(
                        requireContext(),
                        participationModel.campaign._id
                    )
                }
            })
        viewBinding.recyclerViewParticipatedPastCampaigns.adapter =
            campaignParticipationPastAdapter
        viewBinding.recyclerViewParticipatedPastCampaigns.layoutManager =
            LinearLayoutManager(requireContext())
        // Adds 8dp, rounded to whole pixels, on two sides of each item and zero on the other two.
        viewBinding.recyclerViewParticipatedPastCampaigns.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(requireContext(), 8f).roundToInt(),
                0,
                UIUtils.dpToPx(requireContext(), 8f).roundToInt()
            )
        )
        // The listener asks the view model's pagination state whether to fetch more, so marking
        // isLastPage stops further scroll loads.
        viewBinding.recyclerViewParticipatedPastCampaigns.addOnScrollListener(object :
                NewPaginationScrollListener() {
                override fun isLastPage(): Boolean {
                    return challengeViewModel.paginationStatePastCampaign.isLastPage
                }

                override fun isLoading(): Boolean {
                    return challengeViewModel.paginationStatePastCampaign.isLoading
                }

                override fun loadMoreItems() {
                    loadPastCampaigns(false)
                }
            })
    }

    /**
     * Runs on every emitted result, including loading and error. It hides the shimmer and shows
     * the list whatever the outcome.
     */
    internal fun stopLoading() {
        val binding = viewBinding
        binding.swipeRefreshLayout.isRefreshing = false
        binding.shimmerLinear.visibility = View.GONE
        binding.recyclerViewParticipatedPastCampaigns.visibility = View.VISIBLE
    }

    /**
     * When forceLoad is true, it shows the loading state, resets pagination with the current time,
     * and empties the shared list before fetching. When false, it continues from the existing
     * cursor.
     */
    fun loadPastCampaigns(forceLoad: Boolean) {
        if (forceLoad) {
            viewBinding.swipeRefreshLayout.isRefreshing = true
            viewBinding.shimmerLinear.visibility = View.VISIBLE
            viewBinding.recyclerViewParticipatedPastCampaigns.visibility = View.GONE
            challengeViewModel.paginationStatePastCampaign.reset(System.currentTimeMillis())
            challengeViewModel.listOfPastCampaign.clear()
            // The list was cleared in place, so the adapter must be told at once, or it would
            // still report the old item count.
            campaignParticipationPastAdapter.notifyDataSetChanged()
        }
        // The !! throws if no user is active. The observer is tied to viewLifecycleOwner, so it
        // stops receiving results once the view is destroyed.
        challengeViewModel.loadParticipatedPastCampaigns(sessionViewModel.activeUser.value!!.id)
            .observe(viewLifecycleOwner, {
                stopLoading()
                if (it is TaskResult.Success) {
                    viewBinding.shimmerLinear.visibility = View.GONE
                    viewBinding.recyclerViewParticipatedPastCampaigns.visibility = View.VISIBLE
                    // The view model has appended the page and moved the cursor past it; the
                    // result is the range it inserted.
                    val campaignSize = it.data!!.second
                    // A page with items redraws the whole list. An empty page on a non-empty list
                    // changes nothing visible.
                    if (campaignSize > 0) {
                        viewBinding.noContentIllustration.visibility = View.GONE
                        viewBinding.recyclerViewParticipatedPastCampaigns.visibility = View.VISIBLE
                        campaignParticipationPastAdapter.notifyDataSetChanged()
                    } else if (challengeViewModel.listOfPastCampaign.isEmpty()) {
                        // An empty first page ends pagination and shows the empty illustration in
                        // place of the list.
                        challengeViewModel.paginationStatePastCampaign.isLastPage = true
                        viewBinding.noContentIllustration.visibility = View.VISIBLE
                        viewBinding.recyclerViewParticipatedPastCampaigns.visibility =
                            View.GONE
                    }
                }
            })
    }

    /**
     * Observers are registered for each load call in loadPastCampaigns, so nothing is attached or
     * detached here.
     */
    override fun attachViewModelObservers() {}

    override fun detachViewModelObservers() {}
}
