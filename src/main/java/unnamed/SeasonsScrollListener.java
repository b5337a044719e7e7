/*
 * Watches the seasons grid scroll and calls CourseFetchListener.loadSeasons for the next page once
 * the last loaded season becomes visible.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity;

/**
 * CourseDetailsActivity's seasons grid: at its last row, loads the next page while more remain.
 */
public class SeasonsScrollListener extends RecyclerView.OnScrollListener {
    public final CourseDetailsActivity activity;
    public final GridLayoutManager layoutManager;

    public SeasonsScrollListener(CourseDetailsActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // isLoading and hasMoreData gate the request. For example, with 20 seasons loaded,
        // reaching position 19 raises pageNumber by one and starts a load.
        if (!activity.isLoading && activity.hasMoreData
                && layoutManager.findLastVisibleItemPosition() == activity.seasons.size() - 1) {
            activity.pageNumber++;
            CourseFetchListener.loadSeasons(activity);
        }
    }
}
