/*
 * Turns a Volley error response into one OnCompleteListener completion, with null data and the
 * VolleyError as its error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * MyValueAPI.loadAthleteData failure: hands the error to the listener.
 */
public class AthleteDataErrorListener implements Response.ErrorListener {
    public final OnCompleteListener<?> listener;

    public AthleteDataErrorListener(OnCompleteListener<?> listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onComplete(null, error);
    }
}
