/*
 * Picks its action from the runtime type of owner, checking the sponsor editor first; an owner of
 * any other type makes the click do nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.SponsorEditProfessionalDialog;
import android.view.View;

import in.co.caltazo.caltazo.myvalue.dialogs.AddRankDialog;

/**
 * Click listener shared by several screens; the owner picks the action.
 * AddRankDialog: the toolbar's close button dismisses the dialog.
 */
public class FollowButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FollowButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof SponsorEditProfessionalDialog) {
            // the sponsor editor's "add need": a blank row to type and tick
            ((SponsorEditProfessionalDialog) owner).addNeedRow();
            return;
        }
        if (owner instanceof AddRankDialog) {
            ((AddRankDialog) owner).dismiss();
        }
    }
}
