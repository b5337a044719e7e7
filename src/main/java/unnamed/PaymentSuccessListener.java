/*
 * Updates the UI after the sponsor's payment for a selected athlete is recorded: once the server
 * confirms, the progress dialog goes away and the adapter rebinds.
 */
package unnamed;

import android.app.ProgressDialog;

import com.android.volley.Response;

import in.co.caltazo.caltazo.Valuation.SponsorSide.Adapters.SelectedAthletesAdapter;

import org.json.JSONObject;

/**
 * The payment of a selected athlete's contract recorded on the server: closes the dialog and
 * redraws the list.
 */
public class PaymentSuccessListener implements Response.Listener<JSONObject> {
    public final SelectedAthletesAdapter adapter;
    public final ProgressDialog dialog;

    public PaymentSuccessListener(SelectedAthletesAdapter adapter, ProgressDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The response body is not read; the adapter redraws from the data it already holds.
        dialog.dismiss();
        adapter.notifyDataSetChanged();
    }
}
