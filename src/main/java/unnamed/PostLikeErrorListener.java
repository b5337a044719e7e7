/*
 * Reports a failed like request to the like listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;

/**
 * PostFeedAPI.likePost failure: reported with a null post id and no counts.
 */
public class PostLikeErrorListener implements APIHelper.onAPIErrorListener {
    public final PostFeedAPI.onFeedPostLikeListener listener;

    public PostLikeErrorListener(PostFeedAPI.onFeedPostLikeListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        if (listener != null) {
            // All three values are null, so the listener cannot tell which post failed. Without a
            // listener the failure is dropped, and the exception is never passed on.
            listener.onPostLiked(null, null, null);
        }
    }
}
