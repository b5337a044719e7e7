/*
 * Completes the event delete begun for the row at position, holding the progress dialog shown
 * during the request.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.MyEventsFragment;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

/**
 * MyEventsFragment: the answer to deleting the event at position. The progress dialog closes, and
 * a deleted event leaves the list.
 */
public class DeleteEventResponseListener implements OnCompleteListener<Void> {
    public final MyEventsFragment fragment;
    public final int position;
    public final ProgressDialog dialog;

    public DeleteEventResponseListener(MyEventsFragment fragment, int position, ProgressDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Void data, Throwable error) {
        // Runs first on every outcome; the isAdded check skips a dialog already gone, and allowing
        // state loss lets it close after state was saved.
        if (dialog.isAdded()) dialog.dismissAllowingStateLoss();
        // Without a context the fragment is detached, so no toast or list change is made.
        if (fragment.getContext() == null) return;
        if (error != null) {
            Toast.makeText(fragment.getContext(), R.string.sports_event_delete_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The list may have changed during the request, so an out-of-range position removes
        // nothing, though success is still reported.
        if (position >= 0 && position < fragment.events.size()) {
            fragment.events.remove(position);
            fragment.adapter.notifyItemRemoved(position);
        }
        Toast.makeText(fragment.getContext(), R.string.sports_event_delete_toast_deleted, Toast.LENGTH_SHORT).show();
    }
}
