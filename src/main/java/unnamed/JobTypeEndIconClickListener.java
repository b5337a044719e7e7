/*
 * Opens the job type choice dialog when the job type field's end icon is tapped.
 * JobTypeSelectionListener then fills the field with the type picked.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * CreateJobActivity: the job type's end icon opens the job type choices.
 */
public class JobTypeEndIconClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;

    public JobTypeEndIconClickListener(CreateJobActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showJobTypeDialog();
    }
}
