/*
 * Fetches the user's referral code and redeems a code, through authenticated Volley requests to
 * the referrals endpoint. Each method wraps the caller's listener in request-specific success and
 * error listeners. The two callback interfaces split the single onComplete into a task-end method
 * and separate outcome methods, so an implementer gets the result already sorted.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.core.networking.exceptions.InvalidRequestBodyException;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReferralCodeErrorListener;
import unnamed.ReferralCodeSuccessListener;
import unnamed.UseReferralErrorListener;
import unnamed.UseReferralSuccessListener;

public class ReferralAPI {

    public final Context context;

    public ReferralAPI(@NonNull Context context){
        this.context=context;
    }

    public void getReferralCode(@NonNull OnCompleteListener<String> listener){
        String url = String.format("%s/%s?code=true", "https://api.playfield.example", "api/referrals");
        // GET with no body to .../api/referrals?code=true; the result reaches the listener as a
        // String.
        JsonObjectAuthRequest getRequest = new JsonObjectAuthRequest(context, Request.Method.GET, url, null, new ReferralCodeSuccessListener(listener, 0), new ReferralCodeErrorListener(listener, 2));
        VolleySingleton.getInstance(context).addToRequestQueue(getRequest);
    }

    public void useReferralCode(@NonNull String referralCode, @NonNull OnCompleteListener<Boolean> listener){
        String url = String.format("%s/%s", "https://api.playfield.example", "api/referrals");
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("referralCode", referralCode);
            // The request is built and queued inside the try, so on a body error nothing is sent
            // and the listener gets InvalidRequestBodyException instead.
            JsonObjectAuthRequest getRequest = new JsonObjectAuthRequest(context, Request.Method.POST, url, bodyObject, new UseReferralSuccessListener(listener, 2), new UseReferralErrorListener(listener, 1));
            VolleySingleton.getInstance(context).addToRequestQueue(getRequest);
        } catch (JSONException e) {
            Log.e("ReferralAPI", "useReferralCode: Unable to send request", e);
            listener.onComplete(null, new InvalidRequestBodyException());
        }
    }

    /**
     * Callbacks of getReferralCode: the task's end, then the code or the reason it failed.
     */
    public interface ReferralCodeFetchCallback extends OnCompleteListener<String> {
        void onTaskStart();

        void onTaskComplete();

        void onReferralCodeFetchFailure(@Nullable String errorMessage);

        void onReferralCodeFetchSuccess(@Nullable String referralCode);

        @Override
        default void onComplete(@Nullable String referralCode, @Nullable Throwable error) {
            onTaskComplete();
            if (error != null) {
                onReferralCodeFetchFailure(error.getMessage());
            } else {
                onReferralCodeFetchSuccess(referralCode);
            }
        }
    }

    /**
     * Callbacks of useReferralCode: the task's end, then whether the code was taken, refused, or
     * the request failed.
     */
    public interface ReferralCodeUseCallback extends OnCompleteListener<Boolean> {
        void onTaskStart();

        void onTaskComplete();

        void onReferralCodeUseSuccess(@Nullable String statusMessage);

        void onReferralCodeInvalid(@Nullable String statusMessage);

        void onReferralCodeUseError(@Nullable String errorMessage);

        @Override
        default void onComplete(@Nullable Boolean used, @Nullable Throwable error) {
            onTaskComplete();
            if (error != null) {
                onReferralCodeUseError(error.getMessage());
            } else if (Boolean.TRUE.equals(used)) {
                onReferralCodeUseSuccess(null);
            } else {
                onReferralCodeInvalid(null);
            }
        }
    }
}
