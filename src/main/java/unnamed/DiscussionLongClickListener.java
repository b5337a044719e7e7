/*
 * Keeps the adapter, bind-time position and comment and, on a long press, passes them with the
 * pressed view to the adapter's current listener.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.EventDiscussionAdapter;

/**
 * A long press on a comment: hands the comment and the pressed view to the adapter's listener.
 */
public class DiscussionLongClickListener implements View.OnLongClickListener {
    public final EventDiscussionAdapter adapter;
    public final int position;
    public final DiscussionItemModel item;

    public DiscussionLongClickListener(EventDiscussionAdapter adapter, int position, DiscussionItemModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(position, item, v);
        // Returning true consumes the long press, so no ordinary click follows it on that view.
        return true;
    }
}
