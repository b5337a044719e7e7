/*
 * At tap time takes the holder's current adapter and position and passes that position, with the
 * job captured when the listener was built, to the adapter's listener; with no adapter or position
 * -1, the tap is ignored.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.adapters.MyJobsAdapter;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

/**
 * The delete button of one of the user's jobs: hands the job and its row to the adapter's listener.
 */
public class DeleteJobClickListener implements View.OnClickListener {
    public final MyJobsAdapter.ViewHolder holder;
    public final JobItemModel job;

    public DeleteJobClickListener(MyJobsAdapter.ViewHolder holder, JobItemModel job, int kind) {
        this.holder = holder;
        this.job = job;
    }

    @Override
    public void onClick(View v) {
        MyJobsAdapter adapter = (MyJobsAdapter) holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (adapter != null && position >= 0) adapter.listener.onDeleteJobClick(position, job);
    }
}
