/*
 * Opens the job detail screen for a tapped job strip, starting it from the holder's context. Only
 * the job id is passed; unlike the job card listeners, no is_self extra is set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.JobStripViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

/**
 * A tap on a job strip opens the job's details.
 */
public class JobStripClickListener implements View.OnClickListener {
    public final JobStripViewHolder holder;
    public final JobItemModel job;

    public JobStripClickListener(JobStripViewHolder holder, JobItemModel job) {
        this.holder = holder;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.context, DetailedJobActivity.class);
        intent.putExtra("jobId", job.get_id());
        holder.context.startActivity(intent);
    }
}
