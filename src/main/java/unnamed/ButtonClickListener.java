/*
 * One click listener class serves several owners, chosen by the owner's runtime type and by kind.
 * The checks run in order. A sponsor profile editor is dismissed and nothing else runs. An
 * AddRankDialog hands off to FileSelectorIconClickListener.pickDocument. Separately, kind 1 with
 * any DialogFragment owner closes it and passes an invalid-session call to the application.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.core.app.InvalidSessionListener;
import in.co.caltazo.caltazo.myvalue.dialogs.AddRankDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddRankDialog: the document field picks the proof document.
 * Kind 1, GuestUserBottomSheet: "log in or sign up" closes the sheet and opens sign-in.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Checked first and followed by a return, so this owner never reaches the checks below.
        if (owner instanceof SponsorEditProfessionalDialog) {
            // the sponsor editor's toolbar close: edits are dropped
            ((SponsorEditProfessionalDialog) owner).dismiss();
            return;
        }
        // There is no return after this branch, so the kind check below still runs for this owner.
        if (owner instanceof AddRankDialog) {
            FileSelectorIconClickListener.pickDocument((AddRankDialog) owner, 449);
        }
        if (kind == 1 && owner instanceof DialogFragment) {
            // GuestUserBottomSheet: "log in or sign up" closes the sheet and opens sign-in.
            DialogFragment sheet = (DialogFragment) owner;
            // The application context is taken before the dismiss, while the fragment is attached;
            // requireContext throws when it is not.
            Context appContext = sheet.requireContext().getApplicationContext();
            sheet.dismissAllowingStateLoss();
            // The session callback reaches the Application only when it implements
            // InvalidSessionListener; otherwise the click just closes the sheet.
            if (appContext instanceof InvalidSessionListener) {
                ((InvalidSessionListener) appContext).onInvalidSession();
            }
        }
    }
}
