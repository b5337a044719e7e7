/*
 * Fragment that shows every job post as a paged list, with a pull-to-refresh spinner and a shimmer
 * placeholder. onCreate reads the active session and user once from the activity-scoped
 * SessionViewModel. onViewCreated builds the RecyclerView and JobAdapter over a list the fragment
 * owns, adds a pagination scroll listener, and then asks SportsJobsAPI for page 1. The scroll
 * listener, the refresh listener and JobsPageResponseListener all get this fragment and share its
 * currentPage, totalPages, loading and lastPage fields. A screen view is logged on every resume.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_jobs.adapters.JobAdapter;
import in.co.caltazo.caltazo.ui.ErrorOrSuccessViewHolder;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.JobsPageResponseListener;
import unnamed.JobsRefreshListener;
import unnamed.ScreenAnalyticsLogger;

public
class AllJobPostsFragment extends Fragment implements ScreenAnalytics
{
	public final static int           ZERO = 0;
	public              SessionV2     session;
	public              User          user;
	public              JobAdapter    adapter;
	public              SportsJobsAPI jobsApi;
	
	/**
	 * Starts at 1 and is reported to the scroll listener through getTotalPageCount.
	 */
	public int     totalPages  = 1;
	public int     currentPage = 1;
	/**
	 * Set true just before each getAllJobs request, so the scroll listener's isLoading reports a
	 * request in flight.
	 */
	public boolean loading     = false;
	public boolean lastPage    = false;
	
	public SwipeRefreshLayout       refreshLayout;
	public ShimmerFrameLayout       shimmerLayout;
	public ArrayList                jobs;
	public ErrorOrSuccessViewHolder errorViewHolder;
	public LinearLayout             container;
	
	@Override
	public
	void onCreate(@Nullable final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		@SuppressWarnings("ConstantConditions")
		final SessionViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(SessionViewModel.class);
		this.session = viewModel.getActiveSession().getValue();
		this.user    = viewModel.getActiveUser().getValue();
	}
	
	@Override
	public
	void onResume() {
		super.onResume();
		// Runs on each resume, so coming back to this screen logs another view.
		this.logScreenViewEvent();
	}
	
	@Override
	public
	void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		this.shimmerLayout = view.findViewById(R.id.shimmer_linear);
		this.errorViewHolder      = new ErrorOrSuccessViewHolder(this.requireContext());
		this.jobsApi               = SportsJobsAPI.getInstance(this.requireContext());
		this.container     = view.findViewById(R.id.container);
		this.refreshLayout = view.findViewById(R.id.parentLayout);
		this.refreshLayout.setOnRefreshListener(new JobsRefreshListener(this));
		
		final RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		// Tells RecyclerView that content changes don't resize the RecyclerView itself, so it can
		// skip a relayout when items change.
		recyclerView.setHasFixedSize(true);
		
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		
		// Anonymous subclass whose overrides read and write the fragment's own fields, so paging
		// state lives in the fragment and not in the listener.
		final PaginationScrollListener myEventsViewPagerPageChangeCallback = new PaginationScrollListener(layoutManager)
		{
			@Override
			public final
			void loadMoreItems() {
				// The page is incremented before the request. For example, after page 1 has
				// loaded, currentPage becomes 2 and getAllJobs asks for page 2.
				AllJobPostsFragment.this.loading = true;
				AllJobPostsFragment.this.currentPage++;
				AllJobPostsFragment.this.refreshLayout.setRefreshing(true);
				
				AllJobPostsFragment.this.loading = true;
				AllJobPostsFragment.this.jobsApi.getAllJobs(
						AllJobPostsFragment.this.currentPage,
						new JobsPageResponseListener(AllJobPostsFragment.this, AllJobPostsFragment.ZERO)
				);
			}
			
			@Override
			public final
			int getTotalPageCount() {
				return AllJobPostsFragment.this.totalPages;
			}
			
			@Override
			public final boolean isLastPage() {
				return AllJobPostsFragment.this.lastPage;
			}
			
			@Override
			public final
			boolean isLoading() {
				return AllJobPostsFragment.this.loading;
			}
		};
		recyclerView.addOnScrollListener(myEventsViewPagerPageChangeCallback);
		
		// The same list is handed to the adapter, so any code that fills jobs must notify the
		// adapter for the new rows to appear.
		this.jobs = new ArrayList<>();
		this.adapter = new JobAdapter(this.getContext(), this.jobs, this.user, this.session);
		recyclerView.setAdapter(this.adapter);
		
		// The shimmer placeholder is made visible before the first request goes out.
		this.shimmerLayout.setVisibility(View.VISIBLE);
		
		// clearing the data store for a fresh load
		this.currentPage = 1;
		// Paging starts again from page 1 with lastPage false, so the scroll listener may request
		// further pages.
		this.lastPage    = false;
		this.jobs.clear();
		this.adapter.notifyDataSetChanged();
		
		// show loading
		this.refreshLayout.setRefreshing(true);
		this.loading = true;
		
		// query for the posts
		this.jobsApi.getAllJobs(this.currentPage, new JobsPageResponseListener(this, AllJobPostsFragment.ZERO));
	}
	
	@Override
	@NonNull
	public
	String getScreenName() {
		// Screen name reported to ScreenAnalyticsLogger when the view is logged.
		return "all_jobs_list_screen";
	}
	
	@Override
	public final
	void logScreenViewEvent() {
		ScreenAnalyticsLogger.logScreenView(this);
	}
	
	@NonNull
	@Override
	public
	String getScreenClass() {return "AllJobPostsFragment";}
	
	@Nullable
	@Override
	public
	View onCreateView(
			@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState
	) {
		// attachToRoot is false because the fragment manager attaches the returned view.
		return inflater.inflate(R.layout.job_update_fragment, container, false);
	}
}
