/*
 * Dispatches a click and a sport-picker result on the runtime type of the owner: an
 * add-achievement dialog, a video player dialog or the job-creation screen. For the job screen,
 * onClick opens the multiple sport picker seeded with a copy of the activity's selectedSports and
 * passes this object as the pick listener. The picker's answer then comes back to onPick, which
 * rewrites that same list and redraws the sports row. All state lives on the owner; this object
 * only holds the reference.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.editprofiles.AddAchievementDialog;
import in.co.caltazo.caltazo.ui.userprofile.professionalProfiles.models.common.AchievementModel;
import in.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment;

import android.view.View;

import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener shared by several screens; the owner picks the action.
 * CreateJobActivity: the select-sports button opens the sport picker, and the picked sports become
 * the job's sports.
 */
public class ActivityClickListener2 implements View.OnClickListener, SportPicker.SportPickerMultiplePickListener {
    /**
     * Checked with instanceof on every call; an owner of any other type makes onClick and onPick
     * do nothing.
     */
    public final Object owner;
    public final int kind;

    public ActivityClickListener2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof AddAchievementDialog) {
            // the profile's add-achievement dialog: submit hands the entry to its listener
            AddAchievementDialog dialog = (AddAchievementDialog) owner;
            // The listener gets the three fields as strings, in title, description, date order.
            if (dialog.completeListener != null) dialog.completeListener.onComplete(new AchievementModel(String.valueOf(dialog.titleField.getText()),
                    String.valueOf(dialog.descriptionField.getText()), String.valueOf(dialog.dateField.getText())));
            // The dialog closes whether or not a listener was set, so a submit with no listener
            // drops the entry.
            dialog.dismiss();
            return;
        }
        if (owner instanceof VideoPlayerDialogFragment) {
            // the video popup's close icon
            ((VideoPlayerDialogFragment) owner).dismiss();
            return;
        }
        if (owner instanceof CreateJobActivity) {
            CreateJobActivity activity = (CreateJobActivity) owner;
            // A copy seeds the picker, so the activity's list changes only in onPick.
            SportPicker.displayMultiplePicker(activity.getSupportFragmentManager(),
                    new ArrayList<>(activity.selectedSports), this);
        }
    }

    @Override
    public void onClearAll() {
        // Clearing is handled as picking nothing, so the list empties and the heading hides.
        onPick(new ArrayList<>());
    }

    @Override
    public void onPick(List<String> selectedItems) {
        if (owner instanceof CreateJobActivity) {
            CreateJobActivity activity = (CreateJobActivity) owner;
            // Clear then addAll replaces the contents of the same list object that onClick copies
            // and the job submit reads.
            activity.selectedSports.clear();
            activity.selectedSports.addAll(selectedItems);
            activity.sportsRecycler.setItems(Sport.Companion.fromCodes(activity.selectedSports));
            // For example, two picked sports show the heading, while none hides it with GONE so it
            // takes no space.
            activity.sportsHeading.setVisibility(selectedItems.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
