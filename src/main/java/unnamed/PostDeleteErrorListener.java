/*
 * Turns a failed post deletion into the delete listener's callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;

/**
 * PostFeedAPI.deletePost failure: a null id tells the listener nothing was deleted.
 */
public class PostDeleteErrorListener implements APIHelper.onAPIErrorListener {
    public final PostFeedAPI.onFeedPostDeleteListener listener;

    public PostDeleteErrorListener(PostFeedAPI.onFeedPostDeleteListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onAPIError(@NonNull APIHelper.APIException e) {
        // The APIException is not passed on; the listener sees only the null id.
        listener.onPostDeleted(null);
    }
}
