/*
 * Defines a Volley error type that handlers can tell apart from other failures by checking its
 * class, with or without the server response attached.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class ForbiddenException extends VolleyError {
    public ForbiddenException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so its status and body stay
     * readable.
     */
    public ForbiddenException(NetworkResponse response) {
        super(response);
    }

    public ForbiddenException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public ForbiddenException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public ForbiddenException(Throwable cause) {
        super(cause);
    }
}
