/*
 * Stores the listener, the row position and the video when the row is bound, and on tap calls
 * onItemClick with them; the position is not looked up again, so it is the one from binding.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * DetailedVideoViewHolder: a tap on a started video hands it and its position to the list's listener.
 */
public class DetailedVideoClickListener implements View.OnClickListener {
    public final ListItemInteractionListener<VideoModel> listener;
    public final int position;
    public final VideoModel model;

    public DetailedVideoClickListener(ListItemInteractionListener<VideoModel> listener, int position, int kind, VideoModel model) {
        this.listener = listener;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, model);
    }
}
