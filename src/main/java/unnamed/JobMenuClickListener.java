/*
 * Shares a job card's link as plain text through the system app chooser. The link is built from
 * the job id and placed into the share-text string resource.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_jobs.adapters.viewHolder.GeneralJobItemViewHolder;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

/**
 * The menu button of a job card: shares a link to the job.
 */
public class JobMenuClickListener implements View.OnClickListener {
    public final GeneralJobItemViewHolder holder;
    public final Context context;
    public final JobItemModel job;

    public JobMenuClickListener(GeneralJobItemViewHolder holder, Context context, JobItemModel job) {
        this.holder = holder;
        this.context = context;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The resource is a format string that takes the link as its one argument; String.format
        // fills it using the default locale.
        intent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.detailed_job_activity_share_text),
                "https://links.share-host.example/sports-jobs/details?jid=" + job.get_id()));
        // A null title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(intent, null));
    }
}
