/*
 * Forwards a Volley error from a user lookup to the callback's onError unchanged. Only failures
 * pass through this class, and the error is neither retried nor mapped.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.core.networking.ResponseInterface;

/**
 * UserAPI user lookup failure: hands the error to the callback.
 */
public class UserDetailsResponseErrorListener implements Response.ErrorListener {
    public final ResponseInterface<?> callback;

    public UserDetailsResponseErrorListener(ResponseInterface<?> callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
