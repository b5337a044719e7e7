/*
 * Click and sport-picker callback shared by several screens. onClick tests the owner's runtime
 * type in the order written and returns after the first match, so at most one branch acts. For
 * CreateEventActivity this object is also handed to the sport picker as its callback, so onPick
 * and onClearAll write the result back into that activity's selectedSports list and its sports
 * views.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.payments.v1.BillingActivity;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the select-sports button opens the sport picker, and the picked sports
 * become the event's sports.
 */
public class CouponIconClickListener implements View.OnClickListener, SportPicker.SportPickerMultiplePickListener {
    public final Object owner;
    public final int kind;

    public CouponIconClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AcademyEditProfessionalDialog) {
            // the academy editor's morning "to" time icon
            ((AcademyEditProfessionalDialog) owner).pickTime(((AcademyEditProfessionalDialog) owner).morningToField);
            return;
        }
        if (owner instanceof OtpVerificationDialogFragment) {
            // The v2 OTP dialog's contact support label.
            OtpVerificationDialogFragment fragment = (OtpVerificationDialogFragment) owner;
            in.co.caltazo.caltazo.util.IntentUtils.startContactSupportIntent(fragment.requireContext(), fragment.getScreenName(), null, null);
            return;
        }
        if (owner instanceof BillingActivity) {
            // BillingActivity's coupon field: a valid coupon's discount goes on the bill
            BillingActivity activity = (BillingActivity) owner;
            // A null editable counts as empty and the code is trimmed, so a blank or all-space
            // field sends no request.
            String code = activity.couponEditText.getText() == null ? "" : activity.couponEditText.getText().toString().trim();
            if (code.isEmpty()) return;
            activity.paymentsApi.verifyAndGetCoupon(code, (coupon, error) -> {
                // The reply can arrive after the screen has started closing; in that case nothing
                // on it is touched.
                if (activity.isFinishing()) return;
                // A request error, a missing coupon or one without a percent discount all show the
                // invalid-coupon message and remove any discount applied earlier, so an older
                // discount does not stay on the cart.
                if (error != null || coupon == null || coupon.getPercentDiscount() == null) {
                    activity.couponLayout.setError(activity.getString(R.string.billing_coupon_invalid));
                    activity.cart.removeDiscount();
                    return;
                }
                // Clearing the error before applying the discount removes a message left from an
                // earlier bad code.
                activity.couponLayout.setError(null);
                activity.cart.setPercentDiscount(coupon.getPercentDiscount());
            });
            return;
        }
        if (owner instanceof CreateEventActivity) {
            CreateEventActivity activity = (CreateEventActivity) owner;
            // The picker gets a copy of the current selection, so selectedSports itself changes
            // only when onPick writes the result back.
            SportPicker.displayMultiplePicker(activity.getSupportFragmentManager(),
                    new ArrayList<>(activity.selectedSports), this);
        }
    }

    @Override
    public void onClearAll() {
        // Clear all is handled as a pick of nothing: the list empties and the heading hides.
        onPick(new ArrayList<>());
    }

    @Override
    public void onPick(List<String> selectedItems) {
        if (owner instanceof CreateEventActivity) {
            CreateEventActivity activity = (CreateEventActivity) owner;
            // The list is cleared and refilled in place rather than replaced. Example: picking two
            // codes leaves exactly those two, the recycler shows their Sport values and the
            // heading becomes visible; an empty pick hides the heading.
            activity.selectedSports.clear();
            activity.selectedSports.addAll(selectedItems);
            activity.sportsRecycler.setItems(Sport.Companion.fromCodes(activity.selectedSports));
            activity.sportsHeading.setVisibility(selectedItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
