/*
 * Serves two unrelated callers, and the constructor picks which. Built with an update-contract
 * listener, it forwards API errors to that listener. Built with the job request activity, it
 * answers pull-to-refresh by fetching the request again. Each constructor leaves the other field
 * null, so an object only works for the caller it was built for.
 */
package unnamed;

import androidx.annotation.NonNull;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobRequestActivity;

/**
 * ValuationAPI.updateContract failure: hands the error message to the listener.
 * DetailedJobRequestActivity pull-to-refresh: loads the shown job request again.
 */
public class RequestRefreshListener implements APIHelper.onAPIErrorListener, SwipeRefreshLayout.OnRefreshListener {
    public final ValuationAPI.onUpdateContractListener listener;
    public final DetailedJobRequestActivity activity;

    public RequestRefreshListener(ValuationAPI.onUpdateContractListener listener, int kind) {
        this.listener = listener;
        this.activity = null;
    }

    public RequestRefreshListener(DetailedJobRequestActivity activity, int kind) {
        this.listener = null;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The id is taken from requestId first and from the loaded request second. For example, a
        // screen opened with only a request object still refreshes by that object's id.
        String id = activity.requestId != null ? activity.requestId
                : activity.request != null ? activity.request.get_id() : null;
        // With no id there is nothing to fetch, so the spinner is stopped here; otherwise it would
        // keep turning.
        if (id == null) {
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        // The fetched request goes to a JobRequestCallback bound to this same activity.
        activity.jobsApi.getJobRequestById(id, new JobRequestCallback(activity));
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        listener.onUpdateContract(e.getMessage(), null);
    }
}
