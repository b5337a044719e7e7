/*
 * Completion handler for the athlete-data load on the achievements step. The loading dialog is
 * closed first. Only then, and only if the fragment is still attached and the load succeeded, are
 * the three lists replaced and their adapters refreshed.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.myvalue.EditAchievementsFragment;
import in.co.caltazo.caltazo.myvalue.models.AthleteDataModel;

/**
 * MyValueAPI.loadAthleteData on the achievements step: closes the loading dialog and fills the
 * achievement, award and ranking lists.
 */
public class LoadAthleteDataListener implements OnCompleteListener<AthleteDataModel> {
    public final EditAchievementsFragment fragment;
    public final DialogFragment loadingDialog;

    public LoadAthleteDataListener(EditAchievementsFragment fragment, DialogFragment loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onComplete(@Nullable AthleteDataModel data, @Nullable Throwable error) {
        // Dismissing before the attachment check closes the dialog even when the fragment has
        // gone. The state-loss variant permits this after state is saved.
        if (loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
        // A detached fragment has no context for the toast, and its lists are not touched.
        if (!fragment.isAdded()) return;
        // A null model counts as failure too. The lists then keep whatever they held before.
        if (error != null || data == null) {
            Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_load, Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing first makes this a full replace, so a repeated load shows no duplicates.
        fragment.achievements.clear();
        fragment.awards.clear();
        fragment.rankings.clear();
        // A null list from the model leaves that list empty instead of throwing.
        if (data.getAchievementsList() != null) fragment.achievements.addAll(data.getAchievementsList());
        if (data.getAwardsList() != null) fragment.awards.addAll(data.getAwardsList());
        if (data.getRanksList() != null) fragment.rankings.addAll(data.getRanksList());
        // Every adapter is refreshed as a whole, since any row may have changed.
        fragment.achievementsAdapter.notifyDataSetChanged();
        fragment.awardsAdapter.notifyDataSetChanged();
        fragment.rankingsAdapter.notifyDataSetChanged();
    }
}
