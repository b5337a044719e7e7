/*
 * A failed likes request ends in the same onPostGetLikes callback that the success path uses, with
 * both the post id and the users null, so the listener can tell a failure only from the nulls.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;

/**
 * PostFeedAPI.postLikes failure: reported with a null post id and no users.
 */
public class PostLikesErrorListener implements APIHelper.onAPIErrorListener {
    public final PostFeedAPI.onFeedPostGetLikesListener listener;

    public PostLikesErrorListener(PostFeedAPI.onFeedPostGetLikesListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        // With no listener nobody waits for the result, so the error is dropped.
        if (listener != null) {
            listener.onPostGetLikes(null, null);
        }
    }
}
