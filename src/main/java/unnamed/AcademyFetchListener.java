/*
 * Success is judged only by whether a response arrived; the error argument is never read. A null
 * response counts as failure, whether or not an error came with it.
 */
package unnamed;

import android.widget.Toast;

import in.co.caltazo.caltazo.caltazo_training.ui.ModuleDetailsActivity;
import in.co.caltazo.caltazo.core.data.api.volley.training.WatchLaterAPI;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * WatchLaterAPI.addRemoveWatchLater result for ModuleDetailsActivity: the bookmark was already
 * flipped on screen; a failed request flips it back.
 */
public class AcademyFetchListener implements OnCompleteListener<WatchLaterAPI.AddRemoveWatchLaterResponse> {
    public final ModuleDetailsActivity activity;

    public AcademyFetchListener(ModuleDetailsActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onComplete(WatchLaterAPI.AddRemoveWatchLaterResponse data, Throwable error) {
        if (data != null) return;
        // Toggling again undoes the earlier flip, so this listener must receive only the result of
        // a request that followed exactly one flip.
        activity.toggleWatchLater();
        Toast.makeText(activity, "Could not update watch later", Toast.LENGTH_SHORT).show();
    }
}
