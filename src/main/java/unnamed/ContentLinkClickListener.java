/*
 * Opens a highlighted product's click link from its row, starting the activity with the view
 * holder's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.SponsorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * A sponsor's highlighted product: its link button opens the product's click link.
 */
public class ContentLinkClickListener implements View.OnClickListener {
    public final SponsorProfessionalProfileFragment.HighlightedProductAdapter.HighlightedProductViewHolder holder;
    public final SponsorProfileModel.HighlightedProduct product;

    public ContentLinkClickListener(SponsorProfessionalProfileFragment.HighlightedProductAdapter.HighlightedProductViewHolder holder,
                                    SponsorProfileModel.HighlightedProduct product) {
        this.holder = holder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Intent intent = IntentUtils.getOpenLinkIntent(product.getClickLink());
        // A null intent from getOpenLinkIntent makes the click do nothing.
        if (intent != null) holder.context.startActivity(intent);
    }
}
