/*
 * Reacts to each loaded campaign by filling the details fragment's header, counters, banners,
 * reward table and leaderboard adapter. It then starts two loads: the first leaderboard page and,
 * if needed, the first page of trending posts. State is shared with the fragment: pendingItems is
 * the list the leaderboard adapter shows and loadLeaderboard refills, winnerCutoffRank is built
 * here and later inserted into that list, and rewardItems is rebuilt on every call. The view
 * model's post list and its pagination are shared with the posts page, so the posts load is
 * skipped while they hold data or a load is running.
 */
package unnamed

import android.view.View
import androidx.core.text.HtmlCompat
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.app.CaltaZo
import `in`.co.caltazo.caltazo.core.data.models.ListHeaderItem
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank
import `in`.co.caltazo.caltazo.core.data.models.ui.MediaType
import `in`.co.caltazo.caltazo.ui.adapters.CampaignLeaderboardRecyclerAdapter
import `in`.co.caltazo.caltazo.campaigns_v2.fragment.ParticipationItemListener
import `in`.co.caltazo.caltazo.ui.baserecycler.model.ListItem
import `in`.co.caltazo.caltazo.util.SliderItemClickImpl
import `in`.co.caltazo.sliderview.SliderItemModel

/**
 * Campaign observer of the campaign details screen (kind 1): fills the details, banners, rewards
 * and leaderboard for each loaded campaign, then loads its leaderboard and trending posts.
 */
class CampaignObserver(private val fragment: CampaignDetailsFragment, private val kind: Int) : (Campaign?) -> Unit {

    override fun invoke(campaign: Campaign?) {
        // A detached fragment is skipped, since requireContext and the view binding below need it
        // attached.
        if (campaign == null || !fragment.isAdded) return
        val context = fragment.requireContext()
        // Built before the leaderboard load so the cut-off row exists when its result arrives;
        // loadLeaderboard reads it with !!.
        fragment.winnerCutoffRank = CampaignWinnerCutoffRank(campaign.winnerCutoffRank)
        with(fragment.viewBinding) {
            // Pull to refresh is switched on here, once a campaign is shown.
            swipeRefreshLayout.isEnabled = true
            textViewCampaignTitle.text = campaign.title
            textViewCampaignEntriesLeft.text = fragment.getString(R.string.entries_left)
            textViewCampaignEntriesLeftValue.text = campaign.entriesLeft
            textViewCampaignWinningPercent.text = fragment.getString(R.string.winning_chances)
            textViewCampaignWinningPercentValue.text = campaign.winningPercent
            fragment.stateViewHolder.updateCurrentState(campaign.campaignState, false)

            // The cashprize string is a format pattern with HTML markup: the formatted amount is
            // put into it, then the markup is rendered.
            containerHeaderView.textViewLeaderboardStatusHeaderTitle.text = HtmlCompat.fromHtml(
                fragment.getString(R.string.cashprize).format(CaltaZo.currencyFormatter.format(campaign.totalRewardAmount)),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            containerHeaderView.textViewLeaderboardWinners.text = HtmlCompat.fromHtml(
                fragment.getString(R.string.winners).format(campaign.winnerCutoffRank),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            fragment.leaderboardStatusHeaderViewHolder.updateUI(campaign.campaignState)

            // Without banners the slider shows the marketing banner alone.
            val sliderItems = if (!campaign.banners.isNullOrEmpty()) {
                // Each banner becomes a slider item stamped with the current time, carrying its
                // media type, content and thumbnail uris and its click uri if it has one.
                campaign.banners!!.map {
                    SliderItemModel(System.currentTimeMillis(), null, null, MediaType.toSliderContentType(it.mediaType),
                        it.contentUri, it.thumbnailUri, null, it.onClick?.uri, null)
                }
            } else {
                // The single fallback image uses the marketing banner uri, with no thumbnail and
                // no click action.
                listOf(SliderItemModel(System.currentTimeMillis(), null, null, SliderItemModel.ContentType.IMAGE,
                    campaign.marketingBannerUri, null, null, null, null))
            }
            // A new click handler is attached on every campaign load.
            sliderViewCampaignBigBanner.setSliderItemClickListener(SliderItemClickImpl(context))
            sliderViewCampaignBigBanner.setSliderItemsList(sliderItems)
            sliderViewCampaignBigBanner.visibility = View.VISIBLE

            layoutSupportCompactAlertItem.imageViewAlertIcon.setImageResource(R.drawable.icon_whatsapp)
            layoutSupportCompactAlertItem.textViewAlertTitle.setText(R.string.string_campaign_details_label_campaign_support)
            layoutFaqAlertItem.imageViewAlertIcon.setImageResource(R.drawable.icon_faq)
            layoutFaqAlertItem.textViewAlertTitle.setText(R.string.label_faq_expanded)

            // The leaderboard list keeps its rows; the adapter is rebuilt for the campaign's state.
            val leaderboardItems = fragment.pendingItems ?: ArrayList<Any>().also { fragment.pendingItems = it }
            // pendingItems is created once and reused, so every adapter built here shares the list
            // that loadLeaderboard fills. The unchecked cast relies on it holding only ListItem
            // rows, and the !! needs an active user value.
            @Suppress("UNCHECKED_CAST")
            fragment.leaderboardAdapter = CampaignLeaderboardRecyclerAdapter(
                context,
                fragment.sessionViewModel.activeUser.value!!.id,
                campaign.campaignState,
                campaign.winnerCutoffRank,
                false,
                leaderboardItems as MutableList<ListItem>,
                ParticipationItemListener(fragment)
            )
            // The new adapter replaces the old one on the list; rows already in pendingItems show
            // at once.
            layoutCampaignLeaderboard.recyclerViewCampaignLeaderboard.adapter = fragment.leaderboardAdapter

            // Cleared on every call so a reload does not duplicate rows; without rewards the table
            // stays empty, header included.
            fragment.rewardItems.clear()
            if (!campaign.campaignRewards.isNullOrEmpty()) {
                fragment.rewardItems.add(ListHeaderItem.MultipleHeaderItem(
                    arrayOf(fragment.getString(R.string.label_rank), fragment.getString(R.string.winnings))
                ))
                fragment.rewardItems.addAll(campaign.campaignRewards!!)
            }
            // The reward adapter keeps its instance; only its campaign state changes here.
            fragment.rewardDistributionAdapter.campaignState = campaign.campaignState
        }
        // Both loads start after the views and adapters above are set, because their observers
        // write into them.
        loadLeaderboard(campaign)
        loadTrendingPosts(campaign)
    }

    /**
     * The first page of the leaderboard under a header row, then the user's own row when it is not
     * among them, with the winners' cut-off row after the winning places.
     */
    private fun loadLeaderboard(campaign: Campaign) {
        val leaderboard = fragment.viewBinding.layoutCampaignLeaderboard
        // The shimmer stays visible from the request until its first non-loading result, whether
        // success or failure.
        leaderboard.shimmerCampaignParticipation.visibility = View.VISIBLE
        // A new observer is registered on every campaign load, tied to the view lifecycle so it
        // stops with the view.
        fragment.sharedCampaignViewModel.loadCampaignLeaderboard(campaign._id, null, 10)
            .observe(fragment.viewLifecycleOwner) { result ->
                if (result is TaskResult.Loading || !fragment.isAdded) return@observe
                leaderboard.shimmerCampaignParticipation.visibility = View.GONE
                // An error carries no data, so the shimmer hides and the old rows stay.
                val rows = result.data ?: return@observe
                // pendingItems is set in invoke; if it is null the result is dropped.
                val items = fragment.pendingItems ?: return@observe
                items.clear()
                items.add(ListHeaderItem.MultipleHeaderItem(arrayOf(
                    fragment.getString(R.string.string_campaign_leaderboard_hearder_column_1),
                    fragment.getString(R.string.string_campaign_leaderboard_hearder_column_2),
                    fragment.getString(R.string.string_campaign_leaderboard_hearder_column_3)
                )))
                items.addAll(rows)
                val own = fragment.sharedCampaignViewModel.activeUserParticipation.value
                // The user's own participation is added after the page only when no row has its
                // _id, so it never appears twice.
                if (own != null && rows.none { it._id == own._id }) items.add(own)
                // The cut-off row goes after the header and the winning rows, capped at the page
                // size. Cut-off 3 with 10 rows puts it at index 4, after the header and 3 winners.
                // Cut-off 20 with 10 rows puts it at 11, after every row and before any own row.
                // An empty page gets no cut-off row.
                if (rows.isNotEmpty()) items.add(campaign.winnerCutoffRank.coerceAtMost(rows.size) + 1, fragment.winnerCutoffRank!!)
                // The whole list was rebuilt, so the whole adapter is redrawn.
                fragment.leaderboardAdapter?.notifyDataSetChanged()
            }
    }

    /**
     * Trending posts share the campaign's post list with the posts page; the first page is loaded
     * here only when that list is still empty.
     */
    private fun loadTrendingPosts(campaign: Campaign) {
        val viewModel = fragment.sharedCampaignViewModel
        // A list that is already filled, for instance by the posts page, or a load already
        // running, is kept, and the adapter is only redrawn.
        if (viewModel.listOfCampaignPosts.isNotEmpty() || viewModel.paginationStateCampaignPosts.isLoading) {
            fragment.campaignPostAdapter.notifyDataSetChanged()
            return
        }
        // Reset before currentPage and pageLimit are read for the request.
        viewModel.paginationStateCampaignPosts.reset()
        // The observer only redraws the adapter on each update and never reads the result itself.
        viewModel.getPostsByCampaignId(campaign._id, viewModel.paginationStateCampaignPosts.currentPage,
            viewModel.paginationStateCampaignPosts.pageLimit)
            .observe(fragment.viewLifecycleOwner) { if (fragment.isAdded) fragment.campaignPostAdapter.notifyDataSetChanged() }
    }
}
