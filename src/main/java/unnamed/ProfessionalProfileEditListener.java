/*
 * The constructor picks one of two unrelated roles. The listener role forwards a load error
 * message. The fragment role saves a sponsor profile edited in the dialog. Each constructor leaves
 * the other role's field null.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.SponsorProfessionalProfileFragment;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.OnEditCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.SponsorProfileModel;

/**
 * ValuationAPI.loadFbData failure: hands the error message to the listener.
 * SponsorProfessionalProfileFragment: the edit dialog's profile is saved on the server, then replaces the one shown.
 */
public class ProfessionalProfileEditListener implements APIHelper.onAPIErrorListener, OnEditCompleteListener<SponsorProfileModel> {
    public final ValuationAPI.onLoadFbDataListener listener;
    public final SponsorProfessionalProfileFragment fragment;

    /**
     * Error role. Here onEditComplete returns at once, because fragment is null.
     */
    public ProfessionalProfileEditListener(ValuationAPI.onLoadFbDataListener listener) {
        this.listener = listener;
        this.fragment = null;
    }

    public ProfessionalProfileEditListener(SponsorProfessionalProfileFragment fragment) {
        this.listener = null;
        this.fragment = fragment;
    }

    @Override
    public void onEditComplete(SponsorProfileModel page) {
        // Returns outside the edit role, when the dialog gave no profile, or once the fragment has
        // detached.
        if (fragment == null || page == null || !fragment.isAdded()) return;
        // The screen changes only after the server confirms the save, so a failed save leaves the
        // old profile shown.
        fragment.updateDetailsOnServer(page, (saved, result) -> {
            // isAdded is checked again because the fragment may detach while the request runs. The
            // edited page is shown, not the server's result.
            if (saved && fragment.isAdded()) fragment.updateUI(page);
        });
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        // The data argument is always null here, so only the message describes the failure.
        listener.onLoadFbData(e.getMessage(), null);
    }
}
