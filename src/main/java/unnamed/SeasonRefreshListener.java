/*
 * Two roles, picked by constructor. One is a Volley listener that passes a response's data to a
 * callback. The other is the season screen's pull-to-refresh, which calls fetchSeason. Each
 * constructor leaves the other role's field null, so onRefresh needs the activity constructor and
 * onResponse needs the callback one.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.core.networking.ResponseInterface;
import in.co.caltazo.caltazo.core.networking.response.BaseResponse;

/**
 * UserAPI user lookup success: hands the user to the callback.
 */
public class SeasonRefreshListener<T> implements Response.Listener<BaseResponse<T>>, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final ResponseInterface<T> callback;
    public in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity season;

    public SeasonRefreshListener(ResponseInterface<T> callback, int kind) {
        this.callback = callback;
    }

    /**
     * SeasonDetailsActivity's pull-to-refresh: loads the season again.
     */
    public SeasonRefreshListener(in.co.caltazo.caltazo.caltazo_training.ui.SeasonDetailsActivity season, int kind) { this.callback = null; this.season = season; }

    @Override
    public void onRefresh() { season.fetchSeason(); }

    @Override
    public void onResponse(BaseResponse<T> response) {
        // Only getData() is forwarded, and the response wrapper is dropped.
        callback.onSuccess(response.getData());
    }
}
