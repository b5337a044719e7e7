/*
 * This builds a plain-text share for one event card. The share string from the adapter's context
 * is filled with the link that ShareOptionClickListener.eventLink makes from the event id, and the
 * system chooser then lets the user pick an app.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;

/**
 * The more-options button of a GeneralEventAdapter card: shares a link to the event.
 */
public class MoreOptionsClickListener implements View.OnClickListener {
    public final GeneralEventAdapter adapter;
    public final GeneralEventAdapter.ViewHolder holder;
    public final EventItemModel item;

    public MoreOptionsClickListener(GeneralEventAdapter adapter, GeneralEventAdapter.ViewHolder holder, EventItemModel item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // The string resource is a format pattern, and its placeholder takes the event link.
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                adapter.context.getString(R.string.intent_utils_content_share_intent_formate_checkout_event_on_sports_app),
                ShareOptionClickListener.eventLink(item.getId())));
        // The chooser is started from the adapter's context with a null title, so the system's
        // default heading is shown.
        adapter.context.startActivity(Intent.createChooser(shareIntent, null));
    }
}
