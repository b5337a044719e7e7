/*
 * Receives the result of loading an athlete's professional profile and passes a successful one to
 * the fragment's updateUI.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.AthleteProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.UserProfessionalProfileInterface;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.AthleteProfileModel;

/**
 * AthleteProfessionalProfileFragment: the loaded professional profile fills the screen; a failed load leaves it empty.
 */
public class ProfessionalProfileCallback implements UserProfessionalProfileInterface.OnCompleteListener<AthleteProfileModel> {
    public final AthleteProfessionalProfileFragment fragment;
    public final int kind;

    public ProfessionalProfileCallback(AthleteProfessionalProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(boolean isSuccess, AthleteProfileModel result) {
        // A result that arrives after the fragment has detached is ignored, since its views are no
        // longer on screen.
        if (!fragment.isAdded()) return;
        // Needs both the success flag and a model. A success with no model is treated like a
        // failure, so the screen stays as it was.
        if (isSuccess && result != null) fragment.updateUI(result);
    }
}
