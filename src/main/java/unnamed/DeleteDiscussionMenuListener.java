/*
 * Serves as both the popup menu handler and the delete request's completion callback: the menu
 * click starts the server delete with itself as listener, and onComplete later edits the
 * activity's list and adapter.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.DiscussionActivity;
import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;

/**
 * DiscussionActivity: "Delete" on the user's own comment. The comment is deleted on the server and
 * then leaves the list.
 */
public class DeleteDiscussionMenuListener implements PopupMenu.OnMenuItemClickListener, OnCompleteListener<Void> {
    public final DiscussionActivity activity;
    public final int position;
    public final DiscussionItemModel item;

    public DeleteDiscussionMenuListener(DiscussionActivity activity, int position, DiscussionItemModel item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.discussionsApi.deleteEventDiscussionItem(activity.eventId, item.get_id(), this);
        return true;
    }

    @Override
    public void onComplete(Void data, Throwable error) {
        // The reply can arrive after the activity closes; then nothing is shown or changed.
        if (activity.isFinishing()) return;
        if (error != null) {
            activity.showToast(R.string.sports_event_discussion_toast_delete_failed, null);
            return;
        }
        // The comment is found again by equality, not by the stored position, because the list may
        // have shifted during the request; if it is gone (index -1), only the toast shows.
        int index = activity.discussions.indexOf(item);
        if (index >= 0) {
            activity.discussions.remove(index);
            activity.discussionAdapter.notifyItemRemoved(index);
            // Later rows keep bind-time positions in their click listeners, so they are rebound;
            // e.g. with 5 comments, removing index 1 leaves 4 and marks rows 1 to 3 changed.
            activity.discussionAdapter.notifyItemRangeChanged(index, activity.discussions.size() - index);
        }
        activity.showToast(R.string.sports_event_discussion_toast_deleted, null);
    }
}
