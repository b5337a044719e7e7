/*
 * Fills the My Value fragment's status, comments and value views from a loaded AthleteDataModel,
 * after it stops the refresh spinner.
 */
package unnamed;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.myvalue.MyValueFragment;
import in.co.caltazo.caltazo.myvalue.models.AthleteDataModel;

/**
 * MyValueAPI.loadAthleteData on My Value: shows the verification status and comments and the
 * current value; editing stays open unless the data awaits verification.
 */
public class AthleteDataListener implements OnCompleteListener<AthleteDataModel> {
    public final MyValueFragment fragment;
    public final int kind;

    public AthleteDataListener(MyValueFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onComplete(@Nullable AthleteDataModel data, @Nullable Throwable error) {
        // A detached fragment takes no view work, so a late response changes nothing.
        if (!fragment.isAdded()) return;
        fragment.refreshLayout.setRefreshing(false);
        // An error or missing data shows the could-not-load status and leaves the other views as
        // they were.
        if (error != null || data == null) {
            fragment.status.setText(R.string.myvalue_could_not_load);
            return;
        }
        String status = data.getLastDataVerificationStatus();
        // A null or empty status falls back to the not-verified text.
        fragment.status.setText(status == null || status.isEmpty() ? fragment.getString(R.string.myvalue_status_not_verified) : status);
        fragment.verificationComments.setText(data.getLastDataVerificationComments());
        // A missing value is formatted as zero by the app's currency formatter.
        double value = data.getCurrentAthleteValue() == null ? 0 : data.getCurrentAthleteValue();
        fragment.value.setText(CaltaZo.getCurrencyFormatter().format(value));
        // Boolean.TRUE.equals treats null as false, so a null verificationRequired leaves
        // pendingFlag true.
        fragment.pendingFlag = !Boolean.TRUE.equals(data.getVerificationRequired());
    }
}
