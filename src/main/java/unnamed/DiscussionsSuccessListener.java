/*
 * Unpacks a PaginatedResponse into the listener's arguments, passing data, next page and total
 * pages as they are.
 */
package unnamed;

import com.android.volley.Response;

import java.util.List;

import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

/**
 * SportsEventDiscussionsAPI.getAllDiscussions success: hands one page and its paging values to the listener.
 */
public class DiscussionsSuccessListener<T> implements Response.Listener<PaginatedResponse<T>> {
    public final int page;
    public final OnPaginationCompleteListener<List<T>> listener;

    public DiscussionsSuccessListener(int page, OnPaginationCompleteListener<List<T>> listener) {
        this.page = page;
        this.listener = listener;
    }

    @Override
    public void onResponse(PaginatedResponse<T> response) {
        // When the response lacks a current page, the requested one is used, and a missing limit
        // becomes 0; e.g. a request for page 3 whose reply has no current page reports page 3.
        Integer currentPage = response.getCurrentPage();
        Integer limit = response.getPageLimit();
        listener.onComplete(response.getData(), currentPage != null ? currentPage : page,
                response.getNextPage(), response.getTotalPages(), null, limit != null ? limit : 0);
    }
}
