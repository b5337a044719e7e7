/*
 * Reports the result of toggling an event's interested mark with a toast. When the event ends up
 * unmarked, it removes that row from the interested list, using the position captured when the
 * toggle was sent.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.InterestedEventsFragment;

/**
 * InterestedEventsFragment: the answer to toggling the interested mark of the event at position.
 * An event that is no longer marked leaves this list.
 */
public class InterestedRequestResponseListener implements OnCompleteListener<Boolean> {
    public final InterestedEventsFragment fragment;
    public final int position;

    public InterestedRequestResponseListener(InterestedEventsFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onComplete(Boolean interested, Throwable error) {
        // No context means the fragment is detached; nothing is shown or changed then.
        if (fragment.getContext() == null) return;
        // Only an explicit TRUE counts as marked; a null result without an error is treated as
        // unmarked and toasts as such.
        int message = error != null ? R.string.sports_event_interested_toast_failed
                : Boolean.TRUE.equals(interested) ? R.string.sports_event_interested_toast_marked
                : R.string.sports_event_interested_toast_unmarked;
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
        // The bounds check ignores a position that no longer exists: position 4 after the list
        // shrank to 3 rows removes nothing.
        if (error == null && !Boolean.TRUE.equals(interested) && position >= 0 && position < fragment.events.size()) {
            fragment.events.remove(position);
            fragment.adapter.notifyItemRemoved(position);
        }
    }
}
