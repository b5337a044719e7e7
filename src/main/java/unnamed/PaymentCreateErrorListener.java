/*
 * Forwards a failed payment creation request to an OnCompleteListener as a null result together
 * with the Volley error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * PaymentsOldAPI.createPaymentRecord failure: hands the error to the listener.
 */
public class PaymentCreateErrorListener implements Response.ErrorListener {
    public final OnCompleteListener<?> listener;

    public PaymentCreateErrorListener(OnCompleteListener<?> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With no listener, the error is dropped without any report.
        if (listener != null) {
            listener.onComplete(null, error);
        }
    }
}
