/*
 * Defines a Volley error type that handlers can tell apart by class, carrying a message, a cause
 * or the server response.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class MethodNotAllowedException extends VolleyError {
    public MethodNotAllowedException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so handlers can still read its
     * status code, headers and body.
     */
    public MethodNotAllowedException(NetworkResponse response) {
        super(response);
    }

    public MethodNotAllowedException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public MethodNotAllowedException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public MethodNotAllowedException(Throwable cause) {
        super(cause);
    }
}
