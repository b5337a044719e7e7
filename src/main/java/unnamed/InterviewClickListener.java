/*
 * Binds one interview video row to the list's item listener, capturing the position and model when
 * the row is bound. A tap reports those captured values, so the position is the one from bind time
 * and is not read again from the holder.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.VideoModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * InterviewViewHolder: a tap on an interview video hands it and its position to the list's listener.
 */
public class InterviewClickListener implements View.OnClickListener {
    public final int position;
    public final VideoModel model;
    public final ListItemInteractionListener<VideoModel> listener;

    public InterviewClickListener(int position, VideoModel model, ListItemInteractionListener<VideoModel> listener) {
        this.position = position;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, model);
    }
}
