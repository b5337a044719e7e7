/*
 * Subclass edit dialogs call provideExperienceDialog or provideAchievementDialog from their add
 * buttons. Each method builds the add dialog with no initial entry, shows it at once and hands
 * back the live Dialog. The add dialog's callback is filtered, so the listener hears only of a
 * non-null entry. A callback with a null entry never reaches it, whatever the error.
 */
package in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.ui.picker.SinglePickListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;

/**
 * Base of the professional profile edit dialogs with experience and achievement lists: their add
 * buttons open the add dialogs, and each saved entry goes to the given listener.
 */
public abstract class AbstractEditProfessionalDialog extends DialogFragment {

    public final Dialog provideExperienceDialog(@NonNull SinglePickListener<ExperienceModel> listener) {
        // requireContext throws if the fragment is not attached, so call these methods only while
        // it is.
        Dialog dialog = new AddExperienceDialog(requireContext(), null, (experience, error) -> {
            if (experience != null) listener.onPick(experience);
        });
        // The dialog is already showing when it is returned; the caller only needs to keep or
        // dismiss it.
        dialog.show();
        return dialog;
    }

    public final Dialog provideAchievementDialog(@NonNull SinglePickListener<AchievementModel> listener) {
        Dialog dialog = new AddAchievementDialog(requireContext(), null, (achievement, error) -> {
            if (achievement != null) listener.onPick(achievement);
        });
        dialog.show();
        return dialog;
    }
}
