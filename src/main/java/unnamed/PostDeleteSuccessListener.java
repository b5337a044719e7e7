/*
 * Reports a successful post deletion to the delete listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;

/**
 * PostFeedAPI.deletePost success: reports the deleted post's id from the response's "data".
 */
public class PostDeleteSuccessListener implements APIHelper.onAPISuccessListener {
    public final PostFeedAPI.onFeedPostDeleteListener listener;

    public PostDeleteSuccessListener(PostFeedAPI.onFeedPostDeleteListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) {
        // optString's null fallback makes a response without "data" look like a failure, the same
        // null that PostDeleteErrorListener sends.
        listener.onPostDeleted(jsonObject.optString("data", null));
    }
}
