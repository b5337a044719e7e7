/*
 * Shows all sports events in a vertical list with pull-to-refresh and a shimmer placeholder, and
 * requests the first page as soon as the view exists. Paging state lives in public fields, and the
 * fragment itself is handed to the refresh, scroll and load listeners. This class issues only the
 * request for page 1 and leaves any further loads to those listeners. The session comes from the
 * activity-scoped SessionViewModel and is passed to the adapter. Item taps come back through the
 * adapter's interaction interface, either to open a discussion or to send an interest request.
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

import unnamed.EventsLoadListener;
import unnamed.EventsScrollListener;
import unnamed.InterestedClickResponseListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.SwipeRefreshListener;

public class AllEventsFragment extends Fragment implements GeneralEventAdapter.EventItemInteractionListener, ScreenAnalytics {

    public static final int NO_VALUE = 0;

    /**
     * The page number sent to getAllEvents. It is set to 1 again just before the first fetch.
     */
    public int currentPage = 1;
    public int initialPage = 1;
    /**
     * This flag is raised before the first request. Nothing in this class lowers it, so clearing
     * it is up to the listeners that receive this fragment.
     */
    public boolean isLoading = false;
    public boolean isEndReached = false;

    public SwipeRefreshLayout swipeRefreshLayout;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout container;
    public ErrorOrSuccessViewHolder errorViewHolder;

    public ArrayList<EventItemModel> events;
    public GeneralEventsAdapter eventsAdapter;
    public SessionV2 session;
    public SportsEventsAPI eventsApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionViewModel sessionViewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        // The session value is read only once, so later changes to the LiveData are not seen here.
        // getValue returns null if no value has been set yet.
        this.session = sessionViewModel.getActiveSession().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_all_events, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.errorViewHolder = new ErrorOrSuccessViewHolder(getContext());

        this.shimmerLayout = view.findViewById(R.id.shimmer_linear);
        this.container = view.findViewById(R.id.container);
        {
            swipeRefreshLayout = view.findViewById(R.id.parentLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this, 8));
        }


        {
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.addOnScrollListener(new EventsScrollListener(AllEventsFragment.this, linearLayoutManager));

            // The list is created before the adapter so that the adapter receives this instance.
            // The fetch block below clears this same list.
            events = new ArrayList<>();
            eventsAdapter = new GeneralEventsAdapter(getContext(), events, session);
            recyclerView.setAdapter(eventsAdapter);

            // Fetch Events
            {
                // Assigned here, before any item tap can reach onEventInterestedClick, because
                // that method uses eventsApi.
                eventsApi = SportsEventsAPI.getInstance(requireContext());

                // Puts the screen in a first-page state: page 1, end not reached, list emptied and
                // the adapter notified. It then flags loading and shows both the shimmer and the
                // refresh spinner before the request for page 1 goes out.
                shimmerLayout.setVisibility(View.VISIBLE);
                currentPage = 1;
                isEndReached = false;
                events.clear();
                eventsAdapter.notifyDataSetChanged();
                isLoading = true;
                swipeRefreshLayout.setRefreshing(true);
                eventsApi.getAllEvents(currentPage, new EventsLoadListener(AllEventsFragment.this, 1));
            }
        }
    }

    @Override
    public void onEventDiscussionClick(int position, @NonNull EventItemModel event) {
        // The event id is passed under "event_id" and the title under "title". The position
        // argument is not used.
        Intent intent = new Intent(getContext(), DiscussionActivity.class);
        intent.putExtra("event_id", event.getId());
        intent.putExtra("title", event.getTitle());
        startActivity(intent);
    }

    @Override
    public void onEventInterestedClick(int position, @NonNull EventItemModel event) {
        // The reply goes to a listener built with this fragment and the tapped event.
        eventsApi.sendInterestedUserRequest(event.getId(), new InterestedClickResponseListener(this, event, 0));
    }

    @Override
    public void onResume() {
        // Logs a screen view on every resume, including when the fragment comes back into view.
        super.onResume();
        logScreenViewEvent();
    }

    @NonNull
    @Override
    public String getScreenClass() {
        return "AllEventsFragment";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "all_sports_events_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }
}
