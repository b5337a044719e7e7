/*
 * One click handler whose action depends on the owner's runtime type: picking the academy time,
 * deleting a sponsor product, creating an Ask-Me question, resetting the event image or expanding
 * an event card. The checks run in order and the first match acts. Owners of any other type make
 * the click do nothing.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.askme.ui.AskMeLandingFragment;
import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.askme.ui.CreateAndEditQuestionDialog;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import in.co.caltazo.caltazo.sports_events.adapters.MyEventsAdapterNew;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the remove-image button drops the picked background image.
 * MyEventsAdapterNew card: the more icon shows or hides the card's extra section.
 */
public class BillingActionListener implements View.OnClickListener {
    /**
     * Each click tests this with instanceof to pick the branch.
     */
    public final Object owner;
    public final int kind;

    public BillingActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AcademyEditProfessionalDialog) {
            // the academy editor's morning "from" time icon
            ((AcademyEditProfessionalDialog) owner).pickTime(((AcademyEditProfessionalDialog) owner).morningFromField);
            return;
        }
        if (owner instanceof SponsorEditProfessionalDialog) {
            // the sponsor editor's delete icon on the shown highlighted product: the next one, if any, shows instead
            SponsorEditProfessionalDialog dialog = (SponsorEditProfessionalDialog) owner;
            // Always removes the first product, the one on show. With three products, two remain
            // and the former second is shown; an empty list would throw IndexOutOfBoundsException.
            dialog.highlightedProducts.remove(0);
            if (dialog.highlightedProducts.isEmpty()) dialog.highlightedProductLayout.setVisibility(View.GONE);
            else dialog.showHighlightedProduct((SponsorProfileModel.HighlightedProduct) dialog.highlightedProducts.get(0));
            // Records that the product list was changed.
            dialog.productEdited = true;
            return;
        }
        if (owner instanceof AskMeLandingFragment) {
            // the Ask-Me home's FAB: ask a question, then see it on its own screen
            AskMeLandingFragment fragment = (AskMeLandingFragment) owner;
            // The callback receives the created question and opens its details by id.
            new CreateAndEditQuestionDialog(null, CreateAndEditQuestionDialog.MODE.CREATE, question -> {
                // The dialog can outlive the fragment's attachment; skipping a detached fragment
                // keeps requireContext from throwing.
                if (fragment.isAdded()) {
                    fragment.startActivity(AskMeQuestionDetailsActivity.getStartIntent(fragment.requireContext(), question.getId()));
                }
                // Returns Unit because the callback is a Kotlin function type called from Java.
                return kotlin.Unit.INSTANCE;
            }).show(fragment.getChildFragmentManager(), null);
            return;
        }
        if (owner instanceof CreateEventActivity) {
            ((CreateEventActivity) owner).resetBackgroundImage();
        } else if (owner instanceof MyEventsAdapterNew.ViewHolder) {
            View extra = ((MyEventsAdapterNew.ViewHolder) owner).extraContainer;
            // Toggles on every click: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
            extra.setVisibility(extra.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
