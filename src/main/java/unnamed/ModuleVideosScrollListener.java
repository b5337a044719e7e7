/*
 * On every scroll event this listener checks whether the last loaded video is visible, no load is
 * running and pageNumber is still below the pageCount that loadVideos set. If all three hold, it
 * advances pageNumber and calls ModuleFetchListener.loadVideos.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.co.caltazo.caltazo.caltazo_training.ui.ModuleDetailsActivity;

/**
 * ModuleDetailsActivity's videos list: at its last row, loads the next page while more remain.
 */
public class ModuleVideosScrollListener extends RecyclerView.OnScrollListener {
    public final ModuleDetailsActivity activity;
    public final LinearLayoutManager layoutManager;

    public ModuleVideosScrollListener(ModuleDetailsActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // isLoading blocks a second request, and pageNumber < pageCount stops paging once a short
        // page has come back.
        if (!activity.isLoading && activity.pageNumber < activity.pageCount
                && layoutManager.findLastVisibleItemPosition() == activity.videos.size() - 1) {
            // pageNumber is raised before the call because loadVideos reads it as the page to
            // fetch.
            activity.pageNumber++;
            ModuleFetchListener.loadVideos(activity);
        }
    }
}
