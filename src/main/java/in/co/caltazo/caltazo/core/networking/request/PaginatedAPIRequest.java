/*
 * Decodes a Volley network response into a PaginatedResponse whose type parameter is a class the
 * caller supplies, using the shared Gson instance, then checks the success flag in the body. Both
 * constructors pass the request settings to AbstractAPIRequest and keep only that class. A true
 * flag sends the decoded object with cache metadata to the success listener, and a false flag
 * sends the body's own error to the error listener. Any exception along the way is wrapped in a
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
import com.google.gson.reflect.TypeToken;

import in.co.caltazo.caltazo.core.networking.exceptions.BadResponseException;
import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import java.lang.reflect.Type;

public class PaginatedAPIRequest<RequestClassType, ResponseClassType> extends AbstractAPIRequest<RequestClassType, PaginatedResponse<ResponseClassType>> {
    public static final String TAG = "PaginatedAPIRequest";
    /**
     * Type argument for PaginatedResponse, kept because generics are erased and Gson needs the
     * concrete class at runtime.
     */
    public final Class<ResponseClassType> responseClass;

    public PaginatedAPIRequest(@NonNull Context context,
                               int method,
                               boolean isAuthRequired,
                               @NonNull String endPoint,
                               @Nullable RequestClassType requestPostBody,
                               @NonNull Response.Listener<PaginatedResponse<ResponseClassType>> responseListener,
                               @NonNull Response.ErrorListener errorListener,
                               @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        // Delegates with a null base URL, leaving its meaning to the superclass.
        this(context, method, isAuthRequired, null, endPoint, requestPostBody, responseListener, errorListener, responseClassType);
    }

    public PaginatedAPIRequest(@NonNull Context context,
                               int method,
                               boolean isAuthRequired,
                               @Nullable String baseUrl,
                               @NonNull String endPoint,
                               @Nullable RequestClassType requestPostBody,
                               @NonNull Response.Listener<PaginatedResponse<ResponseClassType>> responseListener,
                               @NonNull Response.ErrorListener errorListener,
                               @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        super(context, method, isAuthRequired, baseUrl, endPoint, requestPostBody, responseListener, errorListener);
        this.responseClass = responseClassType;
    }

    @Override
    @NonNull
    public Response<PaginatedResponse<ResponseClassType>> parseNetworkResponse(@NonNull NetworkResponse networkResponse) {
        try {
            // The charset comes from the Content-Type header; Volley uses ISO-8859-1 when the
            // header names none.
            String jsonResponse = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // Builds PaginatedResponse of T at runtime, for example PaginatedResponse<Item> for
            // Item.class, so nested items are decoded into that class.
            Type paginatedResponseType = TypeToken.getParameterized(PaginatedResponse.class, this.responseClass).getType();
            PaginatedResponse<ResponseClassType> responseClassObj = GsonSingleton.getInstance().fromJson(jsonResponse, paginatedResponseType);
            // A null result from Gson, for example from a body of null, throws here and ends up in
            // the catch block as a BadResponseException.
            if (responseClassObj.getSuccess()) {
                return Response.success(responseClassObj, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } else {
                Log.i(TAG, "parseNetworkResponse: response success => false");
                // A parsed body that reports failure is delivered as an error, so the success
                // listener only ever sees responses whose flag is true.
                return Response.error(responseClassObj.getError());
            }
        } catch (Exception e) {
            Log.e(TAG, "parseNetworkResponse: Error", e);
            return Response.error(new BadResponseException(e));
        }
    }
}
