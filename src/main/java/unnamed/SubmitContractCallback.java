/*
 * Handles the server's answer to recording a paid contract for AthleteDataRepresentationActivity:
 * the progress dialog is closed first, then the screen shows either a generic error toast or the
 * contract as in progress along with a confirmation toast.
 */
package unnamed;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

import org.json.JSONObject;

/**
 * The paid contract recorded on the server: it is now in progress.
 */
public class SubmitContractCallback implements ValuationAPI.onUpdateContractListener {
    public final AthleteDataRepresentationActivity activity;
    public final DialogFragment progressDialog;

    public SubmitContractCallback(AthleteDataRepresentationActivity activity, DialogFragment progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onUpdateContract(@Nullable String error, JSONObject response) {
        // The dialog is dismissed before any other check, so it is closed even when the activity
        // is finishing or the call failed. The state-loss variant allows this after the activity
        // has saved its state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // Once the activity is closing, no toast is shown and the view is not changed.
        if (activity.isFinishing()) return;
        if (error != null) {
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        // This reuses UploadContractCallback's contract display with the status fixed to
        // IN_PROGRESS; the response body is not read.
        UploadContractCallback.showClosedContract(activity, "IN_PROGRESS");
        Toast.makeText(activity, R.string.valuation_payment_recorded, Toast.LENGTH_SHORT).show();
    }
}
