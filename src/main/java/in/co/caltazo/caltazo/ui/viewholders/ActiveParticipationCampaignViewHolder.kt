package `in`.co.caltazo.caltazo.ui.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignAndUserParticipation
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignAthleteParticipationRecyclerItemBinding
import `in`.co.caltazo.caltazo.ui.widget.InternalProgressView
import `in`.co.caltazo.caltazo.util.UIUtils
import kotlin.math.roundToInt

/**
 * ViewHolder class for showing paticipated campaigns for a user in Campaign section
 * @param viewBinding ViewHolder Databinding
 * @param listener Listening click and progress callbacks
 * @see LayoutCampaignAthleteParticipationRecyclerItemBinding
 */
class ActiveParticipationCampaignViewHolder(
    val viewBinding: LayoutCampaignAthleteParticipationRecyclerItemBinding,
    val listener: ActiveParticipationCampaignListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Padding does not depend on the bound campaign, so it is set once per holder here instead of
     * on every bind.
     */
    init {
        viewBinding.root.context.let {
            viewBinding.timeBasedProgress.setTextPadding(
                UIUtils.dpToPx(it, 8f).roundToInt(),
                0,
                UIUtils.dpToPx(it, 8f).roundToInt(),
                0
            )
        }
    }

    /**
     * bind function sets the texts and click listener for elements of ViewHolder
     * @param campaignAndUserParticipation Participation : Campaign pair object
     */
    fun bind(campaignAndUserParticipation: CampaignAndUserParticipation) {
        val campaign = campaignAndUserParticipation.campaign
        val participation = campaignAndUserParticipation.participation

        // Fresh for each bind, so a recycled holder never carries over a completed timer. The
        // progress callback and the button click listener share this variable.
        var hasProgressCallbackFired = false

        viewBinding.run {
            Glide.with(imageContestImage)
                .load(campaign.displayPictureUri)
                .placeholder(R.drawable.default_dp_campaign)
                .into(imageContestImage)

            textContestTitle.text = campaign.title
            textButtonCreatePost.setText(R.string.string_campaign_create_a_post_text_label)
            timeBasedProgress.startTimeBasedProgress(
                campaign.startsAtTimestamp,
                campaign.endsAtTimestamp,
                1000L,
                object : InternalProgressView.OnProgressCompleteListener {
                    // Switches the row to its ended labels and marks this binding complete. Button
                    // clicks after this point report isCompleted = true.
                    override fun onComplete(endTime: Long, statusTextView: TextView) {
                        statusTextView.setText(R.string.label_campaign_ended)
                        viewBinding.textButtonCreatePost.setText(R.string.label_view)
                        hasProgressCallbackFired = true
                        // adapterPosition is read when the callback fires, not at bind time, so it
                        // follows later moves of the item in the adapter.
                        listener.onProgressCompleted(adapterPosition, campaignAndUserParticipation)
                    }
                }
            )
            // Rounds to whole rupees with no decimals, e.g. 1499.6 shows as "₹1500".
            textCashPrize.text = "₹%.0f".format(campaign.totalRewardAmount)
            textWinners.text = "${campaign.winnerCutoffRank}"
            // A missing rank falls back to -1, shown as 0
            textUserRank.text = "%d".format((participation.userRank ?: -1) + 1)
            textUserPoints.text = "%.0f".format(participation.userPoints)

            // Listeners are replaced on every bind, so each click reports the item currently bound
            // rather than an earlier one.
            root.setOnClickListener {
                listener.onItemViewClick(adapterPosition, campaignAndUserParticipation)
            }

            textButtonCreatePost.setOnClickListener {
                listener.onCreatePostButtonClick(
                    adapterPosition,
                    campaignAndUserParticipation,
                    hasProgressCallbackFired
                )
            }
        }
    }

    /**
     * Interface for callback fired
     * onItemViewClick - when RecyclerView item is clicked
     * onCreatePostButtonClick - when 'Create Post' TextView is clicked
     * onProgressCompleted - when InternalProgressView callback fires
     * @see LayoutCampaignAthleteParticipationRecyclerItemBinding
     * @see InternalProgressView
     */
    interface ActiveParticipationCampaignListener {

        /**
         * Triggerred when RecyclerView View items's background layout is clicked
         * @param adapterPosition Adapter position of clicked View
         * @param campaignAndUserParticipation Participation : Campaign pair of clicked View
         */
        fun onItemViewClick(
            adapterPosition: Int,
            campaignAndUserParticipation: CampaignAndUserParticipation
        )

        /**
         * Triggerred when 'Create Post' text label is clicked
         * @param adapterPosition Adapter position of clicked View
         * @param campaignAndUserParticipation Participation : Campaign pair of clicked View
         * @param isCompleted whether it was clicked after the campaign's progress completed
         */
        fun onCreatePostButtonClick(
            adapterPosition: Int,
            campaignAndUserParticipation: CampaignAndUserParticipation,
            isCompleted: Boolean = false
        )

        /**
         * Triggerred when InternalProgressView's timer is complete
         * @param adapterPosition Adapter position of the View
         * @param campaignAndUserParticipation Participation : Campaign pair of the View
         * @see LayoutCampaignAthleteParticipationRecyclerItemBinding
         * @see InternalProgressView
         */
        fun onProgressCompleted(
            adapterPosition: Int, campaignAndUserParticipation: CampaignAndUserParticipation
        )
    }
}
