/*
 * Captures a row's position and video when created, and reports them with the pressed view to
 * onItemLongClick.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * BookmarkedOrRecommendedVideoViewHolder: a long press on a video hands it, its position and the
 * pressed view to the list's listener.
 */
public class VideoLongClickListener implements View.OnLongClickListener {
    public final int position;
    public final VideoModel model;
    public final ListItemInteractionListener<VideoModel> listener;

    public VideoLongClickListener(int position, VideoModel model, ListItemInteractionListener<VideoModel> listener) {
        this.position = position;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onItemLongClick(position, model, v);
        // Returning true marks the long press handled, so the view does not also fire its click.
        return true;
    }
}
