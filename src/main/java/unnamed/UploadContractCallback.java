/*
 * Handles the answer to a new-contract upload. It closes the progress dialog, and on success it
 * stores the contract id and month count on the activity and switches the screen to its
 * open-contract state. showOpenContract and showClosedContract are the two ways the status area is
 * drawn. Both record the status in pendingStatus and display it with underscores turned into
 * spaces.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

/**
 * "Sponsor" on the valuation screen: the new contract is open for payment for the months asked.
 */
public class UploadContractCallback implements ValuationAPI.onUploadNewContractListener {
    public final AthleteDataRepresentationActivity activity;
    public final DialogFragment progressDialog;
    public final int months;
    public final String negotiatedAmount;

    public UploadContractCallback(AthleteDataRepresentationActivity activity, DialogFragment progressDialog, int months, String negotiatedAmount) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.months = months;
        this.negotiatedAmount = negotiatedAmount;
    }

    @Override
    public void onUploadNewContract(@Nullable String error, String response) {
        // This runs before the finishing check, so the dialog never outlives a failed or late
        // answer. dismissAllowingStateLoss does not throw when the activity has already saved its
        // state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        if (activity.isFinishing()) return;
        // A null response counts as a failure even without an error message, and the activity's
        // fields are then left untouched.
        if (error != null || response == null) {
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.contractId = response;
        activity.quantity = months;
        activity.negotiated = false;
        // Every new contract starts as INITIATED, so pay now and negotiate appear and sponsor
        // hides.
        showOpenContract(activity, "INITIATED");
        Toast.makeText(activity, R.string.valuation_contract_sent, Toast.LENGTH_SHORT).show();
    }

    /**
     * A contract waiting for payment: its status, "pay now" and "negotiate"; no second "sponsor".
     */
    public static void showOpenContract(AthleteDataRepresentationActivity activity, String status) {
        activity.pendingStatus = status;
        // Underscores become spaces only for display, so A_B shows as A B, while pendingStatus
        // keeps the raw value.
        activity.statusView.setText(status.replace("_", " "));
        activity.statusView.setVisibility(View.VISIBLE);
        activity.sponsorButton.setVisibility(View.GONE);
        activity.negotiateView.setVisibility(View.VISIBLE);
        activity.payNowButton.setVisibility(View.VISIBLE);
    }

    /**
     * A paid or finished contract: only its status.
     */
    public static void showClosedContract(AthleteDataRepresentationActivity activity, String status) {
        activity.pendingStatus = status;
        activity.statusView.setText(status.replace("_", " "));
        activity.statusView.setVisibility(View.VISIBLE);
        activity.sponsorButton.setVisibility(View.GONE);
        activity.negotiateView.setVisibility(View.GONE);
        activity.payNowButton.setVisibility(View.GONE);
    }
}
