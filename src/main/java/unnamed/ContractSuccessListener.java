/*
 * Parses a successful contracts response with Gson into a list of Contract and passes it to the
 * listener with a null error.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import in.co.caltazo.caltazo.Valuation.model.Contract;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;

/**
 * ValuationAPI.loadContracts success: hands the response's "data" to the listener.
 */
public class ContractSuccessListener implements APIHelper.onAPISuccessListener {
    public final ValuationAPI.onLoadContractListener listener;

    public ContractSuccessListener(ValuationAPI api, ValuationAPI.onLoadContractListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        // getJSONArray throws JSONException when "data" is missing or is not an array; the
        // exception leaves this method and the listener is not called. The TypeToken keeps the
        // element type, so Gson builds Contract objects rather than maps.
        listener.onLoadContract(null, GsonSingleton.getInstance().<List<Contract>>fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<List<Contract>>() {}.getType()));
    }
}
