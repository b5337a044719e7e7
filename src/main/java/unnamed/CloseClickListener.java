/*
 * Dismisses the given dialog fragment on any click; the kind passed in does not change this
 * action.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog's close button (AddExperienceDialog's toolbar): dismisses it.
 */
public class CloseClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;

    public CloseClickListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
