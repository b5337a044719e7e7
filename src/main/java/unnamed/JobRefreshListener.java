/*
 * Reloads the shown job when the detail screen is pulled down, leaving the display of progress to
 * loadJob.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;

/**
 * DetailedJobActivity pull-to-refresh: loads the job again (its progress dialog shows the load,
 * so the refresh spinner stops at once).
 */
public class JobRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DetailedJobActivity activity;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public JobRefreshListener(DetailedJobActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped before loading starts, because this listener is never told when
        // the load ends.
        swipeRefreshLayout.setRefreshing(false);
        activity.loadJob();
    }
}
