/*
 * Hands a successful payment record update to the listener as the text of the response's "data".
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * PaymentsAPI.updatePaymentRecord success: the response's "data" string goes to the listener.
 */
public class PaymentsUpdateSuccessListener implements Response.Listener<JSONObject> {
    public final OnCompleteListener<String> listener;

    public PaymentsUpdateSuccessListener(OnCompleteListener<String> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing "data" gives null through the fallback, and the null second argument marks
        // success.
        listener.onComplete(response.optString("data", null), null);
    }
}
