/*
 * Turns a successful upload response into the listener's call, passing the "data" field as the
 * response string with a null error.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

/**
 * ValuationAPI.uploadNewContract success: hands the response's "data" to the listener.
 */
public class UploadContractSuccessListener implements APIHelper.onAPISuccessListener {
    public final ValuationAPI.onUploadNewContractListener listener;

    public UploadContractSuccessListener(ValuationAPI api, ValuationAPI.onUploadNewContractListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        // optString with a null fallback gives null when data is missing, and
        // UploadContractCallback treats that as a failure.
        listener.onUploadNewContract(null, jsonObject.optString("data", null));
    }
}
