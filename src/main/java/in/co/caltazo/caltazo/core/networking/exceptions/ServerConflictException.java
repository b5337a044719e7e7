/*
 * Defines a Volley error type that handlers can tell apart by class, carrying a message, a cause
 * or the server response.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ServerConflictException extends VolleyError {
    public ServerConflictException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so handlers can still read its
     * status and body.
     */
    public ServerConflictException(NetworkResponse response) {
        super(response);
    }

    public ServerConflictException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public ServerConflictException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public ServerConflictException(Throwable cause) {
        super(cause);
    }
}
