/*
 * Hooks the interested-events fragment into PaginationScrollListener, which calls loadMoreItems
 * and reads isLastPage and isLoading from the fragment's shared flags. Responses go to
 * InterestedEventsResponseListener, which clears isLoading and sets page.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_events.InterestedEventsFragment;

/**
 * InterestedEventsFragment: asks for the next page when the list is scrolled to its end.
 */
public class InterestedEventsScrollListener extends PaginationScrollListener {
    public final InterestedEventsFragment fragment;

    public InterestedEventsScrollListener(InterestedEventsFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMoreItems() {
        fragment.isLoading = true;
        fragment.swipeRefreshLayout.setRefreshing(true);
        // page is not advanced here. It changes only when a successful response reports its
        // currentPage, so a failed request leaves it as it was and the next scroll asks for the
        // same page.
        fragment.api.getMyInterestedEvents(fragment.page + 1, new InterestedEventsResponseListener(fragment));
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
