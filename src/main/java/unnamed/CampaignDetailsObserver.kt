/*
 * Dispatches on a mode number to act as one of three observers for the campaign details fragment.
 * Mode 0 turns a one-shot delete-campaign result into showing or dismissing a progress dialog.
 * Mode 1 reloads the leaderboard and shows or hides the moderation view from the user's
 * participation. Any other mode fills the screen from a loaded campaign. The first non-null
 * campaign makes that branch register a mode-1 instance on the view model's participation data, so
 * participation handling starts only after campaign details are shown.
 */
package unnamed

import android.view.View

import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.authentication.Once
import `in`.co.caltazo.caltazo.challenges.fragment.CampaignDetailsFragment
import `in`.co.caltazo.caltazo.core.data.models.TaskResult
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignParticipationWithUser
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignWinnerCutoffRank

class CampaignDetailsObserver(
    private val mode: Int,
    private val fragment: CampaignDetailsFragment,
) : (Any?) -> Unit {

    /**
     * Set by the campaign branch so this instance attaches the participation observer at most
     * once, even when the campaign is emitted repeatedly.
     */
    private var participationObserved = false

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val deleteCampaignEvent = value as Once<TaskResult<Campaign>>?
                val deleteCampaignTask = deleteCampaignEvent?.getContentIfNotHandled()
                when (deleteCampaignTask) {
                    is TaskResult.Loading -> fragment.showProgressDialog(false)
                    is TaskResult.Error -> fragment.dismissProgressDialog()
                    is TaskResult.Success -> fragment.dismissProgressDialog()
                    else -> Unit
                }
            }

            1 -> {
                val activeUserParticipationWithUser = value as CampaignParticipationWithUser?
                fragment.loadLeaderboard()
                // A null participation leaves the moderation view's visibility as it was.
                if (activeUserParticipationWithUser != null) {
                    val moderationStatus = activeUserParticipationWithUser.moderationStatus
                    if (moderationStatus == null) {
                        fragment.demotionOrPromotionViewHolder.viewBinding.root.visibility = View.GONE
                    } else {
                        fragment.demotionOrPromotionViewHolder.viewBinding.root.visibility = View.VISIBLE
                        fragment.demotionOrPromotionViewHolder.bind(
                            moderationStatus,
                            activeUserParticipationWithUser.moderationReason!!,
                        )
                    }
                }
            }

            else -> {
                val campaign = value as Campaign?
                if (campaign != null) {
                    fragment.winnerCutoffRank = CampaignWinnerCutoffRank(campaign.winnerCutoffRank)
                    with(fragment.viewBinding) {
                        // Pull-to-refresh and the winning-chance and entries-left labels are
                        // enabled only after a non-null campaign arrives.
                        swipeRefreshLayout.isEnabled = true
                        textViewCampaignWinningPercent.visibility = View.VISIBLE
                        textViewCampaignEntriesLeft.visibility = View.VISIBLE
                        textViewCampaignEntriesLeft.text = fragment.getString(R.string.entries_left)
                        textViewCampaignWinningPercent.text = fragment.getString(R.string.winning_chances)
                    }

                    // State and details are read from the view model's nonNullCampaign, not from
                    // the emitted value.
                    fragment.updateCampaignState(fragment.challengeViewModel.nonNullCampaign.campaignState)
                    fragment.updateCampaignDetails(fragment.challengeViewModel.nonNullCampaign)
                    fragment.setupClickListeners()
                    if (!participationObserved) {
                        participationObserved = true
                        // Observing with the fragment's view lifecycle owner detaches this
                        // observer when the fragment's view is destroyed.
                        fragment.challengeViewModel.activeUserParticipation.observe(
                            fragment.viewLifecycleOwner,
                            LiveDataObserver(10, CampaignDetailsObserver(1, fragment))
                        )
                    }
                }
            }
        }
    }
}
