/*
 * Turns an API error into the data listener's two-argument callback: the exception message becomes
 * the error and the data is null.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

/**
 * ValuationAPI.loadTwitterData failure: hands the error message to the listener.
 */
public class TwitterDataErrorListener implements APIHelper.onAPIErrorListener {
    public final ValuationAPI.onLoadTwitterDataListener listener;

    public TwitterDataErrorListener(ValuationAPI.onLoadTwitterDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        listener.onLoadTwitterData(e.getMessage(), null);
    }
}
