/*
 * Each click builds a new AddExperienceDialog around the experiences fragment and shows it with
 * that fragment's child fragment manager and no tag, so the dialog is hosted by the fragment.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;
import in.co.caltazo.caltazo.myvalue.dialogs.AddExperienceDialog;

/**
 * "Add experience" on the experiences step: opens the experience form, which reports back to the
 * step.
 */
public class AddExperienceClickListener implements View.OnClickListener {
    public final EditExperiencesFragment fragment;
    public final int kind;

    public AddExperienceClickListener(EditExperiencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new AddExperienceDialog(fragment).show(fragment.getChildFragmentManager(), null);
    }
}
