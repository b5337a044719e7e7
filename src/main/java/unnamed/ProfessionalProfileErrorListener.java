/*
 * Adapts a Volley error to OnCompleteListener: the result is null and the error goes in as the
 * exception. That exception is how callers tell a failure from a success.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * UserAPI.loadProfessionalProfile failure: hands the error to the listener.
 */
public class ProfessionalProfileErrorListener implements Response.ErrorListener {
    public final OnCompleteListener<?> listener;

    public ProfessionalProfileErrorListener(OnCompleteListener<?> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only null is passed as the result, so the wildcard type lets one instance serve a
        // listener of any result type.
        listener.onComplete(null, error);
    }
}
