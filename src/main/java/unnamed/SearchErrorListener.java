package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.ResponseInterface;
import in.co.caltazo.caltazo.core.networking.response.BaseResponse;

/**
 * UserAPI user lookup success: hands the user to the callback.
 */
public class SearchErrorListener<T> implements Response.Listener<BaseResponse<T>> {
    public final ResponseInterface<T> callback;

    public SearchErrorListener(ResponseInterface<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        callback.onSuccess(response.getData());
    }
}
