/*
 * Handles a pull on the details screen by stopping the swipe spinner first and then asking the
 * activity to load the event again, so the load itself decides how progress is shown.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.sports_events.DetailedEventActivity;

/**
 * DetailedEventActivity pull-to-refresh: loads the event again (its progress dialog shows the
 * load, so the refresh spinner stops at once).
 */
public class EventRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DetailedEventActivity activity;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public EventRefreshListener(DetailedEventActivity activity, SwipeRefreshLayout swipeRefreshLayout) {
        this.activity = activity;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        activity.loadEvent();
    }
}
