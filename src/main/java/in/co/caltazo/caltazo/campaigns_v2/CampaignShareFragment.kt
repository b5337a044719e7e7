/*
 * Shows one campaign's title and two share buttons, reading the campaign from the fragment's
 * arguments whenever it is needed. It must be made with newInstance, because the campaign property
 * throws when its argument is missing. Both buttons log the same analytics event before sharing,
 * and the WhatsApp one falls back to the plain link share when no banner intent can be built.
 */
package `in`.co.caltazo.caltazo.campaigns_v2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import `in`.co.caltazo.caltazo.R
import `in`.co.caltazo.caltazo.core.app.Analytics
import `in`.co.caltazo.caltazo.core.data.models.campaigns.Campaign
import `in`.co.caltazo.caltazo.util.DeepLinkUtil
import `in`.co.caltazo.caltazo.util.IntentUtils

/**
 * Shares one campaign: on WhatsApp with its banner, or its link through any app.
 */
class CampaignShareFragment : Fragment() {

    /**
     * A getter, not a stored field, so each read unparcels the argument again; API 33 and later
     * use the typed getParcelable, older ones the deprecated untyped call.
     */
    private val campaign: Campaign
        get() = (if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(KEY_CAMPAIGN, Campaign::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(KEY_CAMPAIGN)
        })!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_campaign_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.text_view_campaign_share_title).text = campaign.title
        ViewCompat.requireViewById<View>(view, R.id.button_share_whatsapp).setOnClickListener {
            Analytics.sponsorshipCampaignShare()
            // startActivity returns Unit, so the ?: fallback runs only when getCampaignShareIntent
            // returns null.
            IntentUtils.getCampaignShareIntent(
                requireContext(), campaign.defaultBannerUri, DeepLinkUtil.genCampaignShareLink(campaign._id)
            )?.let { startActivity(it) } ?: IntentUtils.startCampaignShareIntent(requireContext(), campaign._id)
        }
        ViewCompat.requireViewById<View>(view, R.id.button_share_link).setOnClickListener {
            Analytics.sponsorshipCampaignShare()
            IntentUtils.startCampaignShareIntent(requireContext(), campaign._id)
        }
    }

    companion object {
        private const val KEY_CAMPAIGN = "x-campaign"

        fun newInstance(campaign: Campaign): CampaignShareFragment =
            CampaignShareFragment().apply { arguments = bundleOf(KEY_CAMPAIGN to campaign) }
    }
}
