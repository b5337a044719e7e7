/*
 * Opens the profile of an event card's author, using the adapter's context to start the activity;
 * an event with no author makes the tap do nothing.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * The "posted by" name on a GeneralEventAdapter card opens the organiser's profile.
 */
public class EventAuthorClickListener implements View.OnClickListener {
    public final GeneralEventAdapter adapter;
    public final EventItemModel item;

    public EventAuthorClickListener(int kind, GeneralEventAdapter adapter, EventItemModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (item.getAuthor() == null) return;
        // The profile intent needs both the author's id and the author's category.
        adapter.context.startActivity(IntentUtils.getProfileIntent(adapter.context,
                item.getAuthor().get_id(), item.getAuthor().getCategory()));
    }
}
