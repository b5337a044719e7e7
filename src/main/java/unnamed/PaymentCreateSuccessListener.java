/*
 * Passes a successful payment creation response on as the text of its "data" field.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * PaymentsOldAPI.createPaymentRecord success: the response's "data" string goes to the listener.
 */
public class PaymentCreateSuccessListener implements Response.Listener<JSONObject> {
    public final OnCompleteListener<String> listener;

    public PaymentCreateSuccessListener(OnCompleteListener<String> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (listener != null) {
            // optString with a null fallback gives null when "data" is missing. The null error
            // marks the call as successful, and a null listener drops the result.
            listener.onComplete(response.optString("data", null), null);
        }
    }
}
