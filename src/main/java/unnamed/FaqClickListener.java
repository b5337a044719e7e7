/*
 * The action depends on the runtime type of owner. The branches are tried in order and each
 * matching one returns, so an owner that matches none does nothing. The pay branch ends in the
 * Razorpay checkout, and the editor branches end by dismissing their dialog. pickBackgroundImage
 * serves both create screens, taking the aspect ratios from whichever one it receives.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;
import java.util.ArrayList;
import android.app.Activity;
import android.view.View;

import com.razorpay.Checkout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.askme.ui.AskMeActivity;
import in.co.caltazo.caltazo.askme.ui.AskMeLandingFragment;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FilePickerIntents;
import in.co.caltazo.caltazo.payments.v1.BillingActivity;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the add-image button picks the background image.
 * GeneralEventAdapter card: the more button shows or hides the card's extra section.
 */
public class FaqClickListener implements View.OnClickListener {
    /**
     * The request code CreateEventActivity and CreateJobActivity read the picked image under.
     */
    public static final int PICK_BACKGROUND_IMAGE = 416;

    public final Object owner;
    public final int kind;

    public FaqClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Opens the file picker for one image in the screen's aspect ratios.
     */
    public static void pickBackgroundImage(Activity activity) {
        // Any activity other than CreateJobActivity is cast to CreateEventActivity, so only these
        // two screens may be passed; any other type throws ClassCastException.
        FilePickerActivity.AspectRatio[] aspectRatios = activity instanceof CreateJobActivity
                ? ((CreateJobActivity) activity).aspectRatios : ((CreateEventActivity) activity).aspectRatios;
        // The picked image comes back through the activity's onActivityResult under
        // PICK_BACKGROUND_IMAGE.
        activity.startActivityForResult(FilePickerIntents.getStartIntent(activity,
                FilePickerActivity.PickerMode.PICK_IMAGE, new FilePickerActivity.PickImageRequest(aspectRatios)),
                PICK_BACKGROUND_IMAGE);
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AcademyEditProfessionalDialog) {
            // the academy editor's toolbar close: edits are dropped
            ((AcademyEditProfessionalDialog) owner).dismiss();
            return;
        }
        if (owner instanceof SponsorEditProfessionalDialog) {
            // the sponsor editor's submit: the form as a new profile goes to the listener
            SponsorEditProfessionalDialog dialog = (SponsorEditProfessionalDialog) owner;
            // This is a fresh profile, not the one being edited, so any field the form does not
            // cover keeps the value a new SponsorProfileModel starts with.
            SponsorProfileModel profile = new SponsorProfileModel();
            profile.setContactDetails(String.valueOf(dialog.emailInput.getText()), String.valueOf(dialog.mobileNumberInput.getText()), String.valueOf(dialog.websiteInput.getText()));
            profile.setSocialMediaLinks(String.valueOf(dialog.facebookInput.getText()), String.valueOf(dialog.instagramInput.getText()), String.valueOf(dialog.whatsAppInput.getText()));
            // Both lists are copied, so later edits to the dialog's lists do not change the
            // profile that was handed out.
            profile.setNeedsFromAthleteList(new ArrayList<>(dialog.addedNeeds));
            profile.setHighlightedProductList(new ArrayList<SponsorProfileModel.HighlightedProduct>(dialog.highlightedProducts));
            // With no edit listener the profile is dropped, but the dialog still closes.
            if (dialog.editListener != null) dialog.editListener.onEditComplete(profile);
            dialog.dismiss();
            return;
        }
        if (owner instanceof BillingActivity) {
            // BillingActivity's pay button: the bill's final amount through the Razorpay checkout,
            // which answers through the activity's payment result callbacks
            BillingActivity activity = (BillingActivity) owner;
            JSONObject options = new JSONObject();
            // A JSONException while building the options returns before the checkout opens, so the
            // click does nothing.
            try {
                options.put("name", activity.getString(R.string.app_name));
                options.put("description", activity.cartItem.getItemTitle());
                options.put("currency", "INR");
                // The amount is rounded up to a whole rupee and then expressed in paise: a final
                // amount of 499.5 gives 500.0 and then 50000.0.
                options.put("amount", Math.ceil(activity.cart.getFinalAmount()) * 100);
                options.put("notes", new JSONObject().put("order_id", activity.orderId));
            } catch (JSONException e) {
                return;
            }
            Checkout checkout = new Checkout();
            // The checkout key is read from a string resource.
            checkout.setKeyID(activity.getString(R.string.RAZOR_PAY_API_KEY));
            checkout.open(activity, options);
            return;
        }
        if (owner instanceof AskMeLandingFragment) {
            // "see all questions" on the Ask-Me home: every topic
            AskMeLandingFragment fragment = (AskMeLandingFragment) owner;
            // The literal All is passed as the topic.
            fragment.startActivity(AskMeActivity.Companion.getStartIntent(fragment.requireContext(), "All"));
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.authenticationv2.ui.OtherUserCategoryRedirectDialog) {
            // The redirect dialog's "continue as athlete" label: stops the redirect to the form and closes the dialog.
            in.co.caltazo.caltazo.authenticationv2.ui.OtherUserCategoryRedirectDialog dialog = (in.co.caltazo.caltazo.authenticationv2.ui.OtherUserCategoryRedirectDialog) owner;
            // The timer is cancelled before dismissing, so its pending redirect no longer fires.
            // dismissAllowingStateLoss also works after the dialog's state has been saved.
            dialog.getTimer().cancel();
            dialog.dismissAllowingStateLoss();
            return;
        }
        if (owner instanceof CreateEventActivity) {
            pickBackgroundImage((CreateEventActivity) owner);
        } else if (owner instanceof GeneralEventAdapter.ViewHolder) {
            View extra = ((GeneralEventAdapter.ViewHolder) owner).extraLayout;
            // Only VISIBLE hides the section; GONE and INVISIBLE both show it, so the first tap on
            // a hidden section opens it.
            extra.setVisibility(extra.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
