/*
 * Passes a failed API call's message to the Instagram data listener as its first argument, with
 * null data, so a receiver tells failure from success by which argument is set.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;

/**
 * ValuationAPI.loadInstagramData failure: hands the error message to the listener.
 */
public class InstagramDataErrorListener implements APIHelper.onAPIErrorListener {
    public final ValuationAPI.onLoadInstaDataListener listener;

    public InstagramDataErrorListener(ValuationAPI.onLoadInstaDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        listener.onLoadInstagramData(e.getMessage(), null);
    }
}
