/*
 * Parses the data object of a successful response into AthleteInsightsData.INSTA with the shared
 * Gson instance and hands it to the listener with a null error message.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.Valuation.AthleteData.AthleteInsightsData;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

/**
 * ValuationAPI.loadInstagramData success: hands the response's "data" to the listener.
 */
public class InstagramDataSuccessListener implements APIHelper.onAPISuccessListener {
    public final ValuationAPI.onLoadInstaDataListener listener;

    public InstagramDataSuccessListener(ValuationAPI api, ValuationAPI.onLoadInstaDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when data is missing or is not an object.
        // onAPISuccess declares that exception, so in that case it propagates out and the listener
        // is not called.
        listener.onLoadInstagramData(null, GsonSingleton.getInstance().fromJson(jsonObject.getJSONObject("data").toString(), AthleteInsightsData.INSTA.class));
    }
}
