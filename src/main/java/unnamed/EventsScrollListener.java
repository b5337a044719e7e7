/*
 * Feeds PaginationScrollListener the fragment's loading and end flags, and starts the next page
 * request when more items are asked for. EventsLoadListener later clears the loading flag and sets
 * the end flag.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_events.AllEventsFragment;

/**
 * AllEventsFragment: asks for the page after the last one loaded when the list is scrolled to its
 * end.
 */
public class EventsScrollListener extends PaginationScrollListener {
    public final AllEventsFragment fragment;

    public EventsScrollListener(AllEventsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMoreItems() {
        // Set before the request, so isLoading reports true until the page result arrives.
        fragment.isLoading = true;
        fragment.swipeRefreshLayout.setRefreshing(true);
        // Asks for the page after the last one loaded, e.g. page 3 after page 2.
        fragment.eventsApi.getAllEvents(fragment.currentPage + 1, new EventsLoadListener(fragment, 1));
    }

    @Override
    public boolean isLastPage() {
        return fragment.isEndReached;
    }

    @Override
    public boolean isLoading() {
        return fragment.isLoading;
    }
}
