/*
 * Shows one campaign's details screen: title, entry and winning figures, a time-based progress
 * bar, a banner slider, support and FAQ rows, and two tabs that switch between a leaderboard and a
 * rewards table. bindUI runs once per view and creates the view holders, list decorations, click
 * listeners and the rewards adapter. After that, updateCampaignDetails fills the views from a
 * Campaign and builds a fresh leaderboard adapter, and loadLeaderboard requests leaderboard
 * entries for the current campaign. Campaign data and request state come as LiveData from the
 * activity-scoped ChallengeViewModel, observed from attachViewModelObservers until
 * detachViewModelObservers. The fragment itself is passed to CampaignDetailsObserver,
 * CampaignLeaderboardHandler, CampaignDetailsClickHandler and MultiLambda instances.
 */
package `in`.co.caltazo.caltazo.challenges.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import `in`.co.caltazo.sliderview.SliderItemModel
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.SessionViewModel
import `in`.co.caltazo.caltazo.challenges.ChallengeViewModel
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.core.data.models.ui.MediaType
import `in`.co.caltazo.caltazo.core.extensions.hideView
import `in`.co.caltazo.caltazo.core.extensions.showView
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignDetailsBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignLeaderboardRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.adapters.RewardsDistributionRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignDemotionOrPromotionViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignLeaderboardStatusHeaderViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignStateViewHolder
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.SliderItemClickImpl
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt
import unnamed.CampaignDetailsClickHandler
import unnamed.CampaignDetailsObserver
import unnamed.CampaignLeaderboardHandler
import unnamed.LiveDataObserver
import unnamed.MultiLambda
import unnamed.ObserverFunctionAdapter

/**
 * The Keep annotation stops code shrinking from removing or renaming this fragment class.
 */
@Keep
class CampaignDetailsFragment : AbstractFragment<FragmentCampaignDetailsBinding>() {

    /**
     * Assigned in bindUI; calling updateCampaignState before bindUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var campaignStateViewHolder: CampaignStateViewHolder
    internal var winnerCutoffRank: CampaignWinnerCutoffRank? = null
    /**
     * Wraps layoutCampaignUserDemotion and is assigned in bindUI, so it exists only once a view
     * has been bound.
     */
    internal lateinit var demotionOrPromotionViewHolder: CampaignDemotionOrPromotionViewHolder
    private lateinit var campaignLeaderboardStatusHeaderViewHolder: CampaignLeaderboardStatusHeaderViewHolder

    /**
     * Not created in bindUI but rebuilt on every updateCampaignDetails call, so loadLeaderboard
     * must not run before the first updateCampaignDetails, or the lateinit access throws.
     */
    internal lateinit var leaderboardAdapter: CampaignLeaderboardRecyclerAdapter
    private lateinit var campaignRewardsAdapter: RewardsDistributionRecyclerAdapter

    /**
     * activityViewModels scopes both view models to the host activity, so they outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    internal val challengeViewModel by activityViewModels<ChallengeViewModel>()
    internal val session by activityViewModels<SessionViewModel>()

    /**
     * The same list object is handed to every leaderboard adapter as itemsList, and
     * loadLeaderboard clears it before each request.
     */
    internal val campaignLeaderboardList = ArrayList<ListItem>()
    /**
     * Mixes one header row with the reward entries. Index 0 is always the header once rewards are
     * present.
     */
    private val campaignRewardsList = ArrayList<ListItem>()

    override fun getScreenName(): String = "campaign_details_screen"
    /**
     * simpleName is null only for anonymous classes, so the !! holds for this named class.
     */
    override fun getScreenClass(): String = CampaignDetailsFragment::class.simpleName!!

    /**
     * Empties the rows and notifies the adapter so old entries vanish at once, then shows the
     * shimmer in place of the list until results arrive. Each call adds a new observer tied to
     * viewLifecycleOwner, which is dropped when the view is destroyed.
     */
    internal fun loadLeaderboard() {
        campaignLeaderboardList.clear()
        leaderboardAdapter.notifyDataSetChanged()

        viewBinding.layoutCampaignLeaderboard.apply {
            shimmerCampaignParticipation.visibility = View.VISIBLE
            recyclerViewCampaignLeaderboard.visibility = View.GONE
        }

        challengeViewModel.loadCampaignLeaderboard(
            challengeViewModel.nonNullCampaign._id, null, 10
        ).observe(viewLifecycleOwner, LiveDataObserver(10, CampaignLeaderboardHandler(this)))
    }

    /**
     * Writes every campaign field into the views; it also replaces leaderboardAdapter, so call it
     * before loadLeaderboard.
     */
    internal fun updateCampaignDetails(campaign: Campaign) {
        viewBinding.apply {
            textViewCampaignTitle.text = campaign.title
            textViewCampaignEntriesLeftValue.text = campaign.entriesLeft
            textViewCampaignWinningPercentValue.text = campaign.winningPercent
            timeBasedProgress.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            timeBasedProgress.startTimeBasedProgress(
                campaign.startsAtTimestamp, campaign.endsAtTimestamp, 1000
            )

            // String.format puts the currency-formatted total into the resource's placeholder, and
            // fromHtml then renders any markup in the resource text in legacy mode.
            containerHeaderView.textViewLeaderboardStatusHeaderTitle.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.cashprize),
                    CaltaZo.currencyFormatter.format(campaign.totalRewardAmount)
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            containerHeaderView.textViewLeaderboardWinners.text = HtmlCompat.fromHtml(
                String.format(getString(R.string.winners),
                    campaign.winnerCutoffRank
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            sliderViewCampaignBigBanner.setImageCornerRadius(8)

            // Declared without a value so each branch below assigns it exactly once.
            val sliderItems: List<SliderItemModel>

            // A campaign with three banners gives three slider items, one per banner; null or
            // empty banners give a single image item built from marketingBannerUri.
            if (!campaign.banners.isNullOrEmpty()) {
                // isNullOrEmpty has just ruled out null, which the !! depends on.
                sliderItems = campaign.banners!!.map { mediaContent ->
                    SliderItemModel(
                        itemId = System.currentTimeMillis(),
                        null,
                        null,
                        contentType = MediaType.toSliderContentType(mediaContent.mediaType),
                        contentUri = mediaContent.contentUri,
                        contentThumbnailUri = mediaContent.thumbnailUri,
                        null,
                        clickActionUri = mediaContent.onClick?.uri,
                        null,
                    )
                }
            } else {
                sliderItems = listOf(
                    SliderItemModel(
                        itemId = System.currentTimeMillis(),
                        null,
                        null,
                        contentType = SliderItemModel.ContentType.IMAGE,
                        contentUri = campaign.marketingBannerUri,
                        null,
                        null,
                        null,
                        null,
                    )
                )
            }

            // The click listener is set before the items list is handed over.
            sliderViewCampaignBigBanner.setSliderItemClickListener(SliderItemClickImpl(requireContext()))
            sliderViewCampaignBigBanner.setSliderItemsList(sliderItems)
            sliderViewCampaignBigBanner.visibility = View.VISIBLE

            layoutSupportCompactAlertItem.apply {
                imageViewAlertIcon.setImageResource(R.drawable.icon_whatsapp)
                textViewAlertTitle.setText(R.string.string_campaign_details_label_campaign_support)
            }

            layoutFaqAlertItem.apply {
                imageViewAlertIcon.setImageResource(R.drawable.icon_faq)
                textViewAlertTitle.setText(R.string.label_faq_expanded)
            }

            // session.activeUser.value!! throws if no active user is held at this point, so a
            // signed-in session is a precondition.
            layoutCampaignLeaderboard.apply {
                leaderboardAdapter = CampaignLeaderboardRecyclerAdapter(
                    context = requireContext(),
                    activeUserId = session.activeUser.value!!.id,
                    campaignState = campaign.campaignState,
                    winnerCutoffRank = campaign.winnerCutoffRank,
                    isCompleteLeaderBoardList = false,
                    itemsList = campaignLeaderboardList,
                    listItemInteractionListener = object : ListItemInteractionListener<CampaignParticipationWithUser>{
                        override fun onItemClick(
                            position: Int,
                            data: CampaignParticipationWithUser
                        ) {
                            // Logs the analytics event, then opens the profile of the participant
                            // in the tapped row.
                            Analytics.sponsorshipCampaignOpenUserProfile()
                            startActivity(IntentUtils.getProfileIntent(requireContext(),  data.userId.id))
                        }
                    }
                )

                // Replacing the adapter on each update applies the new campaign state and cutoff
                // rank to the leaderboard rows.
                recyclerViewCampaignLeaderboard.adapter = leaderboardAdapter
                campaignLeaderboardStatusHeaderViewHolder.updateUI(campaign.campaignState)

                // Only ResultAnnounced shows the points alteration info and the demotion/promotion
                // layout; every other state hides both, so a refresh into another state hides them
                // again.
                when(campaign.campaignState) {
                    is CampaignState.ResultAnnounced -> {
                        layoutPointsAlterationInfo.visibility = View.VISIBLE
                        layoutCampaignUserDemotion.root.visibility = View.VISIBLE
                    }
                    else -> {
                        layoutPointsAlterationInfo.visibility = View.GONE
                        layoutCampaignUserDemotion.root.visibility = View.GONE
                    }
                }
            }

            // When rewards are null or empty, this block is skipped and the previous rows stay.
            // Otherwise, clearing first keeps a second call from stacking another header; three
            // rewards give four rows, the header plus three entries.
            if(!campaign.campaignRewards.isNullOrEmpty()) {
                campaignRewardsList.clear()
                campaignRewardsAdapter.notifyDataSetChanged()
                campaignRewardsList.add(ListHeaderItem.MultipleHeaderItem(arrayOf(getString(R.string.label_rank),
                        getString(R.string.winnings)
                )))
                campaignRewardsList.addAll(campaign.campaignRewards!!)
                campaignRewardsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Forwards the state to the label's view holder; needs bindUI to have run first.
     */
    internal fun updateCampaignState(state: CampaignState) {
        campaignStateViewHolder.updateCurrentState(state, false)
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so neither outlives the current view.
     */
    override fun attachViewModelObservers() {
        challengeViewModel.requestStateMonitor.observe(viewLifecycleOwner, LiveDataObserver(10, CampaignDetailsObserver(0, this)))
        challengeViewModel.campaignMLD.observe(viewLifecycleOwner, LiveDataObserver(10, CampaignDetailsObserver(2, this)))
    }

    override fun detachViewModelObservers() {
        challengeViewModel.campaignMLD.removeObservers(viewLifecycleOwner)
        challengeViewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
        // The campaign observer may attach activeUserParticipation observers, so they are removed here
        // along with the two attached in attachViewModelObservers.
        challengeViewModel.activeUserParticipation.removeObservers(viewLifecycleOwner)
    }

    /**
     * Each of the four targets gets its own CampaignDetailsClickHandler, told apart by the integer
     * argument.
     */
    internal fun setupClickListeners() {
        viewBinding.apply {
            layoutSupportCompactAlertItem.root.setOnClickListener(CampaignDetailsClickHandler(this@CampaignDetailsFragment, 0))

            layoutFaqAlertItem.root.setOnClickListener(CampaignDetailsClickHandler(this@CampaignDetailsFragment, 1))

            layoutCampaignLeaderboard.textButtonViewDeductionPoints.setOnClickListener(CampaignDetailsClickHandler(this@CampaignDetailsFragment, 2))

            textButtonViewCompleteLeaderboard.setOnClickListener(CampaignDetailsClickHandler(this@CampaignDetailsFragment, 3))
        }
    }

    /**
     * Order matters here: the rewards adapter and the status header holder made below must exist
     * before updateCampaignDetails uses them. setupClickListeners runs after the leaderboard
     * button text is set.
     */
    override fun bindUI(viewBinding: FragmentCampaignDetailsBinding) {
        CampaignStateViewHolder(viewBinding.textLabelCampaignState).also {
            campaignStateViewHolder = it
        }

        viewBinding.swipeRefreshLayout.apply {
            this.setOnRefreshListener {
                // The content stays on screen under the swipe spinner until the reloaded campaign
                // arrives; its result handler stops the spinner.
                viewBinding.swipeRefreshLayout.isRefreshing = true
                // Reloads the campaign by the current id and reloads the leaderboard in parallel.
                challengeViewModel.loadCampaignById(challengeViewModel.nonNullCampaign._id)
                    .observe(viewLifecycleOwner, ObserverFunctionAdapter(10, MultiLambda(4, viewBinding, this@CampaignDetailsFragment)))
                loadLeaderboard()
            }
            // With the layout disabled, the pull gesture starts no refresh, so the listener above
            // runs only once isEnabled is set to true.
            this.isEnabled = false
        }

        viewBinding.layoutCampaignLeaderboard.apply {
            CampaignDemotionOrPromotionViewHolder(
                layoutCampaignUserDemotion
            ).also {
                demotionOrPromotionViewHolder = it
            }

            // The leaderboard list gets a plain vertical LinearLayoutManager.
            recyclerViewCampaignLeaderboard.layoutManager = LinearLayoutManager(context)

            // Two of the four spacing arguments are 12dp converted to pixels and rounded, and the
            // other two are zero.
            recyclerViewCampaignLeaderboard.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    UIUtils.dpToPx(requireContext(), 12f).roundToInt(),
                    0,
                    UIUtils.dpToPx(requireContext(), 12f).roundToInt(),
                )
            )

            // SPANNABLE keeps the spans produced by fromHtml on the text.
            textButtonViewDeductionPoints.setText(HtmlCompat.fromHtml(
                getString(R.string.string_campaign_leaderboard_text_button_view_deduction),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ), TextView.BufferType.SPANNABLE)
        }

        viewBinding.textButtonViewCompleteLeaderboard.setText(HtmlCompat.fromHtml(
            getString(R.string.string_campaign_leaderboard_text_button_view_leaderboard),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        ), TextView.BufferType.SPANNABLE)

        setupClickListeners()

        // COMPACT_LIST mode is chosen for this screen, and the adapter reads campaignRewardsList,
        // which updateCampaignDetails fills later.
        campaignRewardsAdapter = RewardsDistributionRecyclerAdapter(
            context = requireContext(),
            listOfItems = campaignRewardsList,
            adapterMode = RewardsDistributionRecyclerAdapter.AdapterMode.COMPACT_LIST
        )

        // The list is vertical and not reversed, so the header at index 0 shows first.
        viewBinding.recyclerViewRewardDistribution.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.recyclerViewRewardDistribution.adapter = campaignRewardsAdapter

        // Must exist before updateCampaignDetails calls updateUI on it.
        CampaignLeaderboardStatusHeaderViewHolder(viewBinding.containerHeaderView).also {
            campaignLeaderboardStatusHeaderViewHolder = it
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting tab 0 shows the leaderboard and hides the rewards; any other position,
                // or a null tab, does the opposite.
                if (tab != null && tab.position == 0) {
                    viewBinding.containerLeaderboard.showView()
                    viewBinding.containerRewards.hideView()
                } else {
                    viewBinding.containerLeaderboard.hideView()
                    viewBinding.containerRewards.showView()
                }
            }

            // Unselect and reselect do nothing, so tapping the current tab keeps the visible
            // container.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Inflates the generated binding, passing attachToParent through unchanged.
     */
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignDetailsBinding = FragmentCampaignDetailsBinding.inflate(
        inflater, container, attachToParent)
}
