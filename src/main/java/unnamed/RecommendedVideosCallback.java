/*
 * Merges one loaded page of videos into VideoDetailsActivity's shared paging state, which
 * RecommendationsScrollListener reads to decide when to load more. Every video goes into videos,
 * but recommendations gets only those with an id that differs from videoId. The other-videos row
 * and its label hide while recommendations is empty.
 */
package unnamed;

import android.view.View;

import androidx.core.util.Consumer;

import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.VideoDetailsActivity;

import java.util.List;

/**
 * A page of other videos (same module or bucket) for VideoDetailsActivity: the shown video is left
 * out; a full page of 10 leaves one more to load.
 */
public class RecommendedVideosCallback implements Consumer<List<VideoModel>> {
    public final VideoDetailsActivity activity;

    public RecommendedVideosCallback(VideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<VideoModel> videos) {
        // The flag is cleared first, on every outcome, so scrolling can trigger the next load
        // again.
        activity.isFetching = false;
        if (videos == null) {
            // A null list is taken as no result. The page number the scroll listener advanced is
            // stepped back, so the same page is asked for next time.
            activity.page--;
            return;
        }
        activity.videos.addAll(videos);
        for (VideoModel video : videos) {
            // Videos with no id are left out along with the one already on screen.
            if (video.getId() != null && !video.getId().equals(activity.videoId)) activity.recommendations.add(video);
        }
        activity.adapter.notifyDataSetChanged();
        // Exactly 10 videos means more may follow, and 9 or fewer ends paging. For example, page 2
        // with 10 videos sets lastPage to 3, while a final page of exactly 10 costs one more
        // request, which returns fewer and ends paging.
        activity.hasMoreItems = videos.size() == 10;
        if (activity.hasMoreItems) activity.lastPage = activity.page + 1;
        int visibility = activity.recommendations.isEmpty() ? View.GONE : View.VISIBLE;
        activity.otherTopicsRecycler.setVisibility(visibility);
        activity.otherTopicsLabel.setVisibility(visibility);
    }
}
