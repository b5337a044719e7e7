/*
 * Handles a click on any entry of the popup menu it is attached to by showing the reported toast
 * through the activity. The clicked entry's id is not checked, and no request is made here.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_events.DiscussionActivity;
import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;

/**
 * DiscussionActivity: "Report this item" on someone else's comment. The discussions API has no
 * report call, so the report is acknowledged on screen only.
 */
public class ReportDiscussionMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DiscussionActivity activity;
    public final DiscussionItemModel item;

    public ReportDiscussionMenuListener(DiscussionActivity activity, DiscussionItemModel item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        activity.showToast(R.string.sports_event_discussion_toast_reported, null);
        // Returning true marks the click as handled, so it is not passed on to any other handler.
        return true;
    }
}
