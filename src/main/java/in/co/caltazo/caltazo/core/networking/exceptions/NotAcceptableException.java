/*
 * Defines a Volley error type that handlers can tell apart by class, carrying a message, a cause
 * or the server response.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class NotAcceptableException extends VolleyError {
    public NotAcceptableException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so handlers can still read its
     * status and body.
     */
    public NotAcceptableException(NetworkResponse response) {
        super(response);
    }

    public NotAcceptableException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public NotAcceptableException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public NotAcceptableException(Throwable cause) {
        super(cause);
    }
}
