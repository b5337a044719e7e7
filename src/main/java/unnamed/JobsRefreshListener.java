/*
 * Resets AllJobPostsFragment to page 1 with an empty list and requests that page. The fragment
 * stays marked as loading until JobsPageResponseListener answers.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.sports_jobs.AllJobPostsFragment;

/**
 * AllJobPostsFragment pull-to-refresh: reloads all job posts from the first page.
 */
public class JobsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllJobPostsFragment fragment;

    public JobsRefreshListener(AllJobPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.currentPage = 1;
        fragment.lastPage = false;
        fragment.jobs.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.loading = true;
        // currentPage already holds the page being requested; JobsPageResponseListener steps it
        // back by one if the request fails.
        fragment.jobsApi.getAllJobs(fragment.currentPage, new JobsPageResponseListener(fragment, AllJobPostsFragment.ZERO));
    }
}
