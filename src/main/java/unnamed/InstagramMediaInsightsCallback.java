/*
 * Adds up likes and comments over the media items in a Graph API response's data array and writes
 * both sums into the fragment's Instagram insights model, closing the progress dialog first. The
 * sums replace the model's earlier values instead of adding to them.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import in.co.caltazo.caltazo.myvalue.EditSocialMediaInsightsFragment;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The linked Instagram account's media: their likes and comments added up into the Instagram
 * model.
 */
public class InstagramMediaInsightsCallback implements GraphRequest.Callback {
    public final EditSocialMediaInsightsFragment fragment;
    public final DialogFragment progressDialog;

    public InstagramMediaInsightsCallback(EditSocialMediaInsightsFragment fragment, DialogFragment progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        JSONObject body = response.getJSONObject();
        JSONArray media = body == null ? null : body.optJSONArray("data");
        // A missing body or data array leaves the model unchanged, while an empty array writes 0
        // for both counts.
        if (media == null) return;
        long likes = 0;
        long comments = 0;
        for (int i = 0; i < media.length(); i++) {
            JSONObject item = media.optJSONObject(i);
            // Non-object entries are skipped and a missing count adds 0: two items with likes 10
            // and 5, and comments 2 and none, give 15 likes and 2 comments.
            if (item == null) continue;
            likes += item.optLong("like_count");
            comments += item.optLong("comments_count");
        }
        fragment.instagramInsights.setLikesCount(likes);
        fragment.instagramInsights.setCommentsCount(comments);
    }
}
