/*
 * Opens the detail screen for one of the viewing user's own jobs. is_self is always true here, so
 * no users are compared as in JobCardClickListener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

/**
 * A tap on one of the user's own jobs opens its details as the poster sees them (with the job
 * requests for its sports).
 */
public class JobItemCardClickListener implements View.OnClickListener {
    public final Context context;
    public final JobItemModel job;

    public JobItemCardClickListener(int kind, Context context, JobItemModel job) {
        this.context = context;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, DetailedJobActivity.class);
        intent.putExtra("jobId", job.get_id());
        intent.putExtra("is_self", true);
        context.startActivity(intent);
    }
}
