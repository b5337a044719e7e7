/*
 * Opens DetailedEventActivity for the tapped card, passing only the event's id as an extra, so no
 * other event data travels with the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.sports_events.DetailedEventActivity;
import in.co.caltazo.caltazo.sports_events.EventItemModel;

/**
 * A tap on an event card opens the event's details.
 */
public class EventCardClickListener implements View.OnClickListener {
    public final Context context;
    public final EventItemModel item;

    public EventCardClickListener(int kind, Context context, EventItemModel item) {
        this.context = context;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, DetailedEventActivity.class);
        // The key "eventId" must match the one the details screen reads.
        intent.putExtra("eventId", item.getId());
        context.startActivity(intent);
    }
}
