/*
 * Row tap handler whose position and course are fixed when it is built. A row bound to a different
 * item therefore needs a new listener to report the new position and course.
 */
package unnamed;

import android.view.View;

import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.listeners.ListItemInteractionListener;

/**
 * CourseViewHolder: a tap on a course row hands the course and its position to the list's listener.
 */
public class CourseClickListener implements View.OnClickListener {
    public final ListItemInteractionListener<CourseModel> listener;
    public final int position;
    public final CourseModel model;

    public CourseClickListener(ListItemInteractionListener<CourseModel> listener, int position, CourseModel model, int kind) {
        this.listener = listener;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(position, model);
    }
}
