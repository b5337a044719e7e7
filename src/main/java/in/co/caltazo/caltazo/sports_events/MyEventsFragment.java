/*
 * Shows a paged, pull-to-refresh list of the events returned by getMyEvents, and lets the user
 * delete an event or flip its hidden flag. onCreate reads the active session. onViewCreated builds
 * the MyEventsAdapterNew with this fragment as its item listener, attaches the scroll and refresh
 * listeners and requests page 1. Delete and visibility actions each show a ProgressDialog and pass
 * that dialog, the row position and this fragment to a response listener. The paging fields, the
 * events list and the adapter are public so those listeners can reach them.
 */
package in.co.caltazo.caltazo.sports_events;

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
import in.co.caltazo.caltazo.sports_events.adapters.MyEventsAdapterNew;
import in.co.caltazo.caltazo.ui.ErrorOrSuccessViewHolder;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import java.util.ArrayList;

import unnamed.DeleteEventResponseListener;
import unnamed.MyEventsRefreshListener;
import unnamed.MyEventsResponseListener;
import unnamed.MyEventsScrollListener;
import unnamed.ScreenAnalyticsLogger;
import unnamed.ToggleEventVisibilityResponseListener;

public class MyEventsFragment extends Fragment
        implements MyEventsAdapterNew.EventItemInteractionListener, ScreenAnalytics {
    public static final int NONE = 0;
    public int page = 1;
    public int startPage = 1;
    public SportsEventsAPI api;
    public MyEventsAdapterNew adapter;
    public SessionV2 session;
    /**
     * Same list instance the adapter holds, so any change to it has to be followed by an adapter
     * notification.
     */
    public ArrayList events;
    public ShimmerFrameLayout shimmerLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout container;
    /**
     * Paging flags reset in onViewCreated; isLoading is raised before the first page request is
     * sent.
     */
    public boolean isLoading = false, isLastPage = false;

    public ErrorOrSuccessViewHolder errorOrSuccessView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot of the activity-scoped session at creation time; it may be null if no session
        // value has been posted yet.
        session = new ViewModelProvider(requireActivity()).get(SessionViewModel.class).getActiveSession().getValue();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to its container
        // itself.
        return inflater.inflate(R.layout.fragment_my_sports_events, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so each return to this screen is logged as a new view.
        logScreenViewEvent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorOrSuccessView = new ErrorOrSuccessViewHolder(getContext());

        shimmerLayout = view.findViewById(R.id.shimmer_linear);
        container = view.findViewById(R.id.container);
        swipeRefreshLayout = view.findViewById(R.id.parentLayout);
        swipeRefreshLayout.setOnRefreshListener(new MyEventsRefreshListener(this));
        events = new ArrayList();
        // Unlike the interested-events list, this adapter receives the fragment as its listener,
        // so row actions come back to the delete and visibility methods below.
        adapter = new MyEventsAdapterNew(getContext(), events, this, session);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        // The scroll listener gets the layout manager alongside the fragment, giving it both the
        // list position and the page counters.
        recyclerView.addOnScrollListener(new MyEventsScrollListener(this, linearLayoutManager));
        recyclerView.setAdapter(adapter);

        api = SportsEventsAPI.getInstance(requireContext());

        // Clears any earlier state and shows shimmer and the refresh spinner before loading, so
        // the list starts empty and visibly loading.
        shimmerLayout.setVisibility(View.VISIBLE);
        page = 1;
        isLastPage = false;
        events.clear();
        adapter.notifyDataSetChanged();

        swipeRefreshLayout.setRefreshing(true);
        isLoading = true;

        // Page 1 request; MyEventsResponseListener works on this fragment's fields when the result
        // arrives.
        api.getMyEvents(page, new MyEventsResponseListener(this));

    }

    @Override
    public void deleteEventListener(int position, @NonNull EventItemModel item) {
        ProgressDialog dialog = new ProgressDialog();
        // The tag gets the current time appended, so two dialogs shown close together get
        // different tags in the child fragment manager.
        dialog.show(getChildFragmentManager(), "MyEventsFragment" + System.currentTimeMillis());

        // The dialog is passed along so the response listener can close it, and the position so it
        // can act on the right row.
        api.deleteAnEvent(item.getId(), new DeleteEventResponseListener(this, position, dialog));
    }

    @Override
    public void editEventListener(int position, @NonNull EventItemModel item) {
    }

    @Override
    public void toggleEventVisibilityListener(int position, @NonNull EventItemModel item) {
        ProgressDialog dialog = new ProgressDialog();
        dialog.show(getChildFragmentManager(), "MyEventsFragment" + System.currentTimeMillis());

        // Builds a separate model that carries only the inverted hidden flag and sends it as the
        // edit body instead of the whole original event.
        EventItemModel toBeUpdatedEvent = new EventItemModel();
        toBeUpdatedEvent.setHidden(!item.getHidden());

        // Both the original item and the partial update go to the listener, so it can compare or
        // copy the new flag onto the shown row once the server answers.
        api.editAnEvent(item.getId(), toBeUpdatedEvent,
                new ToggleEventVisibilityResponseListener(this, position, item, toBeUpdatedEvent, dialog));
    }

    @Override
    public @NonNull String getScreenName() {
        return "my_sports_events_screen";
    }

    @Override
    public @NonNull String getScreenClass() {
        return "MyEventsFragment";
    }

    @Override
    public final void logScreenViewEvent() {
        // Delegates to the shared logger, passing this fragment so the logger can read its screen
        // name and class.
        ScreenAnalyticsLogger.logScreenViewEvent(this);
    }
}
