/*
 * Shows the signed-in user's posted jobs as a paged, swipe-to-refresh list with delete support.
 * onCreate reads the session and user from the activity-scoped SessionViewModel. onViewCreated
 * binds the views, registers the refresh and pagination listeners, builds the adapter around the
 * shared jobs list and requests page 1. Paging state lives in currentPage, totalPages, loadingMore
 * and lastPageReached; every load updates them, and PaginationScrollListener reads them through
 * its overrides before calling loadMoreItems. Refresh restarts at page 1 and replaces the list,
 * scrolling appends the next page, and a delete removes one row once the server confirms it.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_jobs.adapters.MyJobsAdapter;
import in.co.caltazo.caltazo.sports_jobs.models.JobItemModel;
import in.co.caltazo.caltazo.ui.ErrorOrSuccessViewHolder;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

public class MyJobsFragment extends Fragment implements MyJobsAdapter.JobItemInteractionListener, ScreenAnalytics {

    public static final int DEFAULT_INDEX = 0;

    public ErrorOrSuccessViewHolder errorViewHolder;
    public LinearLayout container;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout refreshLayout;

    public MyJobsAdapter adapter;
    public ArrayList jobs;

    public SportsJobsAPI jobsApi;

    /**
     * Page count from the last successful response; it starts at 1 so the scroll listener has a
     * value before any response arrives.
     */
    public int totalPages = 1;
    /**
     * Number of the last page requested, counted from 1; DEFAULT_INDEX + 1 gives page 1.
     */
    public int currentPage = 1;
    /**
     * True only while a loadMoreItems request is in flight; it reaches the scroll listener through
     * isLoading.
     */
    public boolean loadingMore = false;
    /**
     * Set when the requested page equals the server's page count, for example page 3 of 3.
     */
    public boolean lastPageReached = false;

    public SessionV2 session;
    /**
     * Passed to the adapter together with the session.
     */
    public User user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionViewModel vm = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        session = vm.getActiveSession().getValue();
        user = vm.getActiveUser().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.job_update_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorViewHolder = new ErrorOrSuccessViewHolder(getContext());

        shimmerLayout = view.findViewById(R.id.shimmer_linear);
        container = view.findViewById(R.id.container);
        refreshLayout = view.findViewById(R.id.parentLayout);

        // Refresh resets paging to page 1 and empties the list before asking for page 1. The
        // jobsApi and jobs used here are assigned further down in this method, and the listener
        // only runs on a later swipe.
        refreshLayout.setOnRefreshListener(() -> {
            currentPage = DEFAULT_INDEX + 1;
            lastPageReached = false;
            jobs.clear();
            adapter.notifyDataSetChanged();

            jobsApi.getMyJobs(currentPage, new SportsJobsAPI.OnStateChangeListener<PagedResponse<JobItemModel>>() {
                @Override
                public void onSuccess(PagedResponse<JobItemModel> data) {
                    totalPages = data.getPageCount();
                    // A one-page result sets this true straight after page 1.
                    lastPageReached = currentPage == data.getPageCount();

                    refreshLayout.setRefreshing(false);
                    shimmerLayout.setVisibility(View.GONE);

                    // Cleared again so that only page 1 remains, even if a scroll-triggered page
                    // was appended while this request was out.
                    jobs.clear();
                    jobs.addAll(data.getContent());
                    adapter.notifyDataSetChanged();

                    errorViewHolder.hide(container);
                }

                @Override
                public void onSimpleFail(String error_message) {
                    refreshLayout.setRefreshing(false);
                    shimmerLayout.setVisibility(View.GONE);
                    // On refresh failure currentPage stays at 1 and the list stays empty.
                    errorViewHolder.showDismissableLoadFailView(container, error_message);

                }

                @Override
                public void onNetworkFailure() {
                    refreshLayout.setRefreshing(false);
                    shimmerLayout.setVisibility(View.GONE);
                    errorViewHolder.showDismissableNoInternetView(container);
                }

                @Override
                public void onFail(VolleyError e) {
                    refreshLayout.setRefreshing(false);
                    shimmerLayout.setVisibility(View.GONE);
                    errorViewHolder.showDismissableExceptionView(container);
                }
            });
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The pagination listener reads the paging fields through the overrides below and calls
        // loadMoreItems to fetch the next page.
        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public final void loadMoreItems() {
                // The flag is set before the request so that isLoading reports true for as long as
                // the request is pending.
                loadingMore = true;
                // The page is advanced before the request, so the callback's comparison uses the
                // page that was actually requested.
                currentPage += 1;

                jobsApi.getMyJobs(currentPage, new SportsJobsAPI.OnStateChangeListener<PagedResponse<JobItemModel>>() {
                    @Override
                    public void onSuccess(PagedResponse<JobItemModel> data) {
                        totalPages = data.getPageCount();
                        // With currentPage 3 and a page count of 3 this becomes true.
                        lastPageReached = currentPage == data.getPageCount();
                        loadingMore = false;

                        refreshLayout.setRefreshing(false);
                        shimmerLayout.setVisibility(View.GONE);

                        // Appended rather than replaced, so earlier pages stay in the list.
                        jobs.addAll(data.getContent());
                        adapter.notifyDataSetChanged();
                        errorViewHolder.hide(container);
                    }

                    @Override
                    public void onSimpleFail(String error_message) {
                        loadingMore = false;
                        // Rolls the page back so the next trigger retries it: from 2,
                        // loadMoreItems asks for 3, the failure returns to 2, and the next scroll
                        // asks for 3 again.
                        currentPage -= 1;
                        refreshLayout.setRefreshing(false);
                        shimmerLayout.setVisibility(View.GONE);

                        errorViewHolder.showDismissableLoadFailView(container, error_message);
                    }

                    @Override
                    public void onNetworkFailure() {
                        loadingMore = false;
                        currentPage -= 1;
                        refreshLayout.setRefreshing(false);
                        shimmerLayout.setVisibility(View.GONE);
                        errorViewHolder.showDismissableNoInternetView(container);
                    }

                    @Override
                    public void onFail(VolleyError e) {
                        loadingMore = false;
                        currentPage -= 1;
                        refreshLayout.setRefreshing(false);
                        shimmerLayout.setVisibility(View.GONE);
                        errorViewHolder.showDismissableExceptionView(container);
                    }
                });
            }

            @Override
            public final int getTotalPageCount() {
                return totalPages;
            }

            @Override
            public final boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public final boolean isLoading() {
                return loadingMore;
            }
        });
        // The only assignment; the refresh and scroll listeners above use it only when they fire
        // later.
        jobsApi = SportsJobsAPI.getInstance(requireContext());
        jobs = new ArrayList<>();
        // The adapter keeps this same list reference and also receives the user and session.
        adapter = new MyJobsAdapter(jobs, getContext(), this, user, session);
        recyclerView.setAdapter(adapter);

        shimmerLayout.setVisibility(View.VISIBLE);
        // The first load mirrors the refresh path but also shows the shimmer placeholder.
        currentPage = DEFAULT_INDEX + 1;
        lastPageReached = false;

        jobs.clear();
        adapter.notifyDataSetChanged();

        jobsApi.getMyJobs(currentPage, new SportsJobsAPI.OnStateChangeListener<PagedResponse<JobItemModel>>() {
            @Override
            public void onSuccess(PagedResponse<JobItemModel> data) {
                totalPages = data.getPageCount();
                lastPageReached = currentPage == data.getPageCount();
                loadingMore = false;

                refreshLayout.setRefreshing(false);
                shimmerLayout.setVisibility(View.GONE);

                // Appends to the list that was emptied just above.
                jobs.addAll(data.getContent());
                adapter.notifyDataSetChanged();
                errorViewHolder.hide(container);
            }

            @Override
            public void onSimpleFail(String error_message) {
                refreshLayout.setRefreshing(false);
                shimmerLayout.setVisibility(View.GONE);

                errorViewHolder.showDismissableLoadFailView(container, error_message);
            }

            @Override
            public void onNetworkFailure() {
                refreshLayout.setRefreshing(false);
                shimmerLayout.setVisibility(View.GONE);
                errorViewHolder.showDismissableNoInternetView(container);
            }

            @Override
            public void onFail(VolleyError e) {
                refreshLayout.setRefreshing(false);
                shimmerLayout.setVisibility(View.GONE);
                errorViewHolder.showDismissableExceptionView(container);
            }
        });
    }

    @Override
    public void onEditJobClick(int index, @NonNull JobItemModel data) {

    }

    @Override
    public void onDeleteJobClick(final int index, @NonNull JobItemModel data) {
        DialogFragment pd = new ProgressDialog();
        // The tag includes the current time in milliseconds, so each progress dialog gets its own
        // tag.
        pd.show(getChildFragmentManager(), "MyJobsFragment" + System.currentTimeMillis());
        jobsApi.deleteJob(data.getId(), new SportsJobsAPI.OnStateChangeListener<Void>() {
            @Override
            public void onSuccess(Void data) {
                // isAdded skips the dismiss when the dialog is no longer attached;
                // dismissAllowingStateLoss avoids a state-loss exception if the response arrives
                // after state was saved.
                if (pd.isAdded()) pd.dismissAllowingStateLoss();
                // Removes the row at the index captured when the delete was clicked, then animates
                // only that row out.
                jobs.remove(index);
                adapter.notifyItemRemoved(index);
            }

            @Override
            public void onSimpleFail(String error_message) {
                if (pd.isAdded()) pd.dismissAllowingStateLoss();
                // The fragment may be detached by the time the response arrives; the toast is then
                // skipped.
                if (getContext() != null)
                    Toast.makeText(getContext(), error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetworkFailure() {
                if (pd.isAdded()) pd.dismissAllowingStateLoss();
                if (getContext() != null)
                    Toast.makeText(getContext(), R.string.job_delete_fail_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(VolleyError e) {
                if (pd.isAdded()) pd.dismissAllowingStateLoss();
                if (getContext() != null)
                    Toast.makeText(getContext(), R.string.job_delete_fail_generic_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "my_jobs_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "MyJobsFragment";
    }
}
