/*
 * Defines a Volley error type that callers can catch apart from other failures, carrying a
 * message, a cause or the server response.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class InternalServerException extends VolleyError {
    public InternalServerException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so handlers can still read its
     * status and body.
     */
    public InternalServerException(NetworkResponse response) {
        super(response);
    }

    public InternalServerException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public InternalServerException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public InternalServerException(Throwable cause) {
        super(cause);
    }
}
