/*
 * Completes the profile load for the attached fragment: the progress bar hides on every outcome,
 * and views are filled only on success with a non-null profile.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.DoctorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.UserProfessionalProfileInterface;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.DoctorProfileModel;

/**
 * DoctorProfessionalProfileFragment: the loaded professional profile fills the screen; a failed load leaves it empty.
 */
public class DoctorDataCallback implements UserProfessionalProfileInterface.OnCompleteListener<DoctorProfileModel> {
    public final DoctorProfessionalProfileFragment fragment;
    public final int kind;

    public DoctorDataCallback(DoctorProfessionalProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(boolean isSuccess, DoctorProfileModel result) {
        // A reply after the fragment left its activity changes no views.
        if (!fragment.isAdded()) return;
        fragment.progressBar.setVisibility(View.GONE);
        // On failure or a null result nothing is filled, so the views keep their earlier state.
        if (isSuccess && result != null) fragment.updateUI(result);
    }
}
