/*
 * Defines a Volley error type for a response that could not be turned into the expected result;
 * the request classes here wrap any parse failure in it.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class BadResponseException extends VolleyError {
    public BadResponseException() {
        super();
    }

    /**
     * Keeps the raw response on the inherited networkResponse field, so handlers can still read
     * its status and body.
     */
    public BadResponseException(NetworkResponse response) {
        super(response);
    }

    public BadResponseException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public BadResponseException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public BadResponseException(Throwable cause) {
        super(cause);
    }
}
