/*
 * A VideoError without a message, whose type alone lets handlers tell this failure apart with
 * instanceof.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.VolleyError;

/**
 * Extends VolleyError so Response.error can deliver it to the request's ErrorListener.
 */
public class NotFoundException extends VolleyError {
    public NotFoundException() {
        super();
    }
}
