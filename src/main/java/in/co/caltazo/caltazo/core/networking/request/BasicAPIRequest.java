/*
 * Turns a Volley network response into one object of a class the caller supplies by decoding the
 * body as JSON with the shared Gson instance. Both constructors pass every request setting to
 * AbstractAPIRequest and keep only the target class. parseNetworkResponse then reports either the
 * parsed object with its cache metadata as a success, or any decoding failure wrapped in a
 * BadResponseException.
 */
package in.co.caltazo.caltazo.core.networking.request;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import in.co.caltazo.caltazo.core.networking.exceptions.BadResponseException;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

public class BasicAPIRequest<RequestClassType, ResponseClassType> extends AbstractAPIRequest<RequestClassType, ResponseClassType> {
    /**
     * Kept because the generic type is erased at runtime, so Gson needs this Class to know what to
     * build.
     */
    public final Class<ResponseClassType> responseClass;

    public BasicAPIRequest(@NonNull Context context,
                           int method,
                           boolean isAuthRequired,
                           @NonNull String endPoint,
                           @Nullable RequestClassType requestPostBody,
                           @Nullable Response.Listener<ResponseClassType> responseListener,
                           @Nullable Response.ErrorListener errorListener,
                           @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        // Delegates with a null base URL; what null means is decided by the superclass.
        this(context, method, isAuthRequired, null, endPoint, requestPostBody, responseListener, errorListener, responseClassType);
    }

    public BasicAPIRequest(@NonNull Context context,
                           int method,
                           boolean isAuthRequired,
                           @Nullable String baseUrl,
                           @NonNull String endPoint,
                           @Nullable RequestClassType requestPostBody,
                           @Nullable Response.Listener<ResponseClassType> responseListener,
                           @Nullable Response.ErrorListener errorListener,
                           @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        super(context, method, isAuthRequired, baseUrl, endPoint, requestPostBody, responseListener, errorListener);
        this.responseClass = responseClassType;
    }

    @Override
    @NonNull
    public Response<ResponseClassType> parseNetworkResponse(@NonNull NetworkResponse networkResponse) {
        try {
            // The charset is read from the Content-Type header, and Volley falls back to
            // ISO-8859-1 when none is given.
            String jsonResponse = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            ResponseClassType responseClassObj = GsonSingleton.getInstance().fromJson(jsonResponse, this.responseClass);
            // No success flag is checked, so any JSON Gson accepts is delivered to the success
            // listener, including a body of null, which Gson returns as a null object.
            return Response.success(responseClassObj, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            String TAG = "BasicAPIRequest";
            Log.e(TAG, "parseNetworkResponse: Error", e);
            return Response.error(new BadResponseException(e));
        }
    }
}
