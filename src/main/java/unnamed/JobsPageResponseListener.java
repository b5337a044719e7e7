/*
 * Applies one page of all job posts to AllJobPostsFragment, clearing loading first. On error it
 * shows a dismissable error and steps currentPage back. On success it records the page, the total
 * pages and the last-page flag, then appends the jobs.
 */
package unnamed;

import android.view.View;

import java.util.List;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.AllJobPostsFragment;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;

/**
 * AllJobPostsFragment: one page of all job posts arrived (or failed). The page is appended to the
 * list, and the paging fields tell the scroll listener whether more pages follow.
 */
public class JobsPageResponseListener implements OnPaginationCompleteListener<List<JobItemModel>> {
    public final AllJobPostsFragment fragment;

    public JobsPageResponseListener(AllJobPostsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(List<JobItemModel> data, Integer currentPage, Integer nextPage, Integer totalPages,
                           Exception error, Integer pageSize) {
        fragment.loading = false;
        // loading is cleared before this check, so it never stays set when the view is gone.
        if (fragment.getView() == null) return;
        fragment.refreshLayout.setRefreshing(false);
        fragment.shimmerLayout.setVisibility(View.GONE);
        if (error != null) {
            fragment.errorViewHolder.showDismissableErrorView(fragment.container, error);
            // Stepping back undoes a currentPage that was set to the requested page before the
            // request. JobsRefreshListener sets 1 and requests it, so a failed refresh leaves
            // currentPage at 0.
            fragment.currentPage--;
            return;
        }
        fragment.errorViewHolder.hide(fragment.container);
        fragment.currentPage = currentPage;
        // A response without a total keeps the previous totalPages.
        if (totalPages != null) fragment.totalPages = totalPages;
        fragment.lastPage = nextPage == null;
        // start is read before addAll, so the notification covers only the new rows: 20 jobs plus
        // a page of 10 notifies positions 20 to 29.
        int start = fragment.jobs.size();
        fragment.jobs.addAll(data);
        fragment.adapter.notifyItemRangeInserted(start, data.size());
        // The empty heading shows only when the whole list is empty, not just this page.
        if (fragment.jobs.isEmpty()) {
            fragment.errorViewHolder.showDismissable(fragment.container,
                    fragment.getString(R.string.sports_jobs_empty_list_heading), null);
        }
    }
}
