/*
 * Adapter callback for campaign rows on the question details screen; both of its events end in
 * CampaignActivity.startWithCampaignId with the campaign's id.
 */
package unnamed;

import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.campaigns_v2.CampaignActivity;
import in.co.caltazo.caltazo.core.data.models.campaigns.CampaignMinified;
import in.co.caltazo.caltazo.ui.adapters.CampaignListingsAdapter;

/**
 * A campaign listed on the question screen: either tap opens the campaign.
 */
public class CampaignClickCallback implements CampaignListingsAdapter.AvailableCampaignListener {
    public final AskMeQuestionDetailsActivity activity;

    public CampaignClickCallback(AskMeQuestionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailableCampaignItemClick(int adapterPosition, CampaignMinified campaign) {
        // The row tap reuses the button path and ignores the adapter position, so both actions
        // stay identical.
        onAvailableCampaignButtonClick(campaign);
    }

    @Override
    public void onAvailableCampaignButtonClick(CampaignMinified campaign) {
        // The activity is the context that opens the campaign screen; only the campaign's id is
        // passed on.
        CampaignActivity.Companion.startWithCampaignId(activity, campaign.get_id(), false);
    }
}
