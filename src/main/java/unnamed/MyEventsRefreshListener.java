/*
 * The fragment's paging state and list are reset before the first page is requested again, so the
 * response listener appends to an empty list.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.sports_events.MyEventsFragment;

/**
 * MyEventsFragment pull-to-refresh: reloads the user's events from the first page.
 */
public class MyEventsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MyEventsFragment fragment;

    public MyEventsRefreshListener(MyEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = fragment.startPage;
        fragment.isLastPage = false;
        fragment.events.clear();
        // The adapter learns of the clear now, before MyEventsResponseListener inserts the new
        // rows by range.
        fragment.adapter.notifyDataSetChanged();
        // The fragment is marked as loading so the scroll listener doesn't ask for a page during
        // the refresh.
        fragment.isLoading = true;
        fragment.api.getMyEvents(fragment.page, new MyEventsResponseListener(fragment));
    }
}
