/*
 * Chooses the click's action from the owner's runtime type, checked in a fixed order so the first
 * match wins. The AddExperienceDialog branch builds an ExperienceModel from four text fields and
 * the type code, ChatActivity reuses ProfilePicClickListener's profile opener, CreateJobActivity
 * finishes, and ProfileViewFragment shows an explanatory alert. Any other owner makes the click do
 * nothing.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddExperienceDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.ExperienceModel;
import android.app.AlertDialog;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.profile_views.ui.ProfileViewFragment;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateJobActivity: the toolbar's navigation button closes the form.
 * ProfileViewFragment: the info icon explains the list.
 */
public class InfoClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public InfoClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AddExperienceDialog) {
            // the profile's add-experience dialog: submit hands the entry, with the picked type's code, to its listener
            AddExperienceDialog dialog = (AddExperienceDialog) owner;
            // Without a completeListener the hand-off is skipped, but the dialog still closes
            // below, so the entered values are dropped.
            if (dialog.completeListener != null) dialog.completeListener.onComplete(new ExperienceModel(String.valueOf(dialog.entityField.getText()),
                    String.valueOf(dialog.roleField.getText()), String.valueOf(dialog.fromField.getText()), String.valueOf(dialog.toField.getText()), dialog.typeCode));
            dialog.dismiss();
            return;
        }
        if (owner instanceof in.co.caltazo.caltazo.chats.ChatActivity) {
            // ChatActivity: the other user's name opens their profile, as the picture does.
            ProfilePicClickListener.openProfile((in.co.caltazo.caltazo.chats.ChatActivity) owner);
            return;
        }
        // The ProfileViewFragment alert takes the clicked view's context, and its OK button has no
        // listener, so tapping it only closes the alert.
        if (owner instanceof CreateJobActivity) {
            ((CreateJobActivity) owner).finish();
        } else if (owner instanceof ProfileViewFragment) {
            // the profile views screen's info icon: what the list shows
            new AlertDialog.Builder(v.getContext())
                    .setTitle(R.string.profile_view_activity_action_bar_title)
                    .setMessage(R.string.profile_view_info_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }
    }
}
