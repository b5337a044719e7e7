/*
 * Shows a paged, pull-to-refresh vertical list of the events returned by getMyInterestedEvents,
 * and requests page 1 as soon as the view exists. onCreate takes the active session from the
 * activity-scoped SessionViewModel. onViewCreated then wires the views, the GeneralEventsAdapter
 * and the scroll and refresh listeners before sending the first request. Those listeners and the
 * response listener receive this fragment and can reach its public fields. The session, the shared
 * events list and the paging flags therefore have to be in place before api.getMyInterestedEvents
 * is called.
 */
package in.co.caltazo.caltazo.sports_events;

import android.content.Intent;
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
import in.co.caltazo.caltazo.core.data.api.volley.SportsEventsAPI;
import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventsAdapter;
import in.co.caltazo.caltazo.ui.ErrorOrSuccessViewHolder;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.InterestedEventsRefreshListener;
import unnamed.InterestedEventsResponseListener;
import unnamed.InterestedEventsScrollListener;
import unnamed.InterestedRequestResponseListener;
import unnamed.ScreenAnalyticsLogger;

public class InterestedEventsFragment extends Fragment
        implements GeneralEventAdapter.EventItemInteractionListener, ScreenAnalytics {

    public static final int NONE = 0;
    public int startPage = 1;
    public SportsEventsAPI api;
    public GeneralEventsAdapter adapter;
    /**
     * Raw list handed to GeneralEventsAdapter by reference, so the adapter and this fragment see
     * the same contents; whoever changes it must notify the adapter.
     */
    public ArrayList events;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout container;
    /**
     * Paging state: onViewCreated puts page back to 1 and isLastPage to false, and sets isLoading
     * to true just before the first request goes out.
     */
    public int page = 1;
    public boolean isLoading = false, isLastPage = false;

    public ErrorOrSuccessViewHolder errorOrSuccessView;
    public SessionV2 session;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LiveData.getValue() is a one-time snapshot, so a session that becomes active later is
        // not picked up here, and the value may be null if the LiveData has not been set yet.
        session = new ViewModelProvider(requireActivity()).get(SessionViewModel.class).getActiveSession().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // attaching here as well would add it twice.
        return inflater.inflate(R.layout.fragment_all_events, container, false);
    }
    @Override
    public void onEventDiscussionClick(int position, @NonNull EventItemModel item) {
        // Passes the event id and title as extras under "event_id" and "title"; renaming either
        // key breaks what DiscussionActivity receives.
        Intent intent = new Intent(getContext(), DiscussionActivity.class);
        intent.putExtra("event_id", item.getId());
        intent.putExtra("title", item.getTitle());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen logs another screen view.
        logScreenViewEvent();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorOrSuccessView = new ErrorOrSuccessViewHolder(getContext());

        shimmerLayout = view.findViewById(R.id.shimmer_linear);
        container = view.findViewById(R.id.container);
        swipeRefreshLayout = view.findViewById(R.id.parentLayout);
        swipeRefreshLayout.setOnRefreshListener(new InterestedEventsRefreshListener(this));
        events = new ArrayList();
        adapter = new GeneralEventsAdapter(getContext(),events,session);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Fixed size tells RecyclerView that adapter updates do not change the RecyclerView's own
        // dimensions, which skips a full relayout when rows change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The scroll listener gets both this fragment and the layout manager, giving it the list
        // position and the paging fields together.
        recyclerView.addOnScrollListener(new InterestedEventsScrollListener(this, linearLayoutManager));
        recyclerView.setAdapter(adapter);

        api = SportsEventsAPI.getInstance(requireContext());

        // Starts from a clean first page: the shimmer shows, paging is reset, the list is emptied
        // and the adapter is told before the request, so stale rows never sit beside new ones.
        shimmerLayout.setVisibility(View.VISIBLE);
        page = 1;
        isLastPage = false;
        events.clear();
        adapter.notifyDataSetChanged();
        isLoading = true;

        // Shows the refresh spinner for the initial load as well, not only for a user swipe.
        swipeRefreshLayout.setRefreshing(true);

        // The response listener gets this fragment and can fill events and update the loading
        // flags when page 1 arrives.
        api.getMyInterestedEvents(page, new InterestedEventsResponseListener(this));

    }

    @Override
    public @NonNull String getScreenName() {
        // Screen name and class below are the values the analytics logger receives; changing them
        // changes what is reported.
        return "interested_sports_events_screen";
    }

    @Override
    public @NonNull String getScreenClass() {
        return "InterestedEventsFragment";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }

    @Override
    public void onEventInterestedClick(int position, @NonNull EventItemModel item) {
        // The row position travels with the request so the response listener knows which row the
        // result belongs to.
        api.sendInterestedUserRequest(item.getId(), new InterestedRequestResponseListener(this, position));
    }
}
