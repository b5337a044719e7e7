/*
 * Dispatches one click to whichever screen owns the listener, testing the owner's class in a fixed
 * order. The first match acts and returns. An owner of any other class makes the click do nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;
import in.co.caltazo.caltazo.myvalue.EditMyValueDataActivity;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the start date field opens a date picker.
 */
public class PickerCancelClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public PickerCancelClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Each branch casts owner to the class it has just tested, so the casts cannot fail.
        if (owner instanceof AcademyEditProfessionalDialog) {
            // the academy editor's evening "from" time icon
            ((AcademyEditProfessionalDialog) owner).pickTime(((AcademyEditProfessionalDialog) owner).eveningFromField);
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.ui.picker.sports.SportPicker) { ((in.co.caltazo.caltazo.ui.picker.sports.SportPicker) owner).dismiss(); return; } // the sport picker's cancel icon closes it
        if (owner instanceof OtpVerificationDialogFragment) {
            // The v2 OTP dialog's resend.
            OtpRequestResultKt.resendOtp((OtpVerificationDialogFragment) owner);
            return;
        }
        if (owner instanceof EditAchievementsFragment) {
            // "next" on the achievements step, the last one: the edit flow is done
            ((EditAchievementsFragment) owner).listener.onNextButtonPressed(EditMyValueDataActivity.FragmentType.PLAYER_ACHIEVEMENTS);
            return;
        }
        if (owner instanceof CreateEventActivity) {
            // The date picker is shared with EndDatePickerListener and is handed the start date
            // field here.
            EndDatePickerListener.pickDate((CreateEventActivity) owner, ((CreateEventActivity) owner).startDateEdit);
        }
    }
}
