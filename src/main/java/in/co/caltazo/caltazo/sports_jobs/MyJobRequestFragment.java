/*
 * Shows the signed-in user's job requests in a swipe-to-refresh list, loading the whole list for
 * the active session's user in one request with no paging. onCreate reads the session from the
 * activity-scoped SessionViewModel. onViewCreated binds the views, builds the adapter around the
 * shared jobRequests list and calls loadJobRequests, which the refresh gesture also calls. Each
 * load clears the list and shows the shimmer placeholder; every outcome then stops the spinner and
 * hides the shimmer before either refilling the list or showing a dismissable error view in
 * container. Tapping an item opens its detail screen, and a long press opens a share popup.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionViewModel;
import in.co.caltazo.caltazo.core.data.api.volley.SportsJobsAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;
import in.co.caltazo.caltazo.sports_jobs.adapters.JobRequestAdapter;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;
import in.co.caltazo.caltazo.ui.ErrorOrSuccessViewHolder;
import in.co.caltazo.caltazo.ui.recycler.LinearSpaceDividerItemDecoration;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;
import java.util.List;

public class MyJobRequestFragment extends Fragment implements ListItemInteractionListener<JobRequestItemModel>, ScreenAnalytics {

    public static final int DEFAULT_INDEX = 0;

    public ErrorOrSuccessViewHolder errorViewHolder;
    public LinearLayout container;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout refreshLayout;

    public JobRequestAdapter adapter;
    /**
     * Raw list handed to the adapter by reference and only changed in place, so the adapter shows
     * every change once notifyDataSetChanged is called.
     */
    public ArrayList jobRequests;

    public SportsJobsAPI jobsApi;
    /**
     * Read from the SessionViewModel in onCreate; loadJobRequests dereferences it for the user id,
     * so it must hold an active session by then.
     */
    public SessionV2 session;

    public final void loadJobRequests() {
        shimmerLayout.setVisibility(View.VISIBLE);

        // Emptying the list before the request keeps old rows off screen while the shimmer shows.
        jobRequests.clear();
        adapter.notifyDataSetChanged();

        refreshLayout.setRefreshing(true);

        jobsApi.getJobRequestForUser(session.getUser().getId(), new SportsJobsAPI.OnStateChangeListener<List<JobRequestItemModel>>() {
            @Override
            public void onSuccess(List<JobRequestItemModel> data) {
                refreshLayout.setRefreshing(false);
                shimmerLayout.setVisibility(View.GONE);

                // Clearing again before adding means overlapping loads replace the contents rather
                // than stack duplicates.
                jobRequests.clear();
                jobRequests.addAll(data);
                adapter.notifyDataSetChanged();

                // Removes any error view left from an earlier failed load.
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionViewModel vm = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        session = vm.getActiveSession().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_job_requests, container, false);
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
        jobsApi = SportsJobsAPI.getInstance(requireActivity());

        // Opens the create screen; this fragment reloads only on a new view or a swipe, not when
        // the user comes back.
        view.findViewById(R.id.fab).setOnClickListener(v -> {

            Intent intent = new Intent(v.getContext(), CreateJobRequestActivity.class);
            startActivity(intent);

        });

        shimmerLayout = view.findViewById(R.id.shimmer_linear);
        container = view.findViewById(R.id.container);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout_parentLayout);
        // A method reference, so the swipe gesture and the first load run the same code.
        refreshLayout.setOnRefreshListener(this::loadJobRequests);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list must exist before the adapter is built, because the adapter keeps this same
        // reference.
        jobRequests = new ArrayList();
        adapter = new JobRequestAdapter(jobRequests, getContext(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LinearSpaceDividerItemDecoration(getContext(), 1, 8));

        // Runs last, since loadJobRequests touches the shimmer, refresh layout, adapter, list and
        // error holder bound above.
        loadJobRequests();
    }

    @Override
    public void onItemClick(int index, @NonNull JobRequestItemModel data) {
        startActivity(DetailedJobRequestActivity.getStartIntent(getContext(), data));
    }

    @Override
    public void onItemLongClick(int index, @NonNull JobRequestItemModel data, @NonNull View view) {
        // Reuses the feed popup menu with the copy-URL entry hidden; only the share entry is
        // handled, and any other entry returns false.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        MenuInflater menuInflater = new MenuInflater(getContext());
        menuInflater.inflate(R.menu.feed_popup_menu, popupMenu.getMenu());

        popupMenu.getMenu().findItem(R.id.feed_copy_post_url).setVisible(false);
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {

                case R.id.feed_share_article:

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The share text embeds the name from the request's user data and the app's
                    // share URL from AppConfiguration.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey,\nI found this awesome job for " + data.getUserData().getName() + " on Sports App. Download the app to connect:" +
                            "\n\nDownload: " + AppConfiguration.SHARE_URL);
                    startActivity(Intent.createChooser(shareIntent, "Share Link"));

                    return true;
            }
            return false;
        });

        popupMenu.show();
    }

    @NonNull
    @Override
    public String getScreenName() {
        // Screen name and class are reported by logScreenViewEvent in onResume.
        return "my_job_requests_screen";
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "MyJobRequestFragment";
    }
}
