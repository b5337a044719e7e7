/*
 * Fills VideoDetailsActivity's views from one loaded video, stores it as activity.video and then
 * asks the activity for recommendations. Counts that come back null are shown as 0.
 */
package unnamed;

import androidx.core.util.Consumer;

import com.bumptech.glide.Glide;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.caltazo_training.ui.VideoDetailsActivity;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import in.co.caltazo.caltazo.util.NumberFormatUtils;

import java.util.concurrent.TimeUnit;

/**
 * TrainingVideoAPI.getVideoById result for VideoDetailsActivity: shows the video with its counts
 * and like state, then loads the other videos of its module or bucket. A failed request only stops
 * the refresh indicator.
 */
public class VideoDetailsResponseListener implements Consumer<VideoModel> {
    public final VideoDetailsActivity activity;

    public VideoDetailsResponseListener(VideoDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void accept(VideoModel video) {
        if (activity.isFinishing()) return;
        // Order matters here: moving this below the null return would leave the spinner running
        // after a failed load.
        activity.swipeRefreshLayout.setRefreshing(false);
        if (video == null) return;
        activity.video = video;
        activity.title.setText(video.getTitle());
        activity.description.setText(video.getDescription());
        activity.releaseDate.setText(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY, video.getStartsAtTimestamp()));
        activity.videoViews.setText(NumberFormatUtils.format(count(video.getViewCount())) + " views");
        activity.whatsAppSharesCount.setText(NumberFormatUtils.format(count(video.getShareCount())));
        // The null like count is replaced in the model itself, so later reads of getLikeCount see
        // 0 instead of null.
        if (video.getLikeCount() == null) video.setLikeCount(0L);
        activity.likesCount.setText(String.format(activity.getString(R.string.feed_adapter_format_likes), NumberFormatUtils.format(video.getLikeCount())));
        // A null liked flag shows the outline icon, the same as false.
        activity.likeButton.setImageResource(Boolean.TRUE.equals(video.isLiked()) ? R.drawable.icon_like_filled : R.drawable.icon_like_outline);
        if (video.getMedia() != null && video.getMedia().getContentDurationMs() != null) {
            // Minutes are not split into hours: 125000 ms shows 2:05 and 3725000 ms shows 62:05.
            // Without a duration, the old text stays.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(video.getMedia().getContentDurationMs());
            activity.duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
        }
        if (video.getMediaCover() != null) {
            // Glide ties the load to the thumbnail view's lifecycle and shows the fallback image
            // until the cover arrives.
            Glide.with(activity.thumbnail).load(video.getMediaCover().getContentUrl()).placeholder(R.drawable.image_fallback).into(activity.thumbnail);
        }
        // Runs last, once activity.video already holds the new video.
        activity.loadRecommendations();
    }

    private static long count(Long value) {
        return value == null ? 0 : value;
    }
}
