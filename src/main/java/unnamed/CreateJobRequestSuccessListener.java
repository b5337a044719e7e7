/*
 * Unlike the BaseResponse listeners, this passes the whole parsed reply of type T as the data,
 * with a null error.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * SportsJobsAPI.createJobRequest success: hands the parsed response to the listener.
 */
public class CreateJobRequestSuccessListener<T> implements Response.Listener<T> {
    public final OnCompleteListener<T> listener;

    public CreateJobRequestSuccessListener(OnCompleteListener<T> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(T response) {
        listener.onComplete(response, null);
    }
}
