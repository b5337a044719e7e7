/*
 * Defines a Volley error type that handlers can tell apart by class, carrying a message, a cause
 * or the server response.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class PaymentRequiredException extends VolleyError {
    public PaymentRequiredException() {
        super();
    }

    /**
     * Keeps the response on the inherited networkResponse field, so handlers can still read its
     * status code, headers and body.
     */
    public PaymentRequiredException(NetworkResponse response) {
        super(response);
    }

    public PaymentRequiredException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public PaymentRequiredException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public PaymentRequiredException(Throwable cause) {
        super(cause);
    }
}
