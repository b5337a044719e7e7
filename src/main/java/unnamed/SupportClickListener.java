/*
 * The runtime type of owner selects one of two branches, and an owner of any other type gets no
 * reaction.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddHighLightedProductDialog;
import android.view.View;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AthleteDataRepresentationActivity: "pay now" pays for the open contract at the athlete's value.
 */
public class SupportClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SupportClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof SponsorEditProfessionalDialog) {
            // the sponsor editor's "add product": the new product shows first and goes out on submit
            SponsorEditProfessionalDialog dialog = (SponsorEditProfessionalDialog) owner;
            new AddHighLightedProductDialog(null, (product, error) -> {
                // A null product leaves the product list and the edit flag unchanged.
                if (product == null) return;
                dialog.highlightedProducts.add(0, product);
                dialog.showHighlightedProduct(product);
                dialog.productEdited = true;
            }).show(dialog.getChildFragmentManager(), null);
            return;
        }
        if (owner instanceof AthleteDataRepresentationActivity) {
            AthleteDataRepresentationActivity activity = (AthleteDataRepresentationActivity) owner;
            // Paying needs an open contract and a known athlete value; if either is missing, the
            // generic error toast is shown.
            if (activity.contractId == null || activity.athleteProfile == null || activity.athleteProfile.value == null) {
                Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
            }
            // value is a String parsed as a double, so "1500" becomes 1500.0, while text that is
            // not a number throws NumberFormatException here.
            AthleteDataRepresentationActivity.startPayment(activity, Double.parseDouble(activity.athleteProfile.value));
        }
    }
}
