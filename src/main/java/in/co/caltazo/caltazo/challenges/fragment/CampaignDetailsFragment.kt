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
import `in`.co.caltazo.caltazo.core.data.models.Participation
import `in`.co.caltazo.caltazo.core.data.models.ParticipationState
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUserPage
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.core.data.models.campaigns.DayWisePoints
import `in`.co.caltazo.caltazo.core.data.models.ui.MediaType
import `in`.co.caltazo.caltazo.core.extensions.hideView
import `in`.co.caltazo.caltazo.core.extensions.showView
import `in`.co.caltazo.caltazo.core.fragments.AbstractFragment
import `in`.co.caltazo.caltazo.databinding.FragmentCampaignDetailsBinding
import `in`.co.caltazo.caltazo.listeners.ListItemInteractionListener
import `in`.co.caltazo.caltazo.ui.adapters.CampaignLeaderboardRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.adapters.RewardsDistributionRecyclerAdapter
import `in`.co.caltazo.caltazo.ui.baserecycler.SpaceItemDecoration
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignDemotionOrPromotionViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignLeaderboardStatusHeaderViewHolder
import `in`.co.caltazo.caltazo.ui.viewholders.CampaignStateViewHolder
import `in`.co.caltazo.caltazo.util.IntentUtils
import `in`.co.caltazo.caltazo.util.SliderItemClickImpl
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt
import unnamed.CampaignDetails
import unnamed.DataLoadStateMonitor
import unnamed.LiveDataObserver
import unnamed.LoadParam
import unnamed.LoadState
import unnamed.RequestStateMonitor
import unnamed.nullSafeApply

@Keep
class CampaignDetailsFragment : AbstractFragment<FragmentCampaignDetailsBinding>() {

    private lateinit var campaignStateViewHolder: CampaignStateViewHolder
    private var winnerCutoffRank: CampaignWinnerCutoffRank? = null
    private lateinit var demotionOrPromotionViewHolder: CampaignDemotionOrPromotionViewHolder
    private lateinit var campaignLeaderboardStatusHeaderViewHolder: CampaignLeaderboardStatusHeaderViewHolder

    private lateinit var leaderboardAdapter: CampaignLeaderboardRecyclerAdapter
    private lateinit var campaignRewardsAdapter: RewardsDistributionRecyclerAdapter

    private val challengeViewModel by activityViewModels<ChallengeViewModel>()
    private val session by activityViewModels<SessionViewModel>()

    /**
     * The leaderboard adapter holds this same list. It must be changed in place and followed by a
     * notify call, never reassigned.
     */
    private val campaignLeaderboardList = ArrayList<CampaignParticipationWithUser>()
    /**
     * Typed Any because it mixes one header row with the reward entries. Index 0 is always the
     * header once rewards are present.
     */
    private val campaignRewardsList = ArrayList<Any>()

    override fun getScreenName(): String = "campaign_details_screen"
    /**
     * simpleName is non-null for a named class, so the assertion cannot fail here.
     */
    override fun getScreenClass(): String = CampaignDetailsFragment::class.simpleName!!

    private fun loadLeaderboard() {
        // Empties the shared list and notifies first, so rows from a previous campaign or refresh
        // are not shown under the shimmer.
        campaignLeaderboardList.clear()
        leaderboardAdapter.notifyDataSetChanged()

        viewBinding.layoutCampaignLeaderboard.apply {
            shimmerCampaignParticipation.visibility = View.VISIBLE
            recyclerViewCampaignLeaderboard.visibility = View.GONE
        }

        challengeViewModel.loadCampaignLeaderboard(
            challengeViewModel.nonNullCampaign._id, null, 10
        ).observe(viewLifecycleOwner, ::campaignLeaderboardHandler)
    }

    private fun updateCampaignDetails(campaign: Campaign) {
        viewBinding.apply {
            textViewCampaignTitle.text = campaign.title
            textViewCampaignEntriesLeftValue.text = campaign.entriesLeft
            textViewCampaignWinningPercentValue.text = campaign.winningPercent
            timeBasedProgress.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            timeBasedProgress.startTimeBasedProgress(
                campaign.startsAtTimestamp, campaign.endsAtTimestamp, 1000
            )

            // The cashprize string takes the formatted total reward amount as its argument. The
            // result is parsed as HTML so markup in the resource is rendered.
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
            sliderViewCampaignBigBanner.imageCornerRadius = 8

            val sliderItems: List<SliderItemModel>

            if (!campaign.banners.isNullOrEmpty()) {
                // Non-null here; the isNullOrEmpty check above guards it.
                sliderItems = campaign.banners!!.map { mediaContent ->
                    SliderItemModel(
                        id = System.currentTimeMillis(),
                        null,
                        null,
                        contentType = MediaType.toSliderContentType(mediaContent.mediaType),
                        uri = mediaContent.contentUri,
                        thumbnail = mediaContent.thumbnailUri,
                        null,
                        redirectUri = mediaContent.onClick?.uri,
                        null,
                    )
                }
            } else {
                // With no banners, the slider shows a single image built from marketingBannerUri.
                sliderItems = listOf(
                    SliderItemModel(
                        id = System.currentTimeMillis(),
                        null,
                        null,
                        contentType = SliderItemModel.ContentType.IMAGE,
                        uri = campaign.marketingBannerUri,
                        null,
                        null,
                        null,
                        null,
                    )
                )
            }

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

            layoutCampaignLeaderboard.apply {
                // The adapter is rebuilt on every campaign emission so it picks up the current
                // state and cutoff rank. It keeps the same campaignLeaderboardList, so rows
                // already loaded are not lost.
                leaderboardAdapter = CampaignLeaderboardRecyclerAdapter(
                    context = requireContext(),
                    activeUserId = session.activeUser.value!!.id,
                    state = campaign.campaignState,
                    winnerCutoffRank = campaign.winnerCutoffRank,
                    canShowFullList = false,
                    campaignLeaderboardList = campaignLeaderboardList,
                    interactionListener = object : ListItemInteractionListener<CampaignParticipationWithUser>{
                        override fun onItemClick(
                            position: Int,
                            data: CampaignParticipationWithUser
                        ) {
                            Analytics.sponsorshipCampaignOpenUserProfile()
                            startActivity(IntentUtils.getProfileIntent(requireContext(),  data.userId.id))
                        }
                    }
                )

                recyclerViewCampaignLeaderboard.adapter = leaderboardAdapter
                // campaignLeaderboardStatusHeaderViewHolder is created in bindUI, so bindUI must
                // run before the first campaign emission.
                campaignLeaderboardStatusHeaderViewHolder.updateUI(campaign.campaignState)

                // Points-alteration info and the demotion layout are visible only after results
                // are announced. Every other state hides them.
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

            // An empty or null rewards list leaves whatever rows were shown before.
            if(!campaign.campaignRewards.isNullOrEmpty()) {
                campaignRewardsList.clear()
                // Notifies after clearing so the adapter never binds stale rows against the
                // shorter list while the new items are added.
                campaignRewardsAdapter.notifyDataSetChanged()
                campaignRewardsList.add(ListHeaderItem.MultipleHeaderItem(arrayOf(getString(R.string.label_rank),
                        getString(R.string.winnings)
                )))
                campaignRewardsList.addAll(campaign.campaignRewards!!)
                campaignRewardsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun updateCampaignState(state: CampaignState) {
        campaignStateViewHolder.updateCurrentState(state, false)
    }

    override fun attachViewModelObservers() {
        challengeViewModel.requestStateMonitor.observe(viewLifecycleOwner, ::requestStateObserver)
        challengeViewModel.campaignMLD.observe(viewLifecycleOwner, ::campaignObserver)
    }

    override fun detachViewModelObservers() {
        challengeViewModel.campaignMLD.removeObservers(viewLifecycleOwner)
        challengeViewModel.requestStateMonitor.removeObservers(viewLifecycleOwner)
        // campaignObserver may attach activeUserParticipation observers, so they are removed here
        // along with the two attached in attachViewModelObservers.
        challengeViewModel.activeUserParticipation.removeObservers(viewLifecycleOwner)
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            layoutSupportCompactAlertItem.root.setOnClickListener {
            }

            layoutFaqAlertItem.root.setOnClickListener {
            }

            layoutCampaignLeaderboard.textButtonViewDeductionPoints.setOnClickListener {
            }

            textButtonViewCompleteLeaderboard.setOnClickListener {
            }
        }
    }

    override fun bindUI(viewBinding: FragmentCampaignDetailsBinding) {
        // The view holders created in bindUI must exist before any observer fires, because the
        // campaign and leaderboard handlers use them without checks.
        CampaignStateViewHolder(viewBinding.textLabelCampaignState).also {
            campaignStateViewHolder = it
        }

        viewBinding.swipeRefreshLayout.apply {
            this.setOnRefreshListener {
                // Marking the refresh as already running makes requestStateObserver skip its
                // Loading branch. The content stays on screen under the swipe spinner instead of
                // being replaced by the full-screen loading view.
                viewBinding.swipeRefreshLayout.isRefreshing = true
                challengeViewModel.loadCampaignDetails(challengeViewModel.nonNullCampaign._id)
                loadLeaderboard()
            }
            // Disabled, so a swipe gesture never starts this listener unless it is enabled
            // elsewhere.
            this.isEnabled = false
        }

        viewBinding.layoutCampaignLeaderboard.apply {
            CampaignDemotionOrPromotionViewHolder(
                layoutCampaignUserDemotion
            ).also {
                demotionOrPromotionViewHolder = it
            }

            recyclerViewCampaignLeaderboard.layoutManager = LinearLayoutManager(context)

            // Two of the four offsets are 12 dp, converted to pixels and rounded to whole pixels.
            // The other two are zero.
            recyclerViewCampaignLeaderboard.addItemDecoration(
                SpaceItemDecoration(
                    0,
                    UIUtils.dpToPx(requireContext(), 12f).roundToInt(),
                    0,
                    UIUtils.dpToPx(requireContext(), 12f).roundToInt(),
                )
            )

            // SPANNABLE keeps the spans produced by the HTML parse in the button text.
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

        campaignRewardsAdapter = RewardsDistributionRecyclerAdapter(
            context = requireContext(),
            list = campaignRewardsList,
            adapterMode = RewardsDistributionRecyclerAdapter.AdapterMode.COMPACT_LIST
        )

        viewBinding.recyclerViewRewardDistribution.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewBinding.recyclerViewRewardDistribution.adapter = campaignRewardsAdapter

        CampaignLeaderboardStatusHeaderViewHolder(viewBinding.containerHeaderView).also {
            campaignLeaderboardStatusHeaderViewHolder = it
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 0 shows the leaderboard. Any other position, or a null tab, shows the
                // rewards container.
                if (tab != null && tab.position == 0) {
                    showView(viewBinding.containerLeaderboard)
                    hideView(viewBinding.containerRewards)
                } else {
                    hideView(viewBinding.containerLeaderboard)
                    showView(viewBinding.containerRewards)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Does nothing if the monitor has no entry for CampaignDetails.
     */
    private fun requestStateObserver(requestStateMonitor: RequestStateMonitor) {
        requestStateMonitor.requests[CampaignDetails]?.requestState?.observe(viewLifecycleOwner,
            LiveDataObserver(viewLifecycleOwner, LoadParam.ALL, handler = {
                requestState ->
                if (requestState.isReallyFailed()) {
                    viewBinding.swipeRefreshLayout.isRefreshing = false

                    // Pops the back stack up to and including dashboardFragment, then opens a new
                    // dashboard. Any failed campaign-details request therefore leaves this screen
                    // with no way back to it.
                    val logoutNavOptions = NavOptions.Builder().setPopUpTo(R.id.dashboardFragment, true).build()
                    findNavController().navigate(R.id.dashboardFragment, null, logoutNavOptions)
                } else if (requestState.isLoading() && !viewBinding.swipeRefreshLayout.isRefreshing) {
                    viewBinding.scrollViewCampaignDetails.visibility = View.GONE
                    viewBinding.containerLoadingView.visibility = View.VISIBLE
                } else if (requestState.isSuccessful()) {
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                    viewBinding.apply {
                        containerLoadingView.visibility = View.GONE
                        scrollViewCampaignDetails.visibility = View.VISIBLE
                    }
                }
            }))
    }

    /**
     * The order is required: updateCampaignDetails creates leaderboardAdapter, and loadLeaderboard
     * uses that lateinit adapter straight away. Calling loadLeaderboard first, before any campaign
     * has arrived, would throw.
     */
    private fun campaignObserver(campaign: Campaign) {
        updateCampaignDetails(campaign = campaign)
        updateCampaignState(campaign.campaignState)
        loadLeaderboard()

        viewBinding.layoutCampaignLeaderboard.apply {
            when(campaign.campaignState) {
                is CampaignState.ResultAnnounced -> {
                    layoutPointsAlterationInfo.visibility = View.VISIBLE
                    layoutCampaignUserDemotion.root.visibility = View.VISIBLE
                    // Day-wise points are only requested once results are announced. They feed the
                    // demotion/promotion section made visible just above.
                    challengeViewModel.loadDayWisePoints(campaign._id).observe(viewLifecycleOwner,
                        LiveDataObserver(viewLifecycleOwner,
                            LoadParam.ALL, ::pointDetailsMonitor))
                }
                else -> {
                    layoutPointsAlterationInfo.visibility = View.GONE
                    layoutCampaignUserDemotion.root.visibility = View.GONE
                }
            }
        }

        viewBinding.sliderViewCampaignBigBanner.visibility = View.VISIBLE

        when (campaign.campaignState) {
            is CampaignState.Live, is CampaignState.Pending -> {
                // Participation is only watched while the campaign is Live or Pending. After
                // results, no participation recalculation is triggered.
                challengeViewModel.activeUserParticipation.observe(viewLifecycleOwner, { participationMonitor ->
                    LiveDataObserver(viewLifecycleOwner, LoadParam.ALL, ::participationObserver).invoke(participationMonitor)
                })
            }
            else -> {}
        }
    }

    private fun participationObserver(participation: Participation?) {
        // A null participation, or any state other than Joined or PRE_JOINED, does nothing.
        when (participation?.participationState) {
            ParticipationState.Joined,
            ParticipationState.PRE_JOINED -> challengeViewModel.calculateMyParticipation()

            else -> {}
        }
    }

    private fun pointDetailsMonitor(dayWisePointsMonitor: DataLoadStateMonitor<List<DayWisePoints>?>) {
        when(dayWisePointsMonitor.loadState) {
            is LoadState.Loaded -> {
                // A Loaded state with null data leaves the section as it was.
                dayWisePointsMonitor.lastLoadedData?.let { dayWisePoints ->
                    demotionOrPromotionViewHolder.populateDayWisePoints(
                        dayWisePoints = dayWisePoints
                    )
                }
            }
            is LoadState.Loading -> {

            }
            else -> {

            }
        }
    }

    private fun campaignLeaderboardHandler(
        dataLoadStateMonitor: DataLoadStateMonitor<CampaignParticipationWithUserPage?>
    ) {
        viewBinding.layoutCampaignLeaderboard.apply {
            dataLoadStateMonitor.loadState.let { loadState ->
                val campaignParticipations = dataLoadStateMonitor.monitoredData
                    ?.campaignParticipations
                val userParticipation = dataLoadStateMonitor.monitoredData
                    ?.userParticipation

                when(loadState) {
                    LoadState.Initial -> {
                        shimmerCampaignParticipation.visibility = View.VISIBLE
                        recyclerViewCampaignLeaderboard.visibility = View.GONE
                        recyclerViewCampaignLeaderboard.visibility = View.GONE
                    }

                    LoadState.Loading -> {

                    }

                    LoadState.Loaded -> {
                        // When loading finishes with no participations, the shimmer stays visible
                        // as the placeholder. The recycler stays hidden.
                        when(campaignParticipations.isNullOrEmpty()) {
                            true -> {
                                shimmerCampaignParticipation.visibility = View.VISIBLE
                            }
                            else -> {
                                nullSafeApply {
                                    campaignLeaderboardList.run {
                                        clear()
                                        // Non-null here: the branch is only reached when
                                        // isNullOrEmpty is false.
                                        addAll(campaignParticipations!!)
                                        // The user's own participation is set before notifying, so
                                        // the rebind already reflects it.
                                        leaderboardAdapter.setUserParticipation(userParticipation)
                                        leaderboardAdapter.notifyDataSetChanged()

                                        shimmerCampaignParticipation.visibility = View.GONE

                                        recyclerViewCampaignLeaderboard.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Any state other than Initial, Loading or Loaded hides the shimmer when
                        // there are no rows. That leaves the section blank rather than loading
                        // forever.
                        when(campaignParticipations.isNullOrEmpty()) {
                            true -> {
                                shimmerCampaignParticipation.visibility = View.GONE
                            }
                            else -> {
                                nullSafeApply {
                                    campaignLeaderboardList.run {
                                        clear()
                                        addAll(campaignParticipations!!)
                                        leaderboardAdapter.setUserParticipation(userParticipation)
                                        leaderboardAdapter.notifyDataSetChanged()

                                        shimmerCampaignParticipation.visibility = View.GONE

                                        recyclerViewCampaignLeaderboard.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        attachToParent: Boolean
    ): FragmentCampaignDetailsBinding = FragmentCampaignDetailsBinding.inflate(
        inflater, container, attachToParent)
}
