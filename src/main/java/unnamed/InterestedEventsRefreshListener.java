/*
 * Resets the interested-events fragment's paging state and list, then asks again for its start
 * page. The answer comes back through InterestedEventsResponseListener, which appends to the
 * now-empty list.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.sports_events.InterestedEventsFragment;

/**
 * InterestedEventsFragment pull-to-refresh: reloads the list from the first page.
 */
public class InterestedEventsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final InterestedEventsFragment fragment;

    public InterestedEventsRefreshListener(InterestedEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.page = fragment.startPage;
        fragment.isLastPage = false;
        // The list is emptied and the adapter told before the request goes out, so the first page
        // appends at position 0.
        fragment.events.clear();
        fragment.adapter.notifyDataSetChanged();
        // isLoading stays true until the response listener clears it, which tells the scroll
        // listener not to ask for more pages meanwhile.
        fragment.isLoading = true;
        fragment.api.getMyInterestedEvents(fragment.page, new InterestedEventsResponseListener(fragment));
    }
}
