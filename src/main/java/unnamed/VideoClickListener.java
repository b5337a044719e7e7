/*
 * Fixes one row's position and video when the listener is created, and a tap reports them to
 * onItemClick. The position is the one captured at creation, not re-read at click time.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * BookmarkedOrRecommendedVideoViewHolder: a tap on a video hands it and its position to the list's listener.
 */
public class VideoClickListener implements View.OnClickListener {
    public final int position;
    public final VideoModel model;
    public final ListItemInteractionListener<VideoModel> listener;

    public VideoClickListener(int position, VideoModel model, ListItemInteractionListener<VideoModel> listener) {
        this.position = position;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, model);
    }
}
