/*
 * Opens the job detail screen for a tapped job card, passing the job id and whether the viewing
 * user posted it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.GeneralJobItemViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

/**
 * A tap on a job card opens the job's details; a job the viewing user posted opens as its poster
 * sees it.
 */
public class JobCardClickListener implements View.OnClickListener {
    public final GeneralJobItemViewHolder holder;
    public final Context context;
    public final JobItemModel job;

    public JobCardClickListener(GeneralJobItemViewHolder holder, Context context, JobItemModel job) {
        this.holder = holder;
        this.context = context;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, DetailedJobActivity.class);
        intent.putExtra("jobId", job.get_id());
        // is_self is true only when the holder has a user, the job has a poster and their ids are
        // equal. A missing user or poster gives false, so the screen opens in the viewer's mode.
        intent.putExtra("is_self", holder.user != null && job.getPostedBy() != null
                && holder.user.getId().equals(job.getPostedBy().getId()));
        context.startActivity(intent);
    }
}
