/*
 * Builds a share intent for the event on DetailedEventActivity from the chosen dialog option and
 * starts it. Option 0 first asks IntentUtils for an intent carrying the event picture; when that
 * gives null, and for every other option, a plain-text send wrapped in the system chooser is used
 * instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.sports_events.DetailedEventActivity;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * DetailedEventActivity share dialog: option 0 shares the event on WhatsApp (with its picture),
 * option 1 through any app.
 */
public class ShareOptionClickListener implements DialogInterface.OnClickListener {
    public final DetailedEventActivity activity;

    public ShareOptionClickListener(DetailedEventActivity activity) {
        this.activity = activity;
    }

    /**
     * The link that opens the event's details in the app (DetailedEventActivity reads "eid").
     */
    public static String eventLink(String eventId) {
        return "https://links.share-host.example/sports-events/details?eid=" + eventId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both intents carry the same link, built from the activity's eventId.
        String link = eventLink(activity.eventId);
        Intent intent = null;
        if (which == 0) {
            intent = IntentUtils.getEventShareIntent(activity,
                    activity.event == null ? null : activity.event.getBackgroundInteractiveContentUrl(), link);
        }
        // Also catches option 0 when IntentUtils returns null, so a share intent is started in
        // every case.
        if (intent == null) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, String.format(
                    activity.getString(R.string.intent_utils_content_share_intent_formate_checkout_event_on_sports_app), link));
            // A null title leaves the chooser with its default heading.
            intent = Intent.createChooser(intent, null);
        }
        activity.startActivity(intent);
    }
}
