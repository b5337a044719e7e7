/*
 * Completion handler for the athlete-data load on the experiences step. The loading dialog always
 * closes first. Only an attached fragment with a successful result then has its three lists
 * replaced from the model and its adapters refreshed. A failed load shows a toast and keeps the
 * old lists.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.myvalue.EditExperiencesFragment;
import in.co.caltazo.caltazo.myvalue.models.AthleteDataModel;

/**
 * MyValueAPI.loadAthleteData on the experiences step: closes the loading dialog and fills the
 * why-me, experience and game performance lists.
 */
public class LoadExperiencesDataListener implements OnCompleteListener<AthleteDataModel> {
    public final EditExperiencesFragment fragment;
    public final DialogFragment loadingDialog;

    public LoadExperiencesDataListener(EditExperiencesFragment fragment, DialogFragment loadingDialog) {
        this.fragment = fragment;
        this.loadingDialog = loadingDialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete(@Nullable AthleteDataModel data, @Nullable Throwable error) {
        // Dismissing before the attachment check closes the dialog even when the fragment has
        // gone.
        if (loadingDialog.isAdded()) loadingDialog.dismissAllowingStateLoss();
        if (!fragment.isAdded()) return;
        // A null model is treated as a failure as well.
        if (error != null || data == null) {
            Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_load, Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing before adding makes each load a full replace, so loading twice does not
        // duplicate rows.
        fragment.whyMe.clear();
        fragment.experiences.clear();
        fragment.gamePerformances.clear();
        // A null list from the model leaves that list empty instead of throwing.
        if (data.getWhySponsorMeList() != null) fragment.whyMe.addAll(data.getWhySponsorMeList());
        if (data.getExperiencesList() != null) fragment.experiences.addAll(data.getExperiencesList());
        if (data.getGamePerformancesList() != null) fragment.gamePerformances.addAll(data.getGamePerformancesList());
        // Each adapter is refreshed as a whole because any of its rows may have changed.
        fragment.whyMeAdapter.notifyDataSetChanged();
        fragment.experienceAdapter.notifyDataSetChanged();
        fragment.gamePerformanceAdapter.notifyDataSetChanged();
    }
}
