/*
 * Decodes a Volley network response into a BasicPaginatedResponse whose type parameter is a class
 * the caller supplies, using the shared Gson instance. Both constructors pass the request settings
 * to AbstractAPIRequest and keep only that class. parseNetworkResponse builds the parameterized
 * type at runtime, reports the decoded object with cache metadata as a success, and wraps any
 * decoding or charset failure in a BadResponseException. Unlike PaginatedAPIRequest, it inspects
 * no success flag in the body, so any JSON Gson accepts counts as a success.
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
import in.co.caltazo.caltazo.core.networking.response.BasicPaginatedResponse;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import java.lang.reflect.Type;

public class BasicPaginatedAPIRequest<RequestClassType, ResponseClassType> extends AbstractAPIRequest<RequestClassType, BasicPaginatedResponse<ResponseClassType>> {
    /**
     * Type argument for BasicPaginatedResponse; kept because generics are erased and Gson needs
     * the concrete class at runtime.
     */
    public final Class<ResponseClassType> responseClass;

    public BasicPaginatedAPIRequest(@NonNull Context context,
                                    int method,
                                    boolean isAuthRequired,
                                    @NonNull String endPoint,
                                    @Nullable RequestClassType requestPostBody,
                                    @Nullable Response.Listener<BasicPaginatedResponse<ResponseClassType>> responseListener,
                                    @Nullable Response.ErrorListener errorListener,
                                    @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        // Delegates with a null base URL, leaving its meaning to the superclass.
        this(context, method, isAuthRequired, null, endPoint, requestPostBody, responseListener, errorListener, responseClassType);
    }

    public BasicPaginatedAPIRequest(@NonNull Context context,
                                    int method,
                                    boolean isAuthRequired,
                                    @Nullable String baseUrl,
                                    @NonNull String endPoint,
                                    @Nullable RequestClassType requestPostBody,
                                    @Nullable Response.Listener<BasicPaginatedResponse<ResponseClassType>> responseListener,
                                    @Nullable Response.ErrorListener errorListener,
                                    @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        super(context, method, isAuthRequired, baseUrl, endPoint, requestPostBody, responseListener, errorListener);
        this.responseClass = responseClassType;
    }

    @Override
    @NonNull
    public Response<BasicPaginatedResponse<ResponseClassType>> parseNetworkResponse(@NonNull NetworkResponse networkResponse) {
        try {
            // The charset comes from the Content-Type header; Volley falls back to ISO-8859-1 when
            // the header names none.
            String jsonResponse = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // Builds BasicPaginatedResponse of T at runtime, for example
            // BasicPaginatedResponse<Item> for Item.class, so Gson decodes nested items into that
            // class and not into generic maps.
            Type basicPaginatedResponseType = TypeToken.getParameterized(BasicPaginatedResponse.class, this.responseClass).getType();
            BasicPaginatedResponse<ResponseClassType> responseClassObj = GsonSingleton.getInstance().fromJson(jsonResponse, basicPaginatedResponseType);
            // The cache entry built from the response headers lets Volley's cache store this
            // result.
            return Response.success(responseClassObj, HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            String TAG = "BasicPaginatedAPIRequest";
            Log.e(TAG, "parseNetworkResponse: Error", e);
            return Response.error(new BadResponseException(e));
        }
    }
}
