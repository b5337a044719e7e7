/*
 * Fills the fragment's Instagram insights model with the followers, follows and media counts from
 * a Graph API account response, and closes the progress dialog first.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import in.co.caltazo.caltazo.myvalue.EditSocialMediaInsightsFragment;

import org.json.JSONObject;

/**
 * The linked Instagram account's followers, follows and media counts, into the Instagram model.
 */
public class InstagramAccountInsightsCallback implements GraphRequest.Callback {
    public final EditSocialMediaInsightsFragment fragment;
    public final DialogFragment progressDialog;

    public InstagramAccountInsightsCallback(EditSocialMediaInsightsFragment fragment, DialogFragment progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        // Dismissing before any check means the dialog closes even when the response has no body.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        JSONObject account = response.getJSONObject();
        // A null body returns early and leaves the model unchanged.
        if (account == null) return;
        // optLong returns 0 for a missing or non-numeric field, so an absent count overwrites the
        // stored value with 0.
        fragment.instagramInsights.setFollowersCount(account.optLong("followers_count"));
        fragment.instagramInsights.setFollowingsCount(account.optLong("follows_count"));
        fragment.instagramInsights.setMediaCount(account.optLong("media_count"));
    }
}
