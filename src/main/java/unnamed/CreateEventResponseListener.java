/*
 * Completion callback for event creation from CreateEventActivity. On success it stores the new id
 * on the event model, reports RESULT_OK to whoever started the activity and finishes it. On
 * failure it only shows a toast and leaves the form open for another try.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_events.CreateEventActivity;
import in.co.caltazo.caltazo.sports_events.EventItemModel;
import in.co.caltazo.caltazo.ui.dialog.ProgressDialog;

import java.util.ArrayList;

/**
 * CreateEventActivity: the answer to creating the event. The progress dialog closes; a created
 * event closes the form, a failure keeps it for another try.
 */
public class CreateEventResponseListener implements OnCompleteListener<String> {
    public final CreateEventActivity activity;
    public final ProgressDialog progressDialog;
    public final EventItemModel event;
    public final ArrayList<String> sports;

    public CreateEventResponseListener(CreateEventActivity activity, ProgressDialog progressDialog,
                                       EventItemModel event, ArrayList<String> sports) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.event = event;
        this.sports = sports;
    }

    @Override
    public void onComplete(String eventId, Throwable error) {
        // The dialog is dismissed only while it is still attached, and state loss is allowed
        // because the reply may come after the activity has saved its state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // The dialog is dismissed first; a finishing activity then gets no toast and no result.
        if (activity.isFinishing()) return;
        if (error != null) {
            Toast.makeText(activity, R.string.create_event_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The id is set on the same model object the caller passed in, so anything else holding
        // that object sees it.
        event.setId(eventId);
        Toast.makeText(activity, R.string.create_event_toast_created, Toast.LENGTH_SHORT).show();
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
