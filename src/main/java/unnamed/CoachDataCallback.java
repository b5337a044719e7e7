/*
 * Completes the coach profile load for its fragment. When the result arrives, the progress bar is
 * hidden, and a successful, non-null result is drawn on the screen.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.CoachProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.UserProfessionalProfileInterface;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.CoachProfileModel;

/**
 * CoachProfessionalProfileFragment: the loaded professional profile fills the screen; a failed load leaves it empty.
 */
public class CoachDataCallback implements UserProfessionalProfileInterface.OnCompleteListener<CoachProfileModel> {
    public final CoachProfessionalProfileFragment fragment;
    public final int kind;

    public CoachDataCallback(CoachProfessionalProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(boolean isSuccess, CoachProfileModel result) {
        // A fragment that is no longer attached is skipped entirely, so nothing touches views that
        // may no longer be shown.
        if (!fragment.isAdded()) return;
        fragment.progressBar.setVisibility(View.GONE);
        // A failure or a null result hides the spinner but draws nothing, leaving the current
        // content in place.
        if (isSuccess && result != null) fragment.updateUI(result);
    }
}
