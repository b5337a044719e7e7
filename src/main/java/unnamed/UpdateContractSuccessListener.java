/*
 * Forwards a successful API response to the contract-update listener with a null error.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

/**
 * ValuationAPI.updateContract success: hands the response's "data" to the listener.
 */
public class UpdateContractSuccessListener implements APIHelper.onAPISuccessListener {
    public final ValuationAPI.onUpdateContractListener listener;

    public UpdateContractSuccessListener(ValuationAPI api, ValuationAPI.onUpdateContractListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        // The whole response is passed on; UpdateContractCallback reads the data member from it
        // itself.
        listener.onUpdateContract(null, jsonObject);
    }
}
