/*
 * Each click builds a new AddRankDialog around the achievements fragment and shows it with that
 * fragment's child fragment manager and no tag, so the dialog is hosted by the fragment.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;
import in.co.caltazo.caltazo.myvalue.dialogs.AddRankDialog;

/**
 * "Add ranking" on the achievements step: opens the ranking form, which reports back to the step.
 */
public class AddRankingClickListener implements View.OnClickListener {
    public final EditAchievementsFragment fragment;
    public final int kind;

    public AddRankingClickListener(EditAchievementsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new AddRankDialog(fragment).show(fragment.getChildFragmentManager(), null);
    }
}
