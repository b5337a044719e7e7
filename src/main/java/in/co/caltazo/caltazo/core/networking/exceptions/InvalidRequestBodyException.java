/*
 * Defines a Volley error type for a request body problem, carrying only a message or a cause.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.VolleyError;

/**
 * Has no constructor taking a NetworkResponse, so this error never carries server response data.
 */
public class InvalidRequestBodyException extends VolleyError {
    public InvalidRequestBodyException() {
        super();
    }

    public InvalidRequestBodyException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public InvalidRequestBodyException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public InvalidRequestBodyException(Throwable cause) {
        super(cause);
    }
}
