/*
 * Completion callback for a change to the visibility of one event in the fragment's list. It
 * closes the progress dialog, stops if the fragment has lost its host, and reports a failure with
 * a toast. On success it copies the requested hidden flag into the listed item and redraws that
 * row.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.MyEventsFragment;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

/**
 * MyEventsFragment: the answer to hiding or showing the event at position. Once the server has
 * taken the new flag, the listed event takes it too.
 */
public class ToggleEventVisibilityResponseListener implements OnCompleteListener<Void> {
    public final MyEventsFragment fragment;
    public final int position;
    public final EventItemModel item;
    public final EventItemModel update;
    public final ProgressDialog dialog;

    public ToggleEventVisibilityResponseListener(MyEventsFragment fragment, int position, EventItemModel item,
                                                 EventItemModel update, ProgressDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.item = item;
        this.update = update;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Void data, Throwable error) {
        // The progress dialog is closed first, whatever the outcome, but only if it is still
        // attached.
        if (dialog.isAdded()) dialog.dismissAllowingStateLoss();
        // A null context means the fragment is detached, so neither a toast nor an adapter update
        // is attempted.
        if (fragment.getContext() == null) return;
        if (error != null) {
            Toast.makeText(fragment.getContext(), R.string.sports_event_visibility_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the hidden flag is copied; the listed item's other fields keep their values.
        item.setHidden(update.getHidden());
        fragment.adapter.notifyItemChanged(position);
        // A null hidden flag counts as shown, because Boolean.TRUE.equals returns false for null.
        Toast.makeText(fragment.getContext(), Boolean.TRUE.equals(update.getHidden())
                ? R.string.sports_event_visibility_toast_hidden : R.string.sports_event_visibility_toast_shown,
                Toast.LENGTH_SHORT).show();
    }
}
