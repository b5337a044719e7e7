/*
 * Serves two unrelated callbacks from one class, chosen by the constructor that built it. The
 * listener constructor makes an API error handler, and the activity constructor makes an
 * activity-result handler. The field that a constructor does not set is null.
 */
package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.post_collection.ui.PostCollectionDetailsActivity;

/**
 * ValuationAPI.loadAthleteValuationData failure: hands the error message to the listener.
 * PostCollectionDetailsActivity: back from the posts opened from the grid, the posts load again.
 */
public class CollectionResultCallback implements APIHelper.onAPIErrorListener, ActivityResultCallback<ActivityResult> {
    public final ValuationAPI.onAthleteValuationDataListener listener;
    public final PostCollectionDetailsActivity activity;

    public CollectionResultCallback(ValuationAPI.onAthleteValuationDataListener listener) {
        this.listener = listener;
        this.activity = null;
    }

    public CollectionResultCallback(PostCollectionDetailsActivity activity) {
        this.listener = null;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled or other non-OK result skips the reload, and the posts stay as they were.
        if (activity != null && result.getResultCode() == Activity.RESULT_OK) activity.loadPosts(true);
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        // The error's message is passed as the first argument, and the second argument, the data,
        // is null.
        listener.onAthleteValuationData(e.getMessage(), null);
    }
}
