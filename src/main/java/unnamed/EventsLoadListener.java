/*
 * Applies one page result to the fragment's list state and views. The loading flag is cleared
 * first; the views are updated only while the fragment still has a view. The paging fields set
 * from the result are what EventsScrollListener reads.
 */
package unnamed;

import android.view.View;

import java.util.List;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_events.AllEventsFragment;
import in.co.caltazo.caltazo.sports_events.EventItemModel;

/**
 * AllEventsFragment: one page of all events arrived (or failed). The page is appended to the list,
 * and the paging fields tell the scroll listener whether more pages follow.
 */
public class EventsLoadListener implements OnPaginationCompleteListener<List<EventItemModel>> {
    public final AllEventsFragment fragment;

    public EventsLoadListener(AllEventsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(List<EventItemModel> data, Integer currentPage, Integer nextPage, Integer totalPages,
                           Exception error, Integer pageSize) {
        // Cleared before the view check, so a result arriving after the view is gone still lets
        // paging resume.
        fragment.isLoading = false;
        if (fragment.getView() == null) return;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.shimmerLayout.setVisibility(View.GONE);
        if (error != null) {
            fragment.errorViewHolder.showDismissableErrorView(fragment.container, error);
            return;
        }
        fragment.errorViewHolder.hide(fragment.container);
        fragment.currentPage = currentPage;
        // No next page marks the end, which stops further loads on scroll.
        fragment.isEndReached = nextPage == null;
        int start = fragment.events.size();
        fragment.events.addAll(data);
        // Only the new rows are announced, starting at the old size; e.g. 20 rows plus a page of
        // 10 inserts positions 20 to 29.
        fragment.eventsAdapter.notifyItemRangeInserted(start, data.size());
        // The empty message shows only when the whole list is empty, not merely this page.
        if (fragment.events.isEmpty()) {
            fragment.errorViewHolder.showDismissable(fragment.container,
                    fragment.getString(R.string.sports_events_empty_list_heading), null);
        }
    }
}
