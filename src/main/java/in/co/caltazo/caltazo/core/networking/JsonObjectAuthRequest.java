/*
 * Sends a Volley JSON request that carries the device id and the active session's bearer token,
 * and turns authentication failures into app-wide signals. Error responses with session, lock or
 * guest-forbidden statuses fire a local broadcast before Volley's normal error handling.
 * Successful HTTP responses whose JSON body flags an authentication error become AuthFailureError
 * results for the error listener. Any other body that parses as a JSON object goes to the
 * listener.
 */
package in.co.caltazo.caltazo.core.networking;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.enums.HttpStatus;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectAuthRequest extends JsonRequest<JSONObject> {
    /**
     * Held so each header build can look up the current access token and each error broadcast can
     * reach the app's LocalBroadcastManager.
     */
    public final Context context;

    /**
     * Creates a new request.
     *
     * @param method        the HTTP method to use
     * @param url           URL to fetch the JSON at
     * @param requestObject a {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the JSON response
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonObjectAuthRequest(
        @NonNull Context context,
        int method,
        @NonNull String url,
        @Nullable JSONObject requestObject,
        Response.Listener<JSONObject> listener,
        @Nullable Response.ErrorListener errorListener
    ) {
        // A null body object is passed on as a null string, so no request body is sent.
        super(
            method,
            url,
            requestObject == null ? null : requestObject.toString(),
            listener,
            errorListener
        );

        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copied into a HashMap because the base headers may be an immutable map, and put would
        // then fail.
        Map<String, String> customHeaders = new HashMap<>(super.getHeaders());
        customHeaders.put("x-device-id", AppPreferenceManager.INSTANCE.getDeviceId());
        // The token is read on every header build, so a retry after the session changes sends the
        // newer token.
        customHeaders.put("authorization", "Bearer " + ActiveSessionHolder.INSTANCE.getActiveSessionAccessToken(context));
        return customHeaders;
    }

    @Override
    public VolleyError parseNetworkError(VolleyError volleyError) {
        // Only errors with an HTTP response are checked; timeouts and connection failures carry
        // none and only take the default path.
        if (volleyError.networkResponse != null) {
            if (
                volleyError.networkResponse.statusCode == HttpStatus.UNAUTHORIZED.value() ||
                    volleyError.networkResponse.statusCode == HttpStatus.PROXY_AUTHENTICATION_REQUIRED.value()
            ) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.co.caltazo.caltazo.filter.SESSION_EXPIRED"));

            } else if (volleyError.networkResponse.statusCode == HttpStatus.LOCKED.value()) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.co.caltazo.caltazo.filter.USER_ACCOUNT_LOCKED"));

            } else if (volleyError.networkResponse.statusCode == AppConfiguration.GUEST_USER_FORBIDDEN_HTTP_STATUS) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("in.co.caltazo.caltazo.filter.GUEST_USER_FORBIDDEN"));
            }
        }

        // The broadcasts are side effects only; the error itself always goes on unchanged to the
        // error listener.
        return super.parseNetworkError(volleyError);
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            // Decodes with the charset from the Content-Type header, falling back to
            // PROTOCOL_CHARSET when none is given.
            String jsonString = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, PROTOCOL_CHARSET));
            JSONObject response = new JSONObject(jsonString);

            // A missing flag counts as false, while a value that is not a boolean throws
            // JSONException and ends as a ParseError.
            if (response.has("authenticationError") && response.getBoolean("authenticationError")) {
                // Missing sessionExpired gives the generic error; true gives "Session Expired.";
                // false gives the invalid token error.
                if (response.has("sessionExpired")) {
                    if (response.getBoolean("sessionExpired")) {
                        return Response.error(new AuthFailureError("Session Expired."));
                    }

                    return Response.error(new AuthFailureError("Unauthorized access. Invalid Token."));
                }

                return Response.error(new AuthFailureError("Authentication Error."));
            }

            return Response.success(new JSONObject(jsonString), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (UnsupportedEncodingException | JSONException je) {
            // Undecodable bytes or a body that is not a JSON object, for example a JSON array,
            // both reach the error listener as a ParseError.
            return Response.error(new ParseError(je));
        }
    }
}
