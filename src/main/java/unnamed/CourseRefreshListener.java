/*
 * Bridges the swipe gesture to the activity's course reload. This class never stops the refresh
 * indicator itself, so the reload's callbacks have to stop it.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.co.caltazo.caltazo.caltazo_training.ui.CourseDetailsActivity;

/**
 * CourseDetailsActivity's pull-to-refresh: loads the course and its seasons again.
 */
public class CourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CourseDetailsActivity activity;

    public CourseRefreshListener(CourseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.reloadCourse();
    }
}
