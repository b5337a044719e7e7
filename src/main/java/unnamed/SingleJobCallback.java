/*
 * Receives the result of loading one job and writes it into DetailedJobActivity, much as the event
 * callback does but with job fields. After filling the views it restarts the horizontal list at
 * its first page, choosing job requests or other jobs by the activity's isSelfJob flag. The
 * backing list is cleared and the adapter notified before the new load, so rows from an earlier
 * load do not mix with the new page.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

/**
 * DetailedJobActivity: the loaded job. The progress dialog closes and the job fills the screen.
 * Then the horizontal list loads: for the user's own job the requests of people offering its
 * sports, otherwise other jobs in its sports.
 */
public class SingleJobCallback implements OnCompleteListener<JobItemModel> {
    public final DetailedJobActivity activity;
    public final ProgressDialog progressDialog;

    public SingleJobCallback(DetailedJobActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete(JobItemModel job, Throwable error) {
        // Closed on every outcome, with state loss allowed because the load can end after the
        // activity saved its state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // A finishing or destroyed activity drops the result before Glide or any view is used.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (error != null || job == null) {
            Toast.makeText(activity, R.string.sports_job_load_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept on the activity so its other handlers can read the loaded job.
        activity.job = job;
        Glide.with(activity).load(job.getInteractiveContentUrl()).placeholder(R.drawable.event_back)
                .into(activity.jobImage);
        activity.jobTitleText.setText(job.getTitle());
        // Without a structured address the free-text location is shown; otherwise city, state and
        // country are joined with commas.
        if (job.getAddress() == null) {
            activity.jobLocationText.setText(job.getLocation());
        } else {
            activity.jobLocationText.setText(String.format("%s, %s, %s", job.getAddress().getCity(),
                    job.getAddress().getState(), job.getAddress().getCountry()));
        }
        activity.jobCtcText.setText(job.getCtc());
        activity.jobTypeText.setText(job.getJobType());
        if (job.getSports() != null && !job.getSports().isEmpty()) {
            activity.sportsHeadingText.setVisibility(View.VISIBLE);
            activity.sportsRecycler.setVisibility(View.VISIBLE);
            activity.sportsRecycler.setItems(Sport.Companion.fromCodes(job.getSports()));
        } else {
            activity.sportsHeadingText.setVisibility(View.GONE);
            activity.sportsRecycler.setVisibility(View.GONE);
        }
        activity.descriptionText.setText(job.getDescription());
        User author = job.getPostedBy();
        if (author != null) {
            activity.authorNameText.setText(author.getName());
            // The email shown is the job's contact email, not one taken from the poster's profile.
            activity.authorEmailText.setText(job.getContactEmail());
            Glide.with(activity).load(author.getProfilePic() == null ? null : author.getProfilePic().url())
                    .placeholder(R.drawable.icon_avatar_user).into(activity.authorProfileImage);
        }

        // A job with no sports has nothing to match on, so neither list is loaded.
        if (job.getSports() == null || job.getSports().isEmpty()) return;
        if (activity.isSelfJob) {
            // Paging restarts at 1 and JobsBySportsCallback receives the activity so it can add
            // the returned page.
            activity.requestsPage = 1;
            activity.requestItems.clear();
            activity.requestAdapter.notifyDataSetChanged();
            // The sports list is sent in its toString form together with the page number.
            activity.jobsApi.getJobRequestForSports(job.getSports().toString(), activity.requestsPage,
                    new JobsBySportsCallback<JobRequestItemModel>(activity));
        } else {
            activity.suggestionsPage = 1;
            activity.jobItems.clear();
            activity.jobAdapter.notifyDataSetChanged();
            activity.loadSuggestedJobs();
        }
    }
}
