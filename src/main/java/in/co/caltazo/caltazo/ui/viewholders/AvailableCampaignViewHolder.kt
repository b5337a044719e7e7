/*
 * Binds one CampaignMinified into an available-campaign list row: cover image, title, optional
 * reward amount and a participation label whose text, colours and enabled state depend first on
 * the fee and then on the campaign state. The state text itself is handed to
 * CampaignStateViewHolder, while the state branches here only adjust the label and dimming.
 * Because rows are recycled, bind always calls reset first so that views shown only for some
 * campaigns start hidden. Click handling for the row and the label is given to
 * AvailableCampaignClickListener instances created on every bind.
 */
package `in`.co.caltazo.caltazo.ui.viewholders

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified
import `in`.co.caltazo.caltazo.core.data.models.campaigns.CampaignState
import `in`.co.caltazo.caltazo.databinding.LayoutCampaignAvailableCampaignItemBinding
import unnamed.AvailableCampaignClickListener

/**
 * Holds interface for showing available campaigns, subtypes for camapigns included
 * @param viewBinding Databinding
 * @param listener Listening item and button clicks
 * @see LayoutCampaignAvailableCampaignItemBinding
 */
class AvailableCampaignViewHolder(
    val viewBinding: LayoutCampaignAvailableCampaignItemBinding,
    val listener: AvailableCampaignItemListener
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * The plain background is used for fee, free, view and entry-closed labels; only the
     * Participated state switches to the active background below.
     */
    private val backgroundRes = R.drawable.background_rounded_blue
    private val activeBackgroundRes = R.drawable.background_active_rounded_blue

    /**
     * The context and the colours below are resolved once per holder; the colours are read with a
     * null theme.
     */
    private val context = viewBinding.root.context

    private val whiteColor =
        ResourcesCompat.getColor(context.resources, R.color.white, null)
    private val secondaryColor =
        ResourcesCompat.getColor(context.resources, R.color.colorSecondary, null)

    /**
     * Wraps the state text view so that bind can pass each campaign's state to it.
     */
    private val stateViewHolder = CampaignStateViewHolder(viewBinding.textLabelCampaignState)

    /**
     * bind function sets texts and label texts with design variations.
     * @param campaign Campaign object
     */
    fun bind(campaign: CampaignMinified) {
        // Must run before any visibility change below, since bind only ever sets these views to
        // VISIBLE and never hides them again.
        reset()
        val campaignState = campaign.campaignState
        viewBinding.run {
            Glide.with(imageAuthorProfilePic)
                .load(campaign.displayPictureUri)
                .placeholder(R.drawable.drawable_challenge)
                .into(imageAuthorProfilePic)

            textCampaignTitle.text = campaign.title

            // Only a positive reward is shown, for example 500.0 gives "₹ 500"; %.0f rounds, so
            // 499.6 also shows "₹ 500". Zero or less leaves the view INVISIBLE from reset.
            if (campaign.totalRewardAmount > 0)
                textCampaignWinningAmount.run {
                    text = "₹ %.0f".format(campaign.totalRewardAmount)
                    visibility = View.VISIBLE
                }

            // Shared by ResultAnnounced (only when the user has not participated) and
            // ResultPending; it replaces whatever fee or free text was set just before.
            fun showViewLabel() {
                textParticipationLabel.setBackgroundResource(backgroundRes)
                textParticipationLabel.text = context.getString(R.string.label_view)
                textParticipationLabel.setTextColor(whiteColor)
            }

            if (campaign.participationFeeAmount > 0) {
                // The label shows the GST-inclusive fee, not participationFeeAmount; the formatted
                // resource string is then parsed as HTML.
                val participationFee = campaign.GSTInclusiveFee
                textParticipationLabel.run {
                    setBackgroundResource(backgroundRes)
                    text = HtmlCompat.fromHtml(
                        context.getString(
                            R.string.string_campaign_available_participation_amount_format
                        ).format(participationFee), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    setTextColor(whiteColor)
                }
            } else {
                // Free and prizes/results label
                textLabelFreeAndResults.run {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.campaign_label_free)
                }

                textParticipationLabel.run {
                    setTextColor(whiteColor)
                    setBackgroundResource(backgroundRes)
                    text = HtmlCompat.fromHtml(
                        context.getString(R.string.string_campaign_available_participation_for_free_label),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }

            stateViewHolder.updateCurrentState(campaignState)

            // Runs after the fee label is set, so these branches can override it. ComingSoon and
            // ParticipationEnded disable and dim the label, the others enable it at full opacity.
            // A state that matches no branch changes neither enabled nor alpha, so the values from
            // the previously bound item remain.
            when (campaignState) {
                is CampaignState.ComingSoon -> {
                    textParticipationLabel.isEnabled = false
                    textParticipationLabel.alpha = 0.5f
                    imageAuthorProfilePic.alpha = 0.5f
                }
                is CampaignState.Live -> {
                    textParticipationLabel.isEnabled = true
                    textParticipationLabel.alpha = 1f
                    imageAuthorProfilePic.alpha = 1f
                }
                is CampaignState.ParticipationEnded -> {
                    textParticipationLabel.isEnabled = false
                    textParticipationLabel.alpha = 0.5f
                    imageAuthorProfilePic.alpha = 0.5f
                    textParticipationLabel.run {
                        setBackgroundResource(backgroundRes)
                        text = context.getString(R.string.label_entry_closed)
                        setTextColor(whiteColor)
                    }
                }

                is CampaignState.Participated -> {
                    textParticipationLabel.isEnabled = true
                    textParticipationLabel.alpha = 1f
                    imageAuthorProfilePic.alpha = 1f
                    textParticipationLabel.run {
                        setBackgroundResource(activeBackgroundRes)
                        text = context.getString(R.string.label_joined_w_check)
                        setTextColor(secondaryColor)
                    }
                }

                is CampaignState.ResultAnnounced -> {
                    textParticipationLabel.isEnabled = true
                    textParticipationLabel.alpha = 1f
                    imageAuthorProfilePic.alpha = 1f
                    // A participant in a finished campaign keeps the fee or free text set above.
                    if (!campaign.haveUserParticipated) showViewLabel()
                }

                is CampaignState.ResultPending -> {
                    textParticipationLabel.isEnabled = true
                    textParticipationLabel.alpha = 1f
                    imageAuthorProfilePic.alpha = 1f
                    showViewLabel()
                }

                else -> {
                    // Do Nothing
                }
            }

            // Both listeners are created anew on each bind with the current state and campaign;
            // they differ only by the last argument, 0 for the row and 1 for the label.
            root.setOnClickListener(
                AvailableCampaignClickListener(
                    campaignState, this@AvailableCampaignViewHolder, campaign, 0
                )
            )

            textParticipationLabel.setOnClickListener(
                AvailableCampaignClickListener(
                    campaignState, this@AvailableCampaignViewHolder, campaign, 1
                )
            )
        }
    }

    /**
     * reset() function hides the free label and the winning amount before binding
     */
    fun reset() {
        viewBinding.run {
            textLabelFreeAndResults.visibility = View.GONE
            // INVISIBLE keeps the amount's layout space, while the free label uses GONE and
            // collapses.
            textCampaignWinningAmount.visibility = View.INVISIBLE
        }
    }

    /**
     * Listener interface:
     * @see AvailableCampaignClickListener
     */
    interface AvailableCampaignItemListener {

        /**
         * When any portion of view except 'View Campaign' Text label is clicked
         * @param adapterPosition position of clicked item in adapter
         * @param campaign a lighter Campaign instance with details necessary for showing UI elements
         * @see AvailableCampaignClickListener
         */
        fun onAvailableCampaignItemClick(adapterPosition: Int, campaign: CampaignMinified)

        /**
         * When 'View Campaign' button is clicked
         * @param campaign a lighter Campaign instance with details necessary for showing UI elements
         * @see AvailableCampaignClickListener
         */
        fun onAvailableCampaignButtonClick(campaign: CampaignMinified)
    }
}
