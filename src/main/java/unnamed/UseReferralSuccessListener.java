/*
 * Turns the referral response into a Boolean for onComplete, always with a null error.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * ReferralAPI.useReferralCode success: the response's "data" flag tells whether the code was taken.
 */
public class UseReferralSuccessListener implements Response.Listener<JSONObject> {
    public final OnCompleteListener<Boolean> listener;

    public UseReferralSuccessListener(OnCompleteListener<Boolean> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A missing or non-boolean data field counts as false, so the listener never receives null
        // from here.
        listener.onComplete(response.optBoolean("data", false), null);
    }
}
