/*
 * Ends the sending of a job request in CreateJobRequestActivity. The progress dialog closes
 * whatever the outcome. A failure shows a toast and leaves the form open; success shows a toast,
 * sets RESULT_OK and finishes the activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.CreateJobRequestActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

/**
 * CreateJobRequestActivity: the answer to sending the job request. The progress dialog closes; a
 * sent request closes the form, a failure keeps it for another try.
 */
public class ReferralCodeUseCallback implements OnCompleteListener<String> {
    public final CreateJobRequestActivity activity;
    public final ProgressDialog progressDialog;
    public final JobRequestItemModel request;

    public ReferralCodeUseCallback(CreateJobRequestActivity activity, ProgressDialog progressDialog,
                                   JobRequestItemModel request, int kind) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.request = request;
    }

    @Override
    public void onComplete(String requestId, Throwable error) {
        // The dialog is dismissed before the finishing check, so it closes even when the activity
        // is already going away; the isAdded check skips a dialog that is not attached.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // A finishing activity gets no toast and no result.
        if (activity.isFinishing()) return;
        // Only error decides the outcome. requestId is not checked, so a null id with no error
        // still counts as sent.
        if (error != null) {
            Toast.makeText(activity, R.string.create_job_request_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, R.string.create_job_request_toast_sent, Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the screen that started this form that a request went out; a failed send
        // never sets a result.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
