/*
 * A Volley error type with only the default constructor, carrying no details.
 */
package in.co.caltazo.caltazo.core.networking.exceptions;

import com.android.volley.VolleyError;

public class RequestTimeoutException extends VolleyError {
}
