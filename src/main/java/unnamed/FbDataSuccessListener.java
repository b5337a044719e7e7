/*
 * Bridges the generic API success callback to the Facebook-data listener. The JSON's data object
 * is parsed with the shared Gson instance into AthleteInsightsData.FB and passed on with a null
 * error.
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
 * ValuationAPI.loadFbData success: hands the response's "data" to the listener.
 */
public class FbDataSuccessListener implements APIHelper.onAPISuccessListener {
    public final ValuationAPI.onLoadFbDataListener listener;

    public FbDataSuccessListener(ValuationAPI api, ValuationAPI.onLoadFbDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        // getJSONObject throws JSONException when data is missing or is not an object, and that
        // exception leaves this method without reaching the listener.
        listener.onLoadFbData(null, GsonSingleton.getInstance().fromJson(jsonObject.getJSONObject("data").toString(), AthleteInsightsData.FB.class));
    }
}
