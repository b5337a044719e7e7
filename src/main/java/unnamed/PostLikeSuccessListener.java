/*
 * Parses a like response and reports the post's new like state to the listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;

/**
 * PostFeedAPI.likePost success: "data" holds the post id, its like count and whether the user now
 * likes it. A null listener ignores the result.
 */
public class PostLikeSuccessListener implements APIHelper.onAPISuccessListener {
    public final PostFeedAPI.onFeedPostLikeListener listener;

    public PostLikeSuccessListener(PostFeedAPI.onFeedPostLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        if (listener == null) return;
        // getJSONObject, getInt and getBoolean throw JSONException when "data", "likes" or "liked"
        // is missing or of the wrong type, and onAPISuccess lets the exception propagate. Only
        // "pid" is optional; it becomes null when absent.
        JSONObject data = jsonObject.getJSONObject("data");
        listener.onPostLiked(data.optString("pid", null), data.getInt("likes"), data.getBoolean("liked"));
    }
}
