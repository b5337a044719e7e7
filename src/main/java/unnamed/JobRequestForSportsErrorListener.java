/*
 * Reports a failed job-requests-for-sports page load to the paging listener with the requested
 * page, the Volley error, null data and paging values, and a page size of 0.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

/**
 * SportsJobsAPI.getJobRequestForSports failure: reports the error for the requested page.
 */
public class JobRequestForSportsErrorListener implements Response.ErrorListener {
    public final OnPaginationCompleteListener<?> listener;
    public final int page;

    public JobRequestForSportsErrorListener(int page, OnPaginationCompleteListener<?> listener) {
        this.listener = listener;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onComplete(null, page, null, null, error, 0);
    }
}
