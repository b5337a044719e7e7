/*
 * Handles the server's answer to a contract update from the valuation screen. It closes the
 * progress dialog, stops if the activity is finishing, and shows a toast on error. On success it
 * records the months and the negotiated flag on the activity, then shows the open contract with
 * the status taken from the response.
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
 * "Negotiate" on the valuation screen: the open contract now runs for the new number of months.
 */
public class UpdateContractCallback implements ValuationAPI.onUpdateContractListener {
    public final AthleteDataRepresentationActivity activity;
    public final DialogFragment progressDialog;
    public final int months;
    public final String negotiatedAmount;

    public UpdateContractCallback(AthleteDataRepresentationActivity activity, DialogFragment progressDialog, int months, String negotiatedAmount) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.months = months;
        this.negotiatedAmount = negotiatedAmount;
    }

    @Override
    public void onUpdateContract(@Nullable String error, JSONObject response) {
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // The dialog is closed before this check, so it never stays open while the screen closes.
        if (activity.isFinishing()) return;
        if (error != null) {
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.quantity = months;
        activity.negotiated = true;
        // The status falls back to NEGOTIATED when the response, its data object or its status
        // field is missing.
        JSONObject contract = response == null ? null : response.optJSONObject("data");
        UploadContractCallback.showOpenContract(activity, contract == null ? "NEGOTIATED" : contract.optString("status", "NEGOTIATED"));
        Toast.makeText(activity, R.string.valuation_contract_updated, Toast.LENGTH_SHORT).show();
    }
}
