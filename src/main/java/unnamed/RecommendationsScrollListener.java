/*
 * Drives paging of the other-videos row. On each scroll it checks flags shared with
 * VideoDetailsActivity and, when the last loaded recommendation is visible, advances the page and
 * asks the activity to load it. RecommendedVideosCallback later clears isFetching, steps the page
 * back on a null result and resets hasMoreItems.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.caltazo_training.ui.VideoDetailsActivity;

/**
 * VideoDetailsActivity's row of other videos: at its last item, loads the next page while more remain.
 */
public class RecommendationsScrollListener extends RecyclerView.OnScrollListener {
    public final VideoDetailsActivity activity;
    public final LinearLayoutManager layoutManager;

    public RecommendationsScrollListener(VideoDetailsActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // isFetching stops repeat triggers while a load is pending, hasMoreItems stops paging
        // after a short page, and the video must be present. With an empty list, size() - 1 is -1,
        // the same as the NO_POSITION value findLastVisibleItemPosition returns when nothing is
        // shown, so that case passes the position test too.
        if (!activity.isFetching && activity.hasMoreItems && activity.video != null
                && layoutManager.findLastVisibleItemPosition() == activity.recommendations.size() - 1) {
            // The page is advanced before the request is made, so a failed load has to undo the
            // step.
            activity.page++;
            activity.loadRecommendations();
        }
    }
}
