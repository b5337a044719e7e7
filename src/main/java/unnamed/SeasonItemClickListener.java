/*
 * Captures one row's position and season when it is created and forwards both to the list's
 * listener on every tap. The position is fixed at creation, so it is the row's position when this
 * listener was made.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.SeasonModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * SeasonViewHolder: a tap on a started season hands it and its position to the list's listener.
 */
public class SeasonItemClickListener implements View.OnClickListener {
    public final int position;
    public final SeasonModel model;
    public final ListItemInteractionListener<SeasonModel> listener;

    public SeasonItemClickListener(int position, SeasonModel model, ListItemInteractionListener<SeasonModel> listener) {
        this.position = position;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, model);
    }
}
