/*
 * Adapts two unrelated success callbacks to their listeners, and the constructor used decides
 * which one works, because each leaves the other listener null. The Volley path ignores the
 * response body and reports the job id given at construction. The valuation path passes the JSON
 * on unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.core.networking.response.BaseResponse;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * Success of SportsJobsAPI.editAJob (the listener gets the edited job's id) and of
 * ValuationAPI.loadAthleteValuationData (the listener gets the raw response).
 */
public class ResultSuccessListener implements Response.Listener<BaseResponse<Object>>, APIHelper.onAPISuccessListener {
    public final OnCompleteListener<String> listener;
    public final String jobId;
    public final ValuationAPI.onAthleteValuationDataListener valuationListener;

    public ResultSuccessListener(OnCompleteListener<String> listener, String jobId) {
        this.listener = listener;
        this.jobId = jobId;
        this.valuationListener = null;
    }

    public ResultSuccessListener(ValuationAPI api, ValuationAPI.onAthleteValuationDataListener valuationListener) {
        this.listener = null;
        this.jobId = null;
        this.valuationListener = valuationListener;
    }

    @Override
    public void onResponse(BaseResponse<Object> response) {
        // The reported id is the one the edit was sent for, not anything read from the response,
        // and null goes in the second argument.
        listener.onComplete(jobId, null);
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) {
        // The JSON arrives in the second argument, and the first is null.
        valuationListener.onAthleteValuationData(null, jsonObject);
    }
}
