/*
 * Decodes a Volley network response into a BaseResponse whose type parameter is a class the caller
 * supplies, using the shared Gson instance, then checks the success flag in the body. Both
 * constructors pass the request settings to AbstractAPIRequest and keep only that class. A true
 * flag sends the decoded object with cache metadata to the success listener, and a false flag
 * sends the body's own error to the error listener. Any exception, such as malformed JSON or an
 * unknown charset, becomes a BadResponseException that carries the original cause.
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
import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

import java.lang.reflect.Type;

public class StandardAPIRequest<RequestClassType, ResponseClassType> extends AbstractAPIRequest<RequestClassType, BaseResponse<ResponseClassType>> {
    /**
     * Type argument for BaseResponse, kept because generics are erased and Gson needs the concrete
     * class at runtime.
     */
    public final Class<ResponseClassType> responseClass;

    public StandardAPIRequest(@NonNull Context context,
                              int method,
                              boolean isAuthRequired,
                              @NonNull String endPoint,
                              @Nullable RequestClassType requestPostBody,
                              @NonNull Response.Listener<BaseResponse<ResponseClassType>> responseListener,
                              @NonNull Response.ErrorListener errorListener,
                              @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        // Delegates with a null base URL, leaving its meaning to the superclass.
        this(context, method, isAuthRequired, null, endPoint, requestPostBody, responseListener, errorListener, responseClassType);
    }

    public StandardAPIRequest(@NonNull Context context,
                              int method,
                              boolean isAuthRequired,
                              @Nullable String baseUrl,
                              @NonNull String endPoint,
                              @Nullable RequestClassType requestPostBody,
                              @NonNull Response.Listener<BaseResponse<ResponseClassType>> responseListener,
                              @NonNull Response.ErrorListener errorListener,
                              @NonNull Class<ResponseClassType> responseClassType
    ) throws IllegalArgumentException {
        super(context, method, isAuthRequired, baseUrl, endPoint, requestPostBody, responseListener, errorListener);
        this.responseClass = responseClassType;
    }

    @Override
    @NonNull
    public Response<BaseResponse<ResponseClassType>> parseNetworkResponse(@NonNull NetworkResponse networkResponse) {
        try {
            // The charset comes from the Content-Type header; Volley uses ISO-8859-1 when the
            // header names none.
            String jsonResponse = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            // Builds BaseResponse of T at runtime, for example BaseResponse<Item> for Item.class,
            // so the nested payload is decoded into that class.
            Type baseResponseType = TypeToken.getParameterized(BaseResponse.class, this.responseClass).getType();
            BaseResponse<ResponseClassType> responseClassObj = GsonSingleton.getInstance().fromJson(jsonResponse, baseResponseType);
            // If Gson returns null, as it does for a body of null, this call throws and the catch
            // block reports a BadResponseException.
            if (responseClassObj.getSuccess()) {
                return Response.success(responseClassObj, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } else {
                String TAG = "StandardAPIRequest";
                Log.i(TAG, "parseNetworkResponse: response success => false");
                // The error object decoded from the body is handed to the error listener, so
                // callers see a failure even though the request itself completed.
                return Response.error(responseClassObj.getError());
            }
        } catch (Exception e) {
            String TAG = "StandardAPIRequest";
            Log.e(TAG, "parseNetworkResponse: Error", e);
            return Response.error(new BadResponseException(e));
        }
    }
}
