/*
 * Hands the payments list from one page of a successful request to the listener, keeping the
 * element type generic.
 */
package unnamed;

import com.android.volley.Response;

import java.util.List;

import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * PaymentsAPI.getPaymentsForUser success: hands the page's payments to the listener.
 */
public class PaymentsGetSuccessListener<T> implements Response.Listener<PaginatedResponse<T>> {
    public final OnCompleteListener<List<T>> listener;

    public PaymentsGetSuccessListener(OnCompleteListener<List<T>> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(PaginatedResponse<T> response) {
        // Only getData reaches the listener; anything else in the paginated response is not passed
        // on, and the null error marks success.
        listener.onComplete(response.getData(), null);
    }
}
