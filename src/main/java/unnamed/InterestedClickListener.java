/*
 * Serves two screens, chosen by which constructor is used. The three-argument form binds a
 * GeneralEventAdapter card and forwards the click, with its position and event, to the adapter's
 * listener. The two-argument form binds DetailedEventActivity, sends its interested request with
 * this object as the callback, and turns the answer into a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.DetailedEventActivity;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.sports_events.adapters.GeneralEventAdapter;

/**
 * The interested button. On a GeneralEventAdapter card it hands the event to the adapter's
 * listener; on DetailedEventActivity it toggles the mark for the shown event and reports the answer.
 */
public class InterestedClickListener implements View.OnClickListener, OnCompleteListener<Boolean> {
    public final GeneralEventAdapter adapter;
    public final int position;
    public final EventItemModel item;
    public final DetailedEventActivity activity;

    public InterestedClickListener(GeneralEventAdapter adapter, int position, EventItemModel item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.activity = null;
    }

    public InterestedClickListener(DetailedEventActivity activity, int kind) {
        this.adapter = null;
        this.position = -1;
        this.item = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A non-null adapter means card mode; otherwise the activity constructor was used, so
        // activity is non-null in the branch below.
        if (adapter != null) {
            adapter.listener.onEventInterestedClick(position, item);
        } else if (activity.eventId != null) {
            activity.eventsApi.sendInterestedUserRequest(activity.eventId, this);
        }
    }

    @Override
    public void onComplete(Boolean interested, Throwable error) {
        // Returns when there is no activity to show the toast on, or when the activity is
        // finishing.
        if (activity == null || activity.isFinishing()) return;
        // An error takes priority over the result. Only TRUE counts as marked, so false or null
        // shows the unmarked message.
        int message = error != null ? R.string.sports_event_interested_toast_failed
                : Boolean.TRUE.equals(interested) ? R.string.sports_event_interested_toast_marked
                : R.string.sports_event_interested_toast_unmarked;
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
