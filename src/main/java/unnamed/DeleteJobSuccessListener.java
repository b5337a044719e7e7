/*
 * Success arrives as Boolean.TRUE with no error, while the matching error listener sends null
 * data, so a listener may check the data for true alone; the response body is never read.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * SportsJobsAPI.deleteJob success. The response carries no value the listener wants, so it gets Boolean.TRUE.
 */
public class DeleteJobSuccessListener<T> implements Response.Listener<BaseResponse<T>> {
    public final OnCompleteListener<Boolean> listener;

    public DeleteJobSuccessListener(OnCompleteListener<Boolean> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        listener.onComplete(Boolean.TRUE, null);
    }
}
