/*
 * Handles the result of posting a job from the create-job form, closing the progress dialog first.
 * On failure it toasts and leaves the form open for another try. On success it toasts, sets
 * RESULT_OK for the caller and finishes the form.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

import java.util.ArrayList;

/**
 * CreateJobActivity: the answer to posting the job. The progress dialog closes; a posted job closes
 * the form, a failure keeps it for another try.
 */
public class JobCreatedCallback implements OnCompleteListener<String> {
    public final CreateJobActivity activity;
    public final ProgressDialog progressDialog;
    public final JobItemModel job;
    public final ArrayList<String> sports;

    public JobCreatedCallback(CreateJobActivity activity, ProgressDialog progressDialog, JobItemModel job,
                              ArrayList<String> sports) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.job = job;
        this.sports = sports;
    }

    @Override
    public void onComplete(String jobId, Throwable error) {
        // The dialog is dismissed whatever the outcome. The isAdded check skips a dialog that was
        // never shown or has already been removed, and allowing state loss lets the dismiss run
        // after the activity has saved its state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // A finishing activity gets no toast and no result.
        if (activity.isFinishing()) return;
        if (error != null) {
            Toast.makeText(activity, R.string.create_job_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, R.string.create_job_toast_created, Toast.LENGTH_SHORT).show();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
