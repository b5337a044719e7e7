/*
 * Opens CreateJobActivity's CTC dialog when the CTC field is tapped. CtcSelectionListener is the
 * class that writes the chosen value back.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.sports_jobs.CreateJobActivity;

/**
 * CreateJobActivity: the CTC field opens the CTC choices.
 */
public class CtcClickListener implements View.OnClickListener {
    public final CreateJobActivity activity;

    public CtcClickListener(CreateJobActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCtcDialog();
    }
}
