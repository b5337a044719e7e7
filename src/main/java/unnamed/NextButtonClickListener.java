/*
 * The tap goes to the fragment's listener, which is told that the experiences step has just
 * finished and decides what comes next.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.myvalue.EditMyValueDataActivity;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;

/**
 * "Next" on the experiences step: moves the edit flow on to the achievements step.
 */
public class NextButtonClickListener implements View.OnClickListener {
    public final EditExperiencesFragment fragment;
    public final int kind;

    public NextButtonClickListener(EditExperiencesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // fragment.listener is used without a null check, so it must be set before the button can
        // be tapped.
        fragment.listener.onNextButtonPressed(EditMyValueDataActivity.FragmentType.PLAYER_EXPERIENCES);
    }
}
