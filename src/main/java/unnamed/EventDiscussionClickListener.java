/*
 * Forwards a discussion tap to the listener held by the adapter, with the position and event
 * captured when the card was bound. The position is not read again at click time, so it reflects
 * the card's place when it was bound.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;

/**
 * The discussion button of a GeneralEventAdapter card: hands the event to the adapter's listener.
 */
public class EventDiscussionClickListener implements View.OnClickListener {
    public final GeneralEventAdapter adapter;
    public final int position;
    public final EventItemModel item;

    public EventDiscussionClickListener(GeneralEventAdapter adapter, int position, EventItemModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onEventDiscussionClick(position, item);
    }
}
