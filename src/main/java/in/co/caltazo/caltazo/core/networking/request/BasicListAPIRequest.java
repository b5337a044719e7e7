/*
 * Decodes a Volley network response whose body is a top-level JSON array into a List of a class
 * the caller supplies, using the shared Gson instance. Both constructors pass the request settings
 * to AbstractAPIRequest and keep only the element class. parseNetworkResponse builds the List type
 * at runtime from that class, reports the decoded list with cache metadata as a success, and wraps
 * any decoding failure in a BadResponseException.
 */
package in.co.caltazo.caltazo.core.networking.request;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.reflect.TypeToken;

import in.co.caltazo.caltazo.core.networking.exceptions.BadResponseException;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import java.lang.reflect.Type;
import java.util.List;

public class BasicListAPIRequest<RequestClassType, ResponseClassType> extends AbstractAPIRequest<RequestClassType, List<ResponseClassType>> {
    /**
     * The class of each list element, not of the list itself; Gson needs it because generics are
     * erased at runtime.
     */
    public final Class<ResponseClassType> responseClass;

    public BasicListAPIRequest(@NonNull Context context,
                               int method,
                               boolean isAuthRequired,
                               @NonNull String endPoint,
                               @Nullable RequestClassType requestPostBody,
                               @NonNull Response.Listener<List<ResponseClassType>> responseListener,
                               @NonNull Response.ErrorListener errorListener,
                               @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        // Delegates with a null base URL, leaving its meaning to the superclass.
        this(context, method, isAuthRequired, null, endPoint, requestPostBody, responseListener, errorListener, responseClassType);
    }

    public BasicListAPIRequest(@NonNull Context context,
                               int method,
                               boolean isAuthRequired,
                               @Nullable String baseUrl,
                               @NonNull String endPoint,
                               @Nullable RequestClassType requestPostBody,
                               @NonNull Response.Listener<List<ResponseClassType>> responseListener,
                               @NonNull Response.ErrorListener errorListener,
                               @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        super(context, method, isAuthRequired, baseUrl, endPoint, requestPostBody, responseListener, errorListener);
        this.responseClass = responseClassType;
    }

    @Override
    @NonNull
    public Response<List<ResponseClassType>> parseNetworkResponse(@NonNull NetworkResponse networkResponse) {
        try {
            // The charset comes from the Content-Type header; Volley uses ISO-8859-1 when the
            // header names none.
            String jsonResponse = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // A Class cannot express List of T, so the type is built here: with an element class
            // Item this yields the type List<Item>.
            Type baseListResponseType = TypeToken.getParameterized(List.class, this.responseClass).getType();
            List<ResponseClassType> responseClassObj = GsonSingleton.getInstance().fromJson(jsonResponse, baseListResponseType);
            // For example, the body [{...},{...}] gives a two-element list and [] gives an empty
            // list; no success flag is checked.
            return Response.success(responseClassObj, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            String TAG = "BasicListAPIRequest";
            Log.e(TAG, "parseNetworkResponse: Error", e);
            return Response.error(new BadResponseException(e));
        }
    }
}
