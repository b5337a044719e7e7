/*
 * Logs a failed insights update under the tag MyValueAPI, with the resource name and the
 * VolleyError. It then passes null data and that same error to the completion listener.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * MyValueAPI.updateInsightsData failure: hands the error to the listener.
 */
public class InsightsUpdateErrorListener implements Response.ErrorListener {
    public final String resource;
    public final OnCompleteListener<?> listener;

    public InsightsUpdateErrorListener(String resource, OnCompleteListener<?> listener) {
        this.resource = resource;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("MyValueAPI", "updateInsightsData: " + resource + " failed", error);
        listener.onComplete(null, error);
    }
}
