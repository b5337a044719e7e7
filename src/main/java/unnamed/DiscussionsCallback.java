/*
 * Receives one page of comments, updates the activity's paging fields and appends the page,
 * notifying only the new rows.
 */
package unnamed;

import java.util.List;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_events.DiscussionActivity;
import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;

/**
 * DiscussionActivity: one page of the event's comments arrived (or failed). The page is appended to
 * the list.
 */
public class DiscussionsCallback implements OnPaginationCompleteListener<List<DiscussionItemModel>> {
    public final DiscussionActivity activity;

    public DiscussionsCallback(DiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(List<DiscussionItemModel> data, Integer currentPage, Integer nextPage, Integer totalPages,
                           Exception error, Integer pageSize) {
        // Cleared before any early return, so the loading flag never stays set after a reply.
        activity.isLoading = false;
        if (activity.isFinishing()) return;
        activity.refreshLayout.setRefreshing(false);
        // On failure, page and isLastPage are left as they were, so the next load asks for the
        // same page again.
        if (error != null) {
            activity.showToast(R.string.sports_event_discussion_toast_load_failed, null);
            return;
        }
        activity.page = currentPage;
        // A null next page marks the end of the comments.
        activity.isLastPage = nextPage == null;
        // Example: 10 comments are listed and a page of 5 arrives, so rows 10 to 14 are reported
        // inserted.
        int start = activity.discussions.size();
        activity.discussions.addAll(data);
        activity.discussionAdapter.notifyItemRangeInserted(start, data.size());
    }
}
