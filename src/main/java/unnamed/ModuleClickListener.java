/*
 * A new listener is built for each bound row. It keeps the row's listener, position and module as
 * they were at bind time and passes them on unchanged when the row is tapped.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * ModuleViewHolder: a tap on a started module hands it and its position to the list's listener.
 */
public class ModuleClickListener implements View.OnClickListener {
    public final ListItemInteractionListener<ModuleModel> listener;
    /**
     * The position is fixed when the listener is created; it is not read from the view holder at
     * tap time.
     */
    public final int position;
    public final ModuleModel model;

    public ModuleClickListener(ListItemInteractionListener<ModuleModel> listener, int position, int kind, ModuleModel model) {
        this.listener = listener;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, model);
    }
}
