/*
 * One listener serves two lists on DetailedJobActivity, switched by isSelfJob. It increments the
 * matching page counter and clears the matching has-more flag before fetching, so isLastPage
 * reports true and no further page is requested until something sets that flag again.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

/**
 * DetailedJobActivity: asks for the next page of the horizontal list (requests on the user's own
 * job, other jobs otherwise) when it is scrolled to its end.
 */
public class SuggestionsScrollListener extends PaginationScrollListener {
    public final DetailedJobActivity activity;

    public SuggestionsScrollListener(DetailedJobActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMoreItems() {
        // No page is requested before a job is loaded.
        if (activity.job == null) return;
        if (activity.isSelfJob) {
            activity.requestsPage++;
            activity.hasMoreRequests = false;
            // The toString() of the job's sports is sent as the query, and JobsBySportsCallback
            // receives the result.
            activity.jobsApi.getJobRequestForSports(activity.job.getSports().toString(), activity.requestsPage,
                    new JobsBySportsCallback<JobRequestItemModel>(activity));
        } else {
            activity.suggestionsPage++;
            activity.hasMoreJobs = false;
            activity.loadSuggestedJobs();
        }
    }

    @Override
    public boolean isLastPage() {
        return activity.isSelfJob ? !activity.hasMoreRequests : !activity.hasMoreJobs;
    }

    @Override
    public boolean isLoading() {
        // Always false: repeated requests are held back by clearing hasMoreRequests or hasMoreJobs
        // instead.
        return false;
    }
}
