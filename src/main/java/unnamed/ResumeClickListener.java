/*
 * One click handler whose action follows the runtime type of the owner it was built with. A
 * profile dialog closes, and a job request screen opens its resume link. Any other owner makes the
 * click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.DetailedJobRequestActivity;
import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;
import in.co.caltazo.caltazo.util.IntentUtils;

/**
 * Click listener shared by several screens; the owner picks the action.
 * DetailedJobRequestActivity: the resume text opens the request's resume, when there is one.
 */
public class ResumeClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ResumeClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (owner instanceof BasicProfileUpdateDialog) {
            // BasicProfileUpdateDialog: the toolbar's navigation closes the form unsaved.
            ((BasicProfileUpdateDialog) owner).dismiss();
            return;
        }
        if (owner instanceof DetailedJobRequestActivity) {
            DetailedJobRequestActivity activity = (DetailedJobRequestActivity) owner;
            // A null request, a null link or an empty link returns quietly. For example, a request
            // with no resume attached makes the tap a no-op instead of building an intent.
            if (activity.request == null || activity.request.getResumeLink() == null
                    || activity.request.getResumeLink().isEmpty()) return;
            Intent intent = IntentUtils.getOpenLinkIntent(activity.request.getResumeLink());
            // A null intent is skipped rather than passed to startActivity.
            if (intent != null) activity.startActivity(intent);
        }
    }
}
