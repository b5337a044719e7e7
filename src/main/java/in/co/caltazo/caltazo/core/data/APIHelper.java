/*
 * Deprecated wrapper that sends one authenticated JSON request through Volley and reports the
 * outcome through two listener interfaces. Callers fill a Builder and call build, which prefixes
 * the path with the API host. They then call executeRequest, which queues a JsonObjectAuthRequest
 * on the shared request queue. A successful response goes to the success listener. A JSONException
 * thrown from that listener, or any Volley error, reaches the error listener wrapped in an
 * APIException with a fixed message.
 */
package in.co.caltazo.caltazo.core.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class APIHelper {

    /**
     * Holds "APIHELPER", the simple class name in upper case.
     */
    public static final String TAG = APIHelper.class.getSimpleName().toUpperCase();

    public final Context context;
    public final String url;
    public final int method;
    public final JSONObject body;
    public final onAPISuccessListener successListener;
    public final onAPIErrorListener errorListener;

    public APIHelper(Context context,
                     String url,
                     int method,
                     JSONObject body,
                     onAPISuccessListener successListener,
                     onAPIErrorListener errorListener) {
        this.context = context;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.body = body;
        this.method = method;

        this.url = String.format(CaltaZo.getDefaultAppLocale(), "%s/%s",
                "https://api.backend.example",
                url);
    }

    public interface onAPIErrorListener {
        void onAPIError(@NonNull APIException e);
    }

    /**
     * Not a Throwable: it only pairs a message with an optional cause, which callers read through
     * getError.
     */
    public static class APIException<E extends Exception> {
        public final String message;
        public final E error;

        public APIException(String message, @Nullable E e) {
            this.message = message;
            this.error = e;
        }

        @Nullable
        public E getError() {
            return error;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface onAPISuccessListener {
        void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException;
    }

    public void executeRequest() {
        JsonObjectAuthRequest jsonObjectRequest = new JsonObjectAuthRequest(
                context,
                method,
                url,
                body,
                response -> {
                    try {
                        successListener.onAPISuccess(response);
                    } catch (JSONException e) {
                        // Parsing problems inside the success listener become an error callback
                        // instead of propagating out of the response callback.
                        errorListener.onAPIError(new APIException<>("Failed to parse response", e));
                    }
                },
                error -> {
                    errorListener.onAPIError(new APIException<>("Volley Error", error));
                }
        );
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }

    public static class Builder {

        public final Context context;
        /**
         * An unset method stays 0, which is Volley's Request.Method.GET.
         */
        public int requestMethod;
        public String requestUrl;
        public JSONObject requestBody;
        public onAPISuccessListener successListener;
        public onAPIErrorListener errorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRequestMethod(int requestMethod) {
            this.requestMethod = requestMethod;
            return this;
        }

        public Builder setRequestUrl(@NonNull String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setRequestBody(@Nullable JSONObject requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public Builder setSuccessListener(@Nullable onAPISuccessListener successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder setErrorListener(@Nullable onAPIErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        /**
         * Setters may be called in any order; nothing is checked here, so missing values pass
         * through as null.
         */
        public APIHelper build() {
            return new APIHelper(context,
                    requestUrl,
                    requestMethod,
                    requestBody,
                    successListener,
                    errorListener);
        }
    }
}
