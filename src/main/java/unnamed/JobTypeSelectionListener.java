/*
 * Copies the tapped dialog item into the job type field; which indexes the same array the dialog
 * was built from.
 */
package unnamed;

import android.content.DialogInterface;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * CreateJobActivity: the chosen job type fills its field.
 */
public class JobTypeSelectionListener implements DialogInterface.OnClickListener {
    public final CreateJobActivity activity;
    public final String[] items;

    public JobTypeSelectionListener(CreateJobActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.jobTypeEdit.setText(items[which]);
        // Clearing the error removes any earlier validation message once a type is chosen.
        activity.jobTypeEdit.setError(null);
    }
}
