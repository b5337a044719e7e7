/*
 * Adapts a Volley success reply wrapped in BaseResponse to the app's two-argument completion
 * callback. The data goes first and the error is null, so receivers tell success from failure by
 * the error argument.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * PaymentsOldAPI.verifyAndGetCoupon success: hands the response data to the listener.
 */
public class CouponVerifySuccessListener<T> implements Response.Listener<BaseResponse<T>> {
    public final OnCompleteListener<T> listener;

    public CouponVerifySuccessListener(OnCompleteListener<T> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(BaseResponse<T> response) {
        listener.onComplete(response.getData(), null);
    }
}
