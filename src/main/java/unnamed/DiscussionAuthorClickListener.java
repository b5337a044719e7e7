/*
 * Keeps the adapter, bind-time position and comment, and on tap calls the adapter's listener with
 * the position and comment; adapter.listener is read at click time, so the listener current then
 * is the one called.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.EventDiscussionAdapter;

/**
 * The author name on a comment: hands the comment to the adapter's listener.
 */
public class DiscussionAuthorClickListener implements View.OnClickListener {
    public final EventDiscussionAdapter adapter;
    public final int position;
    public final DiscussionItemModel item;

    public DiscussionAuthorClickListener(EventDiscussionAdapter adapter, int position, DiscussionItemModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position, item);
    }
}
