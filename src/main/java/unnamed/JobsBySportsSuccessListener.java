/*
 * Unpacks a paginated jobs-by-sports response into the paging listener's call, with no error.
 */
package unnamed;

import com.android.volley.Response;

import java.util.List;

import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

/**
 * SportsJobsAPI.getJobsBySports success: hands one page and its paging values to the listener.
 */
public class JobsBySportsSuccessListener<T> implements Response.Listener<PaginatedResponse<T>> {
    public final OnPaginationCompleteListener<List<T>> listener;

    public JobsBySportsSuccessListener(OnPaginationCompleteListener<List<T>> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(PaginatedResponse<T> response) {
        Integer currentPage = response.getCurrentPage();
        Integer limit = response.getPageLimit();
        // A null current page becomes 0, not the requested page, because this listener holds no
        // page. A null limit also becomes 0, and nextPage passes through, so null still means no
        // further page.
        listener.onComplete(response.getData(), currentPage != null ? currentPage : 0,
                response.getNextPage(), response.getTotalPages(), null, limit != null ? limit : 0);
    }
}
