/*
 * Serves one of two roles, chosen by constructor. Built with a pagination listener, it passes a
 * Volley paginated response on to that listener. Built with an owner, it handles pull-to-refresh
 * by calling that owner's reload method. Each instance has only one role, so the field of the
 * other role stays null.
 */
package unnamed;

import in.co.caltazo.caltazo.ui.fragments.NotificationFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import in.co.caltazo.caltazo.askme.ui.AskMeQuestionDetailsActivity;
import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

import java.util.List;

/**
 * ValuationAPI.loadExploreAthletes success: hands one page and its paging values to the listener.
 */
public class RefreshListener<T> implements Response.Listener<PaginatedResponse<T>>, SwipeRefreshLayout.OnRefreshListener {
    public final OnPaginationCompleteListener<List<T>> listener;
    public final Object owner;

    /**
     * In the response role the owner is null, so onRefresh does nothing for this instance.
     */
    public RefreshListener(OnPaginationCompleteListener<List<T>> listener, int kind) {
        this.listener = listener;
        this.owner = null;
    }

    /**
     * Pull-to-refresh of a screen; the owner picks the action.
     * AskMeQuestionDetailsActivity: reloads the question and its answers.
     */
    public RefreshListener(Object owner) {
        // In the refresh role there is no listener, so onResponse must not be routed to this
        // instance.
        this.listener = null;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // Owners are checked in order, and any owner of another type makes the pull do nothing.
        if (owner instanceof NotificationFragment) {
            // NotificationFragment: pulling the list down loads the stored notifications again.
            ((NotificationFragment) owner).loadNotifications();
            return;
        }
        if (owner instanceof AskMeQuestionDetailsActivity) {
            ((AskMeQuestionDetailsActivity) owner).refresh();
        }
    }

    @Override
    public void onResponse(PaginatedResponse<T> response) {
        Integer currentPage = response.getCurrentPage();
        Integer limit = response.getPageLimit();
        // A missing page number or page limit becomes 0, while next and total pages pass through
        // unchanged, possibly as null; the error slot is always null on this success path. For
        // example, currentPage null and limit 20 arrive as 0 and 20.
        listener.onComplete(response.getData(), currentPage != null ? currentPage : 0,
                response.getNextPage(), response.getTotalPages(), null, limit != null ? limit : 0);
    }
}
