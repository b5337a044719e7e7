/*
 * Dialog item callback. which indexes the items array given here, so that array must list the same
 * entries in the same order as the dialog's choices.
 */
package unnamed;

import android.content.DialogInterface;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * CreateJobActivity: the chosen CTC fills its field.
 */
public class CtcSelectionListener implements DialogInterface.OnClickListener {
    public final CreateJobActivity activity;
    public final String[] items;

    public CtcSelectionListener(CreateJobActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.jobCtcEdit.setText(items[which]);
        // Clearing the error drops any earlier validation message now that the field holds a
        // value.
        activity.jobCtcEdit.setError(null);
    }
}
