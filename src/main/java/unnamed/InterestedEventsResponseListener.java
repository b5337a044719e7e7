/*
 * Applies one page result to the interested-events fragment. Both the refresh and the scroll
 * listener route their responses here. It always ends the loading state, then either shows a
 * dismissable error or appends the page and updates the paging fields that
 * InterestedEventsScrollListener reads.
 */
package unnamed;

import android.view.View;

import java.util.List;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.InterestedEventsFragment;

/**
 * InterestedEventsFragment: one page of the events the user marked as interesting arrived (or
 * failed). The page is appended to the list.
 */
public class InterestedEventsResponseListener implements OnPaginationCompleteListener<List<EventItemModel>> {
    public final InterestedEventsFragment fragment;

    public InterestedEventsResponseListener(InterestedEventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(List<EventItemModel> data, Integer currentPage, Integer nextPage, Integer totalPages,
                           Exception error, Integer pageSize) {
        fragment.isLoading = false;
        // isLoading is cleared before this check, so the flag never stays set when the view is
        // gone.
        if (fragment.getView() == null) return;
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.shimmerLayout.setVisibility(View.GONE);
        if (error != null) {
            fragment.errorOrSuccessView.showDismissableErrorView(fragment.container, error);
            return;
        }
        fragment.errorOrSuccessView.hide(fragment.container);
        fragment.page = currentPage;
        // A missing next page marks the end: a null nextPage on page 3 stops further scroll
        // requests.
        fragment.isLastPage = nextPage == null;
        // start is read before adding, so the insert notification covers exactly the new rows: 10
        // rows plus a page of 5 notifies positions 10 to 14.
        int start = fragment.events.size();
        fragment.events.addAll(data);
        fragment.adapter.notifyItemRangeInserted(start, data.size());
        // The empty heading appears only when the whole list, not just this page, is empty.
        if (fragment.events.isEmpty()) {
            fragment.errorOrSuccessView.showDismissable(fragment.container,
                    fragment.getString(R.string.sports_events_empty_list_heading), null);
        }
    }
}
