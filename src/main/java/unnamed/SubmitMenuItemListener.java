/*
 * Serves as both the toolbar item handler and the upload listener for the resume. onMenuItemClick
 * checks the input and builds the request into the request field, and onUploadSuccess later
 * completes that same object. The upload callbacks therefore act on the request built by the last
 * valid submit.
 */
package unnamed;

import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Folder;
import in.co.caltazo.caltazo.core.aws.UploadListener;
import in.co.caltazo.caltazo.core.media.FileUtilsV2;
import in.co.caltazo.caltazo.sports_jobs.CreateJobRequestActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

import java.util.ArrayList;

/**
 * CreateJobRequestActivity: the toolbar's submit item. The contact details and preferred sports are
 * checked; a picked resume is uploaded first, and the request is then sent with the resume's link.
 */
public class SubmitMenuItemListener implements Toolbar.OnMenuItemClickListener, UploadListener {
    public final CreateJobRequestActivity activity;
    /**
     * Kept between the click and the upload callbacks, and replaced on each valid submit.
     */
    public JobRequestItemModel request;

    public SubmitMenuItemListener(CreateJobRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves every other menu item unhandled by this listener.
        if (item.getItemId() != R.id.ac_submit) return false;
        String email = MenuItemClickListener.text(activity.emailEdit);
        String phone = MenuItemClickListener.text(activity.phoneEdit);
        // All three checks run even after one fails, so every error shows at once. Old errors are
        // cleared first, so fields that are now correct lose their message.
        boolean valid = true;
        activity.emailLayout.setError(null);
        activity.phoneLayout.setError(null);
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailLayout.setError(activity.getString(R.string.create_job_error_email));
            valid = false;
        }
        if (!Patterns.PHONE.matcher(phone).matches()) {
            activity.phoneLayout.setError(activity.getString(R.string.create_job_request_error_phone));
            valid = false;
        }
        if (activity.preferredSports.isEmpty()) {
            Toast.makeText(activity, R.string.create_event_error_select_sports, Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // The click is consumed even when nothing is sent.
        if (!valid) return true;
        request = new JobRequestItemModel();
        request.setContactEmail(email);
        request.setContactPhone(phone);
        // The sports are copied into a new list, so later changes to the activity's selection do
        // not alter the request.
        request.setPreferredSports(new ArrayList<String>(activity.preferredSports));
        // Both the flag and the uri are needed; otherwise the request goes out without a resume
        // link.
        if (activity.resumeSelected && activity.resumeUri != null) {
            activity.showProgressDialog();
            // This listener receives the result, and the progress dialog stays up until one of its
            // callbacks dismisses it.
            activity.s3Manager.uploadFile(activity, activity.resumeUri, S3Folder.USER_ATHLETE_DOCUMENTS,
                    FileUtilsV2.FileType.DOCUMENTS, this);
        } else {
            activity.submitJobRequest(request);
        }
        return true;
    }

    @Override
    public void onUploadSuccess(String url) {
        // The UI work is run on the main thread in case the upload callback arrives on another
        // thread.
        activity.runOnUiThread(() -> {
            activity.dismissProgressDialog();
            request.setResumeLink(url);
            activity.submitJobRequest(request);
        });
    }

    @Override
    public void onUploadError(Throwable exception) {
        activity.runOnUiThread(() -> {
            activity.dismissProgressDialog();
            // After a failed upload the request is not sent. Tapping submit again builds a new
            // request and uploads again.
            Toast.makeText(activity, R.string.create_job_request_toast_resume_upload_failed, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onUploadProgressChange(Double percentCompleted) {
    }
}
