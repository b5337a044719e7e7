/*
 * This class hands MyEventsFragment's paging flags to PaginationScrollListener, which decides when
 * to call loadMoreItems. Each request asks for the page after fragment.page, and
 * MyEventsResponseListener writes the answer back into the same flags.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_events.MyEventsFragment;

/**
 * MyEventsFragment: asks for the next page when the list is scrolled to its end.
 */
public class MyEventsScrollListener extends PaginationScrollListener {
    public final MyEventsFragment fragment;

    public MyEventsScrollListener(MyEventsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMoreItems() {
        // isLoading is set before the request so that repeated scroll events don't ask for the
        // same page again.
        fragment.isLoading = true;
        fragment.swipeRefreshLayout.setRefreshing(true);
        // fragment.page is not advanced here; the response listener sets it from the page the
        // server reports.
        fragment.api.getMyEvents(fragment.page + 1, new MyEventsResponseListener(fragment));
    }

    @Override
    public boolean isLastPage() {
        return fragment.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }
}
