/*
 * The constructor picks one of three roles. One forwards a paginated response to a pagination
 * listener. The other two give pull-to-refresh to the sponsored athletes fragment or to the module
 * screen. Each role sets only its own field, and onRefresh calls whichever screen is present.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;

import in.co.caltazo.caltazo.Valuation.SponsorSide.SponsoredAthleteFragment;
import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

import java.util.List;

/**
 * SportsJobsAPI.getJobRequestForSports success: hands one page and its paging values to the listener.
 */
public class ProfileEditCompleteListener<T> implements Response.Listener<PaginatedResponse<T>>, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Null in both refresh roles.
     */
    public final OnPaginationCompleteListener<List<T>> listener;
    public final SponsoredAthleteFragment fragment;
    /**
     * Set only by the module constructor, after it delegates with a null fragment, so listener and
     * fragment both stay null there.
     */
    public in.co.caltazo.caltazo.caltazo_training.ui.ModuleDetailsActivity module;

    public ProfileEditCompleteListener(OnPaginationCompleteListener<List<T>> listener, int kind) {
        this.listener = listener;
        this.fragment = null;
    }

    /**
     * SponsoredAthleteFragment's pull-to-refresh: loads the contracts again.
     */
    public ProfileEditCompleteListener(SponsoredAthleteFragment fragment, int kind) {
        this.listener = null;
        this.fragment = fragment;
    }

    /**
     * ModuleDetailsActivity's pull-to-refresh: loads the module again.
     */
    public ProfileEditCompleteListener(in.co.caltazo.caltazo.caltazo_training.ui.ModuleDetailsActivity module, int kind) { this((SponsoredAthleteFragment) null, kind); this.module = module; }

    @Override
    public void onRefresh() {
        if (fragment != null) fragment.refreshAthletes();
        if (module != null) module.reloadModule();
    }

    @Override
    public void onResponse(PaginatedResponse<T> response) {
        // A missing page number or limit becomes 0, while the next page and total pages are passed
        // unchanged. For example, a page of 20 items with no page number reaches the listener as
        // page 0.
        Integer currentPage = response.getCurrentPage();
        Integer limit = response.getPageLimit();
        // The exception argument is null on this success path.
        listener.onComplete(response.getData(), currentPage != null ? currentPage : 0,
                response.getNextPage(), response.getTotalPages(), null, limit != null ? limit : 0);
    }
}
