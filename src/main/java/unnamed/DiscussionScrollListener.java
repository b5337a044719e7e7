/*
 * Ties PaginationScrollListener to DiscussionActivity's paging state: the two queries read the
 * activity's flags, and loadMoreItems asks for the page after the last loaded one with a
 * DiscussionsCallback that appends it.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

import in.co.caltazo.caltazo.listeners.PaginationScrollListener;
import in.co.caltazo.caltazo.sports_events.DiscussionActivity;

/**
 * DiscussionActivity: asks for the next page of comments when the list is scrolled to its end.
 */
public class DiscussionScrollListener extends PaginationScrollListener {
    public final DiscussionActivity activity;

    public DiscussionScrollListener(DiscussionActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMoreItems() {
        // Set before the request so isLoading reports true until DiscussionsCallback clears it.
        activity.isLoading = true;
        activity.refreshLayout.setRefreshing(true);
        // E.g. with page 2 loaded, page 3 is requested.
        activity.discussionsApi.getAllDiscussions(activity.eventId, activity.page + 1, new DiscussionsCallback(activity));
    }

    @Override
    public boolean isLastPage() {
        return activity.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return activity.isLoading;
    }
}
