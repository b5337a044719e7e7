/*
 * One click listener that serves several unrelated screens. The runtime type of the owner chooses
 * the action; the types are tested in a fixed order and each branch returns. An owner of none of
 * these types makes the click do nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.authenticationv2.ui.OtpVerificationDialogFragment;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;
import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateEventActivity: the start date's end icon opens the date picker too.
 */
public class ToolbarNavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ToolbarNavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Because each branch returns, at most one action runs per click, even if an owner matched
        // more than one type.
        if (owner instanceof AcademyEditProfessionalDialog) {
            // the academy editor's evening "to" time icon
            ((AcademyEditProfessionalDialog) owner).pickTime(((AcademyEditProfessionalDialog) owner).eveningToField);
            return;
        }
        if (owner instanceof OtpVerificationDialogFragment) {
            // The v2 OTP dialog's "edit email or phone": back to the form.
            ((OtpVerificationDialogFragment) owner).dismiss();
            return;
        }
        if (owner instanceof EditAchievementsFragment) {
            // "add achievement" on the achievements step
            EditAchievementsFragment fragment = (EditAchievementsFragment) owner;
            // The dialog is shown on the fragment's child fragment manager, so its lifetime
            // follows this fragment; no tag is given.
            new AddAchievementDialog(fragment).show(fragment.getChildFragmentManager(), null);
            return;
        }
        if (owner instanceof CreateEventActivity) {
            // Delegates to the end-date listener's shared routine, aimed at the start-date field.
            EndDatePickerListener.pickDate((CreateEventActivity) owner, ((CreateEventActivity) owner).startDateEdit);
        }
    }
}
