/*
 * Passes the string under the response's "data" key to the completion listener, with no error.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * ReferralAPI.getReferralCode success: the response's "data" string goes to the listener.
 */
public class ReferralCodeSuccessListener implements Response.Listener<JSONObject> {
    public final OnCompleteListener<String> listener;

    public ReferralCodeSuccessListener(OnCompleteListener<String> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // When the key is absent, the null fallback makes the listener receive a null code
        // together with a null error.
        listener.onComplete(response.optString("data", null), null);
    }
}
