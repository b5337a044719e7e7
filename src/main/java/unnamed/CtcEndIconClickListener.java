/*
 * Same action as CtcClickListener, attached to the end icon, so tapping either the field or its
 * icon opens one shared CTC dialog.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * CreateJobActivity: the CTC's end icon opens the CTC choices.
 */
public class CtcEndIconClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;

    public CtcEndIconClickListener(CreateJobActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCtcDialog();
    }
}
