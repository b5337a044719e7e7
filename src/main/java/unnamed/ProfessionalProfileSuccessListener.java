/*
 * The success counterpart of ProfessionalProfileErrorListener. It unwraps the BaseResponse
 * envelope and hands the data to the listener with a null exception.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * UserAPI.loadProfessionalProfile success: hands the response data to the listener.
 */
public class ProfessionalProfileSuccessListener<T> implements Response.Listener<BaseResponse<T>> {
    public final OnCompleteListener<T> listener;

    public ProfessionalProfileSuccessListener(OnCompleteListener<T> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        // Whatever getData returns, even null, is passed on with no exception.
        listener.onComplete(response.getData(), null);
    }
}
