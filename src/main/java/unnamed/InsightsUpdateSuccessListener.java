/*
 * Passes the data field of a successful BaseResponse to the completion listener with a null error;
 * the rest of the response wrapper is not passed on.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * MyValueAPI.updateInsightsData success: hands the response data to the listener.
 */
public class InsightsUpdateSuccessListener<T> implements Response.Listener<BaseResponse<T>> {
    public final OnCompleteListener<T> listener;

    public InsightsUpdateSuccessListener(OnCompleteListener<T> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        listener.onComplete(response.getData(), null);
    }
}
