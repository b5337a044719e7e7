/*
 * Routes four callback kinds on the owner's runtime type: toolbar menu clicks, image-upload
 * results, pull-to-refresh and an activity result. The job-creation path spans several calls.
 * onMenuItemClick reads and checks the form into this object's fields, then either posts at once
 * or starts an upload with this object as the UploadListener. onUploadSuccess later posts using
 * those stored fields plus the returned URL, and onUploadError only reports. The fields must
 * therefore be filled before any upload callback runs, and a second submit during an upload
 * overwrites them.
 */
package unnamed;

import android.net.Uri;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.ProfileRelated.Address;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.AuthenticationFlowEntryFragment;
import in.co.caltazo.caltazo.core.aws.S3Folder;
import in.co.caltazo.caltazo.core.aws.S3Manager;
import in.co.caltazo.caltazo.core.aws.UploadListener;
import in.co.caltazo.caltazo.profile_views.ui.ProfileViewFragment;
import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;

import java.util.ArrayList;

/**
 * Handler shared by several screens; the owner picks the action.
 * CreateJobActivity: the toolbar's submit item. The form is checked; a picked background image is
 * uploaded first, and the job is then posted with the image's URL.
 */
public class ActivityResultHandler implements Toolbar.OnMenuItemClickListener, UploadListener, SwipeRefreshLayout.OnRefreshListener,
        ActivityResultCallback<ActivityResult> {
    /**
     * Decides by instanceof which behaviour each callback takes; the upload callbacks instead
     * assume a CreateJobActivity owner.
     */
    public final Object owner;
    public final int kind;

    // CreateJobActivity: the checked form, kept while the background image uploads.
    public String title, type, ctc, phone, email, description;
    public ArrayList<String> sports;
    public Address address;

    public ActivityResultHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * ProfileViewFragment: a pull on the list loads the views again from the last 7 days.
     */
    @Override
    public void onRefresh() {
        if (owner instanceof ProfileViewFragment) ((ProfileViewFragment) owner).loadProfileViews(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false leaves other items and non-job owners to other handlers; from here on
        // the submit is reported as handled even when checks fail.
        if (!(owner instanceof CreateJobActivity) || item.getItemId() != R.id.ac_submit) return false;
        CreateJobActivity activity = (CreateJobActivity) owner;
        title = MenuItemClickListener.text(activity.titleEdit);
        type = MenuItemClickListener.text(activity.jobTypeEdit);
        ctc = MenuItemClickListener.text(activity.jobCtcEdit);
        phone = MenuItemClickListener.text(activity.phoneEdit);
        email = MenuItemClickListener.text(activity.emailEdit);
        description = MenuItemClickListener.text(activity.descriptionEdit);
        // A snapshot, so picks made while an upload runs don't change what gets posted.
        sports = new ArrayList<>(activity.selectedSports);
        String required = activity.getString(R.string.create_event_error_required);
        boolean valid = true;
        // Every check runs rather than stopping at the first failure, so all bad fields show their
        // error at once.
        if (title.isEmpty()) { activity.titleEdit.setError(required); valid = false; }
        if (type.isEmpty()) { activity.jobTypeEdit.setError(required); valid = false; }
        if (ctc.isEmpty()) { activity.jobCtcEdit.setError(required); valid = false; }
        if (phone.isEmpty()) { activity.phoneEdit.setError(required); valid = false; }
        // Email is pattern-matched instead of checked for emptiness, so an empty email fails with
        // the email message, not the required one.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            activity.emailEdit.setError(activity.getString(R.string.create_job_error_email));
            valid = false;
        }
        if (description.isEmpty()) { activity.descriptionEdit.setError(required); valid = false; }
        if (sports.isEmpty()) {
            activity.sportsHeading.setError(activity.getString(R.string.create_event_error_select_sports));
            valid = false;
        }
        // Nothing is posted and no address is read while any field is invalid.
        if (!valid) return true;
        address = activity.addressHolder.getAddress();

        Uri image = activity.imageUri;
        // No image picked: the job is posted at once with a null image URL.
        if (image == null) {
            activity.createJob(title, sports, type, ctc, phone, email, description, address, null);
        } else {
            // The progress dialog opened here is closed in onUploadSuccess or onUploadError.
            activity.showProgressDialog();
            // Uploads into the event-images folder; the result arrives through this object's
            // upload callbacks.
            S3Manager.INSTANCE.uploadImageFile(activity, image, S3Folder.EVENT_IMAGES, this);
        }
        return true;
    }

    @Override
    public void onUploadSuccess(String url) {
        // The cast relies on the upload having been started from the job screen, as
        // onMenuItemClick does.
        CreateJobActivity activity = (CreateJobActivity) owner;
        // View and dialog work is posted to the UI thread, since this callback may come from the
        // upload's thread.
        activity.runOnUiThread(() -> {
            activity.dismissProgressDialog();
            activity.createJob(title, sports, type, ctc, phone, email, description, address, url);
        });
    }

    @Override
    public void onUploadError(Throwable exception) {
        CreateJobActivity activity = (CreateJobActivity) owner;
        activity.runOnUiThread(() -> {
            // The stored form is kept, so submitting again re-reads the fields and retries the
            // upload.
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.create_event_toast_image_upload_failed, Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Progress is not shown; the progress dialog stays until success or error.
     */
    @Override
    public void onUploadProgressChange(Double percentCompleted) {
    }

    /**
     * AuthenticationFlowEntryFragment: the account picked in the sign-in hint picker goes into the
     * credentials field, which then validates it.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        // Only an OK result with data is handled; a cancelled picker leaves the field as it was.
        if (!(owner instanceof AuthenticationFlowEntryFragment) || result.getResultCode() != android.app.Activity.RESULT_OK
                || result.getData() == null) return;
        com.google.android.gms.auth.api.credentials.Credential credential =
                result.getData().getParcelableExtra(com.google.android.gms.auth.api.credentials.Credential.EXTRA_KEY);
        android.view.View view = ((AuthenticationFlowEntryFragment) owner).getView();
        // The view check covers a result that arrives after the fragment's view is gone.
        if (credential == null || view == null) return;
        ((InputCredentialsWidget) view.findViewById(R.id.credentials_validator)).setInputText(credential.getId());
    }
}
