/*
 * Takes the profile returned by the edit dialog and asks the fragment to save it on the server.
 * The screen is redrawn with it only after the save reports success.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.CoachProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.OnEditCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.CoachProfileModel;

/**
 * CoachProfessionalProfileFragment: the edit dialog's profile is saved on the server, then replaces the one shown; a cancelled edit (null)
 * leaves the screen as it was.
 */
public class CoachUpdateCallback implements OnEditCompleteListener<CoachProfileModel> {
    public final CoachProfessionalProfileFragment fragment;

    public CoachUpdateCallback(CoachProfessionalProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditComplete(CoachProfileModel page) {
        if (page == null || !fragment.isAdded()) return;
        fragment.updateDetailsOnServer(page, (saved, result) -> {
            // Attachment is checked again because the fragment can leave the screen while the save
            // runs. A failed save keeps the old profile shown, and the profile drawn is the edited
            // page, not the save's result.
            if (saved && fragment.isAdded()) fragment.updateUI(page);
        });
    }
}
