/*
 * Shows the active user's participated campaigns as a paged list backed by ChallengeViewModel,
 * with pull-to-refresh, a loading shimmer and an empty-state illustration. bindUI builds the
 * adapter over the view model's own list and wires the swipe, scroll and click listeners.
 * refreshParticipatedCampaigns clears that list on a full refresh, then starts a load and observes
 * its TaskResult. The observer switches between the loading, list and empty views and tells the
 * adapter when data has changed. bindUI has to run before any refresh, because the refresh touches
 * the lateinit adapter.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentParticipatedCampaignsBinding
import `in`.co.caltazo.caltazo.feed.create_post.CreatePostActivity
import `in`.co.caltazo.caltazo.listeners.NewPaginationScrollListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignParticipationActiveAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt
import unnamed.ParticipatedCampaignsClickListener

class ParticipatedCampaignsFragment : AbstractFragment<FragmentParticipatedCampaignsBinding>() {

    /**
     * Both view models are scoped to the host activity, so the campaign list and its pagination
     * state outlive this fragment's view and can be reached by any fragment of that activity that
     * asks for them.
     */
    internal val challengeViewModel: ChallengeViewModel by activityViewModels()
    internal val sessionViewModel: SessionViewModel by activityViewModels()
    /**
     * Set only in bindUI; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var campaignParticipationActiveAdapter: CampaignParticipationActiveAdapter


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean,
    ): FragmentParticipatedCampaignsBinding {
        return FragmentParticipatedCampaignsBinding.inflate(
            inflater,
            container,
            attachToParent
        )
    }

    override fun bindUI(viewBinding: FragmentParticipatedCampaignsBinding) {
        // Pulling down always does a full reload (refresh = true), not a next-page load.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshParticipatedCampaigns(true)
        }

        // The adapter is handed challengeViewModel.listOfParticipatedCampaign itself, the same
        // list refreshParticipatedCampaigns clears before it calls notifyDataSetChanged.
        campaignParticipationActiveAdapter = CampaignParticipationActiveAdapter(
            requireContext(),
            challengeViewModel.listOfParticipatedCampaign,
            object : CampaignParticipationActiveAdapter.CampaignParticipationActiveListener {
                override fun onProgressCompleted(
                    adapterPosition: Int,
                    campaignAndUserParticipation: CampaignAndUserParticipation,
                ) {
                    // No implementation required
                }

                override fun onCreatePostButtonClick(
                    adapterPosition: Int,
                    campaignAndUserParticipation: CampaignAndUserParticipation,
                    isCompleted: Boolean,
                ) {
                    // An unfinished campaign opens CreatePostActivity in VIDEO mode with the
                    // campaign id, so the user can post for it.
                    if (!isCompleted) {
                            startActivity(
                                CreatePostActivity.getStartIntent(
                                    requireContext(),
                                    CreatePostActivity.StartData(
                                        CreatePostActivity.ActivityMode.VIDEO,
                                        1,
                                        campaignAndUserParticipation.campaign._id
                                    )
                                )
                            )
                    } else {
                        // A finished campaign instead opens its share link through ACTION_VIEW,
                        // the same destination as tapping the row.
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(DeepLinkUtil.genCampaignShareLink(campaignAndUserParticipation.campaign._id))
                            )
                        )
                    }
                }

                // Tapping a row opens the campaign link whether or not the participation is
                // complete.
                override fun onItemViewClick(
                    adapterPosition: Int,
                    campaignAndUserParticipation: CampaignAndUserParticipation,
                ) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(DeepLinkUtil.genCampaignShareLink(campaignAndUserParticipation.campaign._id))
                        )
                    )
                }

            }
        )
        viewBinding.recyclerViewParticipatedActiveCampaigns.adapter =
            campaignParticipationActiveAdapter
        viewBinding.recyclerViewParticipatedActiveCampaigns.layoutManager =
            LinearLayoutManager(requireContext())
        // Two of the four spacing values are 8dp converted to pixels and rounded to whole pixels;
        // the other two are 0.
        viewBinding.recyclerViewParticipatedActiveCampaigns.addItemDecoration(
            SpaceItemDecoration(
                0,
                UIUtils.dpToPx(
                    requireContext(),
                    8f
                ).roundToInt(),
                0,
                UIUtils.dpToPx(requireContext(), 8f).roundToInt()
            )
        )

        // The listener sits on the NestedScrollView that holds the RecyclerView; isLoading and
        // isLastPage gate each call to loadMoreItems, so no new page is requested while a load
        // runs or after the last page.
        viewBinding.nestedScrollView.setOnScrollChangeListener(object :
            NewPaginationScrollListener(viewBinding.recyclerViewParticipatedActiveCampaigns) {
            override fun isLoading(): Boolean {
                return challengeViewModel.paginationStateParticipatedCampaign.isLoading()
            }

            override fun isLastPage(): Boolean {
                return challengeViewModel.paginationStateParticipatedCampaign.isLastPage()
            }

            // refresh = false keeps the current items and pagination state, so the next page is
            // loaded without clearing what is already shown.
            override fun loadMoreItems() {
                refreshParticipatedCampaigns(false)
            }
        })

        viewBinding.layoutFaq.imageViewAlertIcon.setImageResource(R.drawable.icon_faq)
        viewBinding.layoutFaq.textViewAlertTitle.setText(R.string.label_faq_expanded)
        viewBinding.layoutSupport.imageViewAlertIcon.setImageResource(R.drawable.icon_campaign_support)
        viewBinding.layoutSupport.textViewAlertTitle.setText(R.string.label_support)

        // Both alert rows share one listener class, and the index passed with this fragment tells
        // the two clicks apart.
        viewBinding.layoutSupport.root.setOnClickListener(ParticipatedCampaignsClickListener(this, 0))
        viewBinding.layoutFaq.root.setOnClickListener(ParticipatedCampaignsClickListener(this, 1))
    }

    /**
     * Nothing to attach here, because each load is observed inside refreshParticipatedCampaigns.
     */
    override fun attachViewModelObservers() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load is a full refresh, run once the base fragment has set up the view.
        refreshParticipatedCampaigns(true)
    }

    override fun detachViewModelObservers() {

    }

    /**
     * The shimmer stands in for the list while loading, so the list is hidden rather than shown
     * half-filled.
     */
    internal fun startLoading() {
        viewBinding.swipeRefreshLayout.isRefreshing = true
        viewBinding.shimmerLinear.visibility = View.VISIBLE
        viewBinding.recyclerViewParticipatedActiveCampaigns.visibility = View.GONE
    }

    internal fun stopLoading() {
        viewBinding.swipeRefreshLayout.isRefreshing = false
        viewBinding.shimmerLinear.visibility = View.GONE
        viewBinding.recyclerViewParticipatedActiveCampaigns.visibility = View.VISIBLE
    }

    internal fun refreshParticipatedCampaigns(refresh: Boolean) {
        if (refresh) {
            // A full refresh resets the pagination state with the current time and empties the
            // shared list. The adapter is notified so that no stale rows stay bound while the
            // shimmer shows.
            viewBinding.swipeRefreshLayout.isRefreshing = true
            viewBinding.shimmerLinear.visibility = View.VISIBLE
            viewBinding.recyclerViewParticipatedActiveCampaigns.visibility = View.GONE
            challengeViewModel.paginationStateParticipatedCampaign.reset(System.currentTimeMillis())
            challengeViewModel.listOfParticipatedCampaign.clear()
            campaignParticipationActiveAdapter.notifyDataSetChanged()
        }

        // activeUser must hold a value, or the !! throws. Each call attaches a new observer to the
        // returned LiveData, tied to viewLifecycleOwner, so it is dropped when the view is
        // destroyed.
        challengeViewModel.loadParticipatedActiveCampaigns(
            sessionViewModel.activeUser.value!!.id
        ).observe(viewLifecycleOwner, Observer { result ->
            when (result) {
                is TaskResult.Loading -> {
                    startLoading()
                }
                is TaskResult.Success -> {
                    stopLoading()
                    viewBinding.noContentIllustration.visibility = View.GONE

                    // An empty list overrides the visible list set by stopLoading: the list is
                    // hidden again and the illustration shown.
                    if (challengeViewModel.listOfParticipatedCampaign.isNotEmpty()) {
                        // The adapter is notified only when the Pair's second value is above 0.
                        // With 0, the rows already drawn stay as they are.
                        if (result.data!!.second > 0) {
                            campaignParticipationActiveAdapter.notifyDataSetChanged()
                        }
                    } else {
                        viewBinding.recyclerViewParticipatedActiveCampaigns.visibility = View.GONE
                        viewBinding.noContentIllustration.visibility = View.VISIBLE
                    }
                }
                is TaskResult.Error -> {
                    // An error only ends the loading state: no message is shown and any earlier
                    // rows stay.
                    stopLoading()
                }
            }
        })
    }


    /**
     * Fixed strings the base fragment asks for through these overrides.
     */
    override fun getScreenName(): String {
        return "participated_campaigns_screen"
    }

    override fun getScreenClass(): String {
        return "ParticipatedCampaignsFragment"
    }

}
