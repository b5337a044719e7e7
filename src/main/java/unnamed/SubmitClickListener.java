/*
 * Picks one click action by the owner's runtime type: the academy profile editor's submit, the
 * chat send icon, the forgot password submit and the achievement document picker. The academy path
 * builds a new profile from the form, turning number fields into nullable values and checked boxes
 * into timing entries, then passes the profile on and closes the editor.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AcademyEditProfessionalDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AcademyProfileModel;
import kotlin.text.StringsKt;
import java.util.List;
import java.util.ArrayList;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.ForgotPasswordFragment;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;
import in.co.caltazo.caltazo.R;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddAchievementDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddAchievementDialog: the document field's end icon picks the proof document.
 */
public class SubmitClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SubmitClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AcademyEditProfessionalDialog) {
            // the academy editor's submit: the form as a new profile goes to the listener
            submitAcademy((AcademyEditProfessionalDialog) owner);
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.chats.ChatActivity) {
            // ChatActivity: the message field's send icon sends the typed text; an empty field shows an error.
            in.co.caltazo.caltazo.chats.ChatActivity chat = (in.co.caltazo.caltazo.chats.ChatActivity) owner;
            // Trimmed so a message of only spaces counts as empty; a sent message carries the type
            // "text".
            String text = String.valueOf(chat.messageInput.getText()).trim();
            if (text.isEmpty()) chat.messageInputLayout.setError("Type a message");
            else chat.sendMessage(text, "text");
            return;
        }
        if (owner instanceof ForgotPasswordFragment) {
            // The forgot password submit: a valid email is verified by OTP before the new password.
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) owner;
            ((InputCredentialsWidget) fragment.requireView().findViewById(R.id.credentials_validator))
                    .validate(new ForgotPasswordFragment.ValidationSuccessListener(fragment));
            return;
        }
        if (owner instanceof AddAchievementDialog) {
            FileSelectorIconClickListener.pickDocument((AddAchievementDialog) owner, 962);
        }
    }

    private static void submitAcademy(AcademyEditProfessionalDialog dialog) {
        AcademyProfileModel profile = new AcademyProfileModel();
        // A blank or non-numeric entry becomes null rather than 0: "12" gives 12, while "12a"
        // gives null.
        profile.setNumCoaches(StringsKt.toIntOrNull(SubmitAchievementClickListener.text(dialog.numCoachesField)));
        profile.setMinAge(StringsKt.toIntOrNull(SubmitAchievementClickListener.text(dialog.minAgeField)));
        profile.setMaxAge(StringsKt.toIntOrNull(SubmitAchievementClickListener.text(dialog.maxAgeField)));
        // Fees parse the same way as doubles, for example "499.5" gives 499.5 and an empty field
        // gives null.
        profile.setMembershipFee(StringsKt.toDoubleOrNull(SubmitAchievementClickListener.text(dialog.membershipFeeField)));
        profile.setMonthlyFee(StringsKt.toDoubleOrNull(SubmitAchievementClickListener.text(dialog.monthlyFeeField)));
        profile.setGroundBookingFee(StringsKt.toDoubleOrNull(SubmitAchievementClickListener.text(dialog.groundBookingFeeField)));
        // Timing type: 0 = all day, 1 = morning, 2 = evening, as the dialog reads them back
        List<AcademyProfileModel.Timings> timings = new ArrayList<>();
        // Several boxes can be checked together; all day carries no times, while morning and
        // evening take their from and to text exactly as typed.
        if (dialog.allDayCheckBox.isChecked()) timings.add(new AcademyProfileModel.Timings(0, null, null));
        if (dialog.morningCheckBox.isChecked()) timings.add(new AcademyProfileModel.Timings(1,
                SubmitAchievementClickListener.text(dialog.morningFromField), SubmitAchievementClickListener.text(dialog.morningToField)));
        if (dialog.eveningCheckBox.isChecked()) timings.add(new AcademyProfileModel.Timings(2,
                SubmitAchievementClickListener.text(dialog.eveningFromField), SubmitAchievementClickListener.text(dialog.eveningToField)));
        profile.setTimingsList(timings);
        // Copied into a new list, so later changes to the dialog's days do not reach the profile.
        profile.setDaysOpen(new ArrayList<Integer>(dialog.daysOpen));
        profile.setFacilitiesList(dialog.facilitiesRecycler.getStringList());
        profile.setContactDetails(SubmitAchievementClickListener.text(dialog.emailField),
                SubmitAchievementClickListener.text(dialog.mobileField), SubmitAchievementClickListener.text(dialog.websiteField));
        // Without a listener the dialog still closes and the built profile is discarded.
        if (dialog.completeListener != null) dialog.completeListener.onEditComplete(profile);
        dialog.dismiss();
    }
}
