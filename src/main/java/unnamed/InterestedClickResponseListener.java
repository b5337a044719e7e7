/*
 * Shows a toast for the result of an interested request made from AllEventsFragment: the failure
 * message on error, the marked message when the answer is TRUE, and the unmarked message for false
 * or null.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.AllEventsFragment;
import in.co.caltazo.caltazo.sports_events.EventItemModel;

/**
 * AllEventsFragment: the answer to marking an event as interesting. The server toggles the mark and
 * answers whether the user is now interested.
 */
public class InterestedClickResponseListener implements OnCompleteListener<Boolean> {
    public final AllEventsFragment fragment;
    public final EventItemModel event;

    public InterestedClickResponseListener(AllEventsFragment fragment, EventItemModel event, int kind) {
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onComplete(Boolean interested, Throwable error) {
        // A null context means the fragment is not attached, so no toast is shown.
        if (fragment.getContext() == null) return;
        int message = error != null ? R.string.sports_event_interested_toast_failed
                : Boolean.TRUE.equals(interested) ? R.string.sports_event_interested_toast_marked
                : R.string.sports_event_interested_toast_unmarked;
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
