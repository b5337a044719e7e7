/*
 * Logs a failed athlete-data update with its HTTP method and resource, then completes the listener
 * with no data and the Volley error.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * MyValueAPI.updateAthleteData failure: hands the error to the listener.
 */
public class AthleteUpdateErrorListener implements Response.ErrorListener {
    public final String resource;
    public final String method;
    public final OnCompleteListener<?> listener;

    public AthleteUpdateErrorListener(String resource, String method, OnCompleteListener<?> listener) {
        this.resource = resource;
        this.method = method;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The log is written before the listener runs, so the failure is recorded even if the
        // listener throws.
        Log.e("MyValueAPI", "updateAthleteData: " + method + " " + resource + " failed", error);
        listener.onComplete(null, error);
    }
}
