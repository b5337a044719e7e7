/*
 * Defines a Volley error type that handlers can tell apart from other failures by class, carrying
 * a message, a cause or the server response.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class UnauthorizedRequestException extends VolleyError {
    public UnauthorizedRequestException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so handlers can still read its
     * status code, headers and body.
     */
    public UnauthorizedRequestException(NetworkResponse response) {
        super(response);
    }

    public UnauthorizedRequestException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public UnauthorizedRequestException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public UnauthorizedRequestException(Throwable cause) {
        super(cause);
    }
}
