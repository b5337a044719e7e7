/*
 * Reports any successful edit response as completion with null data and a null error. The response
 * body is never read, so the type parameter only matches the request's response type.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * SportsEventsAPI.editAnEvent success. The response carries no value the listener wants, so it gets null.
 */
public class EditEventSuccessListener<T> implements Response.Listener<BaseResponse<T>> {
    public final OnCompleteListener<Void> listener;

    public EditEventSuccessListener(OnCompleteListener<Void> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        listener.onComplete(null, null);
    }
}
