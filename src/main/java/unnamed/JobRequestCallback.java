/*
 * Puts a loaded job request on the detail screen, stopping the refresh spinner first. An error or
 * a missing request shows an error toast, while a loaded one is stored on the activity and drawn.
 */
package unnamed;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.sports_jobs.DetailedJobRequestActivity;
import in.co.caltazo.caltazo.sports_jobs.models.JobRequestItemModel;

import in.co.caltazo.fancytoast.FancyToast;

/**
 * DetailedJobRequestActivity: the loaded job request fills the screen.
 */
public class JobRequestCallback implements OnCompleteListener<JobRequestItemModel> {
    public final DetailedJobRequestActivity activity;

    public JobRequestCallback(DetailedJobRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(JobRequestItemModel request, Throwable error) {
        // A finishing or destroyed activity is left alone, so no view is touched after teardown.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.refreshLayout.setRefreshing(false);
        if (error != null || request == null) {
            activity.showColorToast(null, activity.getString(R.string.change_image_activity_toast_msg_failed_to_rmve_img),
                    FancyToast.Style.TOAST_ERROR);
            return;
        }
        // The request is stored before it is drawn, so activity.request always matches what the
        // screen shows.
        activity.request = request;
        activity.showRequestDetails(request);
    }
}
