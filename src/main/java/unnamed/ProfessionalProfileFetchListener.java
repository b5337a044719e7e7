/*
 * Finishes loading a sponsor's professional profile. It hides the progress bar whatever the
 * outcome, then draws the profile only on success.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.SponsorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.UserProfessionalProfileInterface;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;

/**
 * SponsorProfessionalProfileFragment: the loaded professional profile fills the screen; a failed load leaves it empty.
 */
public class ProfessionalProfileFetchListener implements UserProfessionalProfileInterface.OnCompleteListener<SponsorProfileModel> {
    public final SponsorProfessionalProfileFragment fragment;
    public final int kind;

    public ProfessionalProfileFetchListener(SponsorProfessionalProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(boolean isSuccess, SponsorProfileModel result) {
        // A result after the fragment has detached is dropped, progress bar included, since its
        // views are gone.
        if (!fragment.isAdded()) return;
        // Hidden before the success check, so a failed load does not leave the spinner running
        // over the empty screen.
        fragment.progressBar.setVisibility(View.GONE);
        // A success without a model counts as a failure.
        if (isSuccess && result != null) fragment.updateUI(result);
    }
}
