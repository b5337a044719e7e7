/*
 * Chains the edit dialog's result to a server save through updateDetailsOnServer, and only a reply
 * reporting saved makes the fragment show the edited profile.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.DoctorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.OnEditCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.DoctorProfileModel;

/**
 * DoctorProfessionalProfileFragment: the edit dialog's profile is saved on the server, then replaces the one shown; a cancelled edit (null)
 * leaves the screen as it was.
 */
public class DoctorUpdateCallback implements OnEditCompleteListener<DoctorProfileModel> {
    public final DoctorProfessionalProfileFragment fragment;

    public DoctorUpdateCallback(DoctorProfessionalProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEditComplete(DoctorProfileModel page) {
        if (page == null || !fragment.isAdded()) return;
        fragment.updateDetailsOnServer(page, (saved, result) -> {
            // Checked again because the fragment may have been detached while the save ran; the
            // profile shown is the edited one sent, not the result passed back.
            if (saved && fragment.isAdded()) fragment.updateUI(page);
        });
    }
}
