/*
 * Forwards a failed job-requests-for-user load to the completion listener as a null result with
 * the Volley error, so that listener handles the failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * SportsJobsAPI.getJobRequestForUser failure: hands the error to the listener.
 */
public class JobRequestForUserErrorListener implements Response.ErrorListener {
    public final OnCompleteListener<?> listener;

    public JobRequestForUserErrorListener(OnCompleteListener<?> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onComplete(null, error);
    }
}
