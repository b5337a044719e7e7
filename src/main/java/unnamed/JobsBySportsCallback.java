/*
 * Applies one page of the horizontal list on the job detail screen, with isSelfJob picking the
 * branch. The user's own job appends job requests and moves the request paging fields. Any other
 * job appends jobs and moves the suggestion paging fields. Afterwards the list and its label show
 * only if the list in use has items, and the label text follows the branch.
 */
package unnamed;

import android.view.View;

import java.util.List;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

/**
 * DetailedJobActivity: one page of the horizontal list, by the job's sports. On the user's own job
 * the items are job requests; otherwise they are other jobs (the shown job itself is left out).
 * The list shows once it has items.
 */
public class JobsBySportsCallback<T> implements OnPaginationCompleteListener<List<T>> {
    public final DetailedJobActivity activity;

    public JobsBySportsCallback(DetailedJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(List<T> data, Integer currentPage, Integer nextPage, Integer totalPages,
                           Exception error, Integer pageSize) {
        // Errors and null data are dropped without notice, so the list keeps what it has and the
        // paging fields stay unchanged.
        if (activity.isFinishing() || activity.isDestroyed() || error != null || data == null) return;
        int added = 0;
        if (activity.isSelfJob) {
            activity.requestsPage = currentPage;
            activity.hasMoreRequests = nextPage != null;
            int start = activity.requestItems.size();
            for (T item : data) activity.requestItems.add((JobRequestItemModel) item);
            // Every request in the page is kept, so the insert count equals the page size.
            added = data.size();
            activity.requestAdapter.notifyItemRangeInserted(start, added);
        } else {
            activity.suggestionsPage = currentPage;
            activity.hasMoreJobs = nextPage != null;
            int start = activity.jobItems.size();
            for (T item : data) {
                JobItemModel job = (JobItemModel) item;
                // The job already on screen is skipped and not counted, so added can be smaller
                // than the page: a page of 5 that holds the shown job adds 4 rows, at start to
                // start+3.
                if (job.get_id() != null && job.get_id().equals(activity.jobId)) continue;
                activity.jobItems.add(job);
                added++;
            }
            // The range uses added rather than data.size(), so it matches the rows actually
            // inserted; with 0 added, nothing is inserted.
            activity.jobAdapter.notifyItemRangeInserted(start, added);
        }
        // Visibility checks the whole list, so an empty later page never hides rows from earlier
        // pages.
        boolean any = activity.isSelfJob ? !activity.requestItems.isEmpty() : !activity.jobItems.isEmpty();
        activity.suggestionsList.setVisibility(any ? View.VISIBLE : View.GONE);
        activity.suggestedRequestsLabel.setVisibility(any ? View.VISIBLE : View.GONE);
        activity.suggestedRequestsLabel.setText(activity.isSelfJob
                ? R.string.detailed_job_activity_label_suggested_requests : R.string.detailed_job_activity_label_similar_jobs);
    }
}
