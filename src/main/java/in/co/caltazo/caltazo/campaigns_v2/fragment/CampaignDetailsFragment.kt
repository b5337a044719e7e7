/*
 * Shows a campaign's details screen: trending posts in a three-column grid, a leaderboard block
 * with the current user's promotion or demotion card and a status header, and a compact
 * reward-distribution list. bindUI builds the adapters, view holders and decorations and wires
 * click listeners. attachViewModelObservers and detachViewModelObservers connect and disconnect
 * the activity-scoped SharedCampaignViewModel's request state, campaign and participation data.
 * Those observers and the click listeners are separate objects that each receive this fragment.
 * Taps on posts or the see-all label go to an InteractionListener the host registers with
 * addInteractionListener.
 */
package `in`.co.caltazo.caltazo.campaigns_v2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.campaigns_v2.SharedCampaignViewModel
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignDetailsBinding
import `in`.co.caltazo.caltazo.core.data.models.feed.FeedPost
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignLeaderboardRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.adapters.CampaignPostAdapter
import `in`.co.caltazo.caltazo.ui.adapters.RewardsDistributionRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignDemotionOrPromotionViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignLeaderboardStatusHeaderViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignStateViewHolder
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt
import unnamed.AddTermsClickListener
import unnamed.AuthenticationFlowObserver
import unnamed.CampaignObserver
import unnamed.CompleteLeaderboardClickListener
import unnamed.DeductionPointsClickListener
import unnamed.EndIconClickListener
import unnamed.FaqAlertClickListener
import unnamed.RequestStateObserver
import unnamed.SwipeRefreshListener

class CampaignDetailsFragment : AbstractFragment<FragmentCampaignDetailsBinding>() {
    /**
     * activityViewModels scopes the instance to the host activity, so other fragments in that
     * activity see the same campaign data.
     */
    val sharedCampaignViewModel: SharedCampaignViewModel by activityViewModels()
    val sessionViewModel: SessionViewModel by activityViewModels()

    /**
     * The lateinit holders and adapters are assigned only in bindUI, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var stateViewHolder: CampaignStateViewHolder
    lateinit var campaignPostAdapter: CampaignPostAdapter

    var winnerCutoffRank: CampaignWinnerCutoffRank? = null
    lateinit var demotionViewHolder: CampaignDemotionOrPromotionViewHolder
    lateinit var leaderboardStatusHeaderViewHolder: CampaignLeaderboardStatusHeaderViewHolder
    var leaderboardAdapter: CampaignLeaderboardRecyclerAdapter? = null
    lateinit var rewardDistributionAdapter: RewardsDistributionRecyclerAdapter
    var pendingItems: ArrayList<Any>? = null
    /**
     * This is a val, so the list handed to rewardDistributionAdapter in bindUI stays the same
     * instance for the fragment's life.
     */
    val rewardItems = ArrayList<ListItem>()

    /**
     * Stays null until addInteractionListener is called, and the ?. calls make taps do nothing in
     * that case.
     */
    var interactionListener: InteractionListener? = null

    interface InteractionListener {
        fun onSeeAllPostClick()
    }

    override fun getScreenName(): String {
        return "campaign_details_screen"
    }

    override fun getScreenClass(): String {
        // simpleName is null only for anonymous classes, so the !! cannot fail for this named
        // class.
        return CampaignDetailsFragment::class.simpleName!!
    }

    override fun attachViewModelObservers() {
        // Observing with viewLifecycleOwner limits updates to the lifetime of the fragment's view.
        // Each observer receives this fragment and a numeric argument.
        sharedCampaignViewModel.requestStateMonitor.observe(viewLifecycleOwner, RequestStateObserver(this, 1))
        sharedCampaignViewModel.campaign.observe(viewLifecycleOwner, CampaignObserver(this, 1))
        sharedCampaignViewModel.activeUserParticipation.observe(viewLifecycleOwner, AuthenticationFlowObserver(this, 1))
    }

    override fun detachViewModelObservers() {
        // viewLifecycleOwner throws if the fragment has no view, so detaching must happen while
        // the view still exists.
        sharedCampaignViewModel.campaign.removeObservers(viewLifecycleOwner)
        sharedCampaignViewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
        sharedCampaignViewModel.activeUserParticipation.removeObservers(viewLifecycleOwner)
    }

    override fun bindUI(viewBinding: FragmentCampaignDetailsBinding) {
        stateViewHolder = CampaignStateViewHolder(viewBinding.textLabelCampaignState)
        viewBinding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this, viewBinding))
        // A refresh listener is attached, but the layout is disabled, so the pull gesture stays
        // off until something sets isEnabled back to true.
        viewBinding.swipeRefreshLayout.isEnabled = false

        // Setting up campaign trending posts
        campaignPostAdapter =
                CampaignPostAdapter(
                        requireContext(),
                        sharedCampaignViewModel.listOfCampaignPosts,
                        object : ListItemInteractionListener<FeedPost> {
                            // Every post tap, whatever its position or data, opens the full post
                            // list through the host rather than the tapped post.
                            override fun onItemClick(position: Int, data: FeedPost) {
                                interactionListener?.onSeeAllPostClick()
                            }

                            override fun onItemLongClick(position: Int, data: FeedPost, view: View) {
                            }
                        }
                )

        viewBinding.recyclerViewCampaignTrendingPosts.layoutManager = GridLayoutManager(
                requireContext(),
                3
        )

        viewBinding.recyclerViewCampaignTrendingPosts.adapter = campaignPostAdapter
        // dpToPx returns a Float that is rounded to whole pixels, since the decoration takes Ints.
        // The 8dp values sit in the first and third arguments and zero in the others.
        viewBinding.recyclerViewCampaignTrendingPosts.addItemDecoration(
                SpaceItemDecoration(
                        UIUtils.dpToPx(requireContext(), 8.0f).roundToInt(),
                        0,
                        UIUtils.dpToPx(requireContext(), 8.0f).roundToInt(),
                        0
                )
        )

        // Setting current user leaderboard ranking information in and around the leaderboard
        demotionViewHolder = CampaignDemotionOrPromotionViewHolder(viewBinding.layoutCampaignLeaderboard.layoutCampaignUserDemotion)

        viewBinding.layoutCampaignLeaderboard.recyclerViewCampaignLeaderboard.layoutManager = LinearLayoutManager(
                context
        )
        // Here the 12dp values sit in the second and fourth arguments, the opposite positions from
        // the grid decoration, which fits a vertical list.
        viewBinding.layoutCampaignLeaderboard.recyclerViewCampaignLeaderboard.addItemDecoration(
                SpaceItemDecoration(
                        0,
                        UIUtils.dpToPx(requireContext(), 12.0f).roundToInt(),
                        0,
                        UIUtils.dpToPx(requireContext(), 12.0f).roundToInt()
                )
        )

        // The string resource contains HTML markup. fromHtml turns it into spans, and the
        // SPANNABLE buffer type keeps them styled in the TextView.
        viewBinding.layoutCampaignLeaderboard.textButtonViewDeductionPoints.setText(
                HtmlCompat.fromHtml(
                        getString(R.string.string_campaign_leaderboard_text_button_view_deduction),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                ), TextView.BufferType.SPANNABLE
        )
        viewBinding.textButtonViewCompleteLeaderboard.setText(
                HtmlCompat.fromHtml(
                        getString(R.string.string_campaign_leaderboard_text_button_view_leaderboard),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                ), TextView.BufferType.SPANNABLE
        )
        // Runs inside bindUI, after the views are inflated, because the listeners are attached to
        // views reached through viewBinding.
        setupClickListeners()

        // COMPACT_LIST picks the adapter's compact presentation and shares the rewardItems list
        // declared above.
        rewardDistributionAdapter = RewardsDistributionRecyclerAdapter(
                requireContext(),
                rewardItems,
                RewardsDistributionRecyclerAdapter.AdapterMode.COMPACT_LIST
        )

        viewBinding.recyclerViewRewardDistribution.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerViewRewardDistribution.adapter = rewardDistributionAdapter

        leaderboardStatusHeaderViewHolder = CampaignLeaderboardStatusHeaderViewHolder(
                viewBinding.containerHeaderView
        )
    }

    private fun setupClickListeners() {
        val binding = viewBinding

        // Each listener object receives this fragment and a numeric argument, the same pattern the
        // observers use.
        binding.layoutSupportCompactAlertItem.root.setOnClickListener(AddTermsClickListener(this, 2))
        binding.layoutFaqAlertItem.root.setOnClickListener(FaqAlertClickListener(this, 1))

        binding.layoutCampaignLeaderboard.textButtonViewDeductionPoints.setOnClickListener(
                DeductionPointsClickListener(this, 0)
        )
        binding.textButtonViewCompleteLeaderboard.setOnClickListener(
                CompleteLeaderboardClickListener(this, 0)
        )
        binding.textViewLabelSeeAll.setOnClickListener(EndIconClickListener(this, 1))
    }

    override fun inflateViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
            attachToParent: Boolean
    ): FragmentCampaignDetailsBinding {
        // attachToParent is passed straight through, so the caller decides whether the inflated
        // root is added to container immediately.
        val binding = FragmentCampaignDetailsBinding.inflate(inflater, container, attachToParent)
        return binding
    }

    /**
     * Only one listener is held, and a later call replaces the earlier one.
     */
    fun addInteractionListener(interactionListener: InteractionListener) {
        this.interactionListener = interactionListener
    }
}
