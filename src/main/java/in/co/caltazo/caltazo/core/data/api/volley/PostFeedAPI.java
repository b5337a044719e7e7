/*
 * Deletes posts, likes them and lists who liked them. Each method builds an APIHelper with a
 * method, a URL under api/v21/feed/post, and a success and an error listener, then runs it.
 * Results come back through the three listener interfaces declared at the end, not through
 * OnCompleteListener.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

import java.util.List;

import unnamed.PostDeleteErrorListener;
import unnamed.PostDeleteSuccessListener;
import unnamed.PostLikeErrorListener;
import unnamed.PostLikeSuccessListener;
import unnamed.PostLikesErrorListener;
import unnamed.PostLikesSuccessListener;

public class PostFeedAPI {

    public final Context context;

    public PostFeedAPI(@NonNull Context context){
        this.context = context;
    }

    /**
     * pid is the last path segment, so "p9" gives api/v21/feed/post/p9.
     */
    public void deletePost(@NonNull String pid,@NonNull onFeedPostDeleteListener onPostDeleteListener){
        APIHelper request= new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.DELETE)
                .setRequestUrl(String.format(CaltaZo.getDefaultAppLocale(),"%s/%s", "api/v21/feed/post",pid))
                .setSuccessListener(new PostDeleteSuccessListener(onPostDeleteListener, 5))
                .setErrorListener(new PostDeleteErrorListener(onPostDeleteListener, 2))
                .build();
        request.executeRequest();
    }

    /**
     * POST to api/v21/feed/post/like/<pid>; the listener may be null.
     */
    public void likePost(@NonNull String pid, @Nullable onFeedPostLikeListener onPostLikeListener){
        APIHelper request= new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.POST)
                .setRequestUrl(String.format(CaltaZo.getDefaultAppLocale(),"%s/like/%s","api/v21/feed/post",pid))
                .setSuccessListener(new PostLikeSuccessListener(onPostLikeListener))
                .setErrorListener(new PostLikeErrorListener(onPostLikeListener, 3))
                .build();
        request.executeRequest();
    }

    /**
     * Same like URL as likePost but sent as GET, and its result goes to onPostGetLikes.
     */
    public void postLikes(@NonNull String pid, @Nullable onFeedPostGetLikesListener onPostGetLikesListener){
        APIHelper request= new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(String.format(CaltaZo.getDefaultAppLocale(),"%s/like/%s","api/v21/feed/post",pid))
                .setSuccessListener(new PostLikesSuccessListener(onPostGetLikesListener, 1))
                .setErrorListener(new PostLikesErrorListener(onPostGetLikesListener))
                .build();
        request.executeRequest();
    }
    
    /*---- Callbacks for feed post operations ----*/
    public interface onFeedPostDeleteListener {
        void onPostDeleted(@Nullable String pid);
    }
    public interface onFeedPostLikeListener{
        /**
         * The boxed Integer and Boolean allow the like count and like state to be passed as null.
         */
        void onPostLiked(@Nullable String pid, Integer likes, Boolean liked);
    }

    public interface onFeedPostGetLikesListener{
        /**
         * Gets the post id together with the users who liked it.
         */
        void onPostGetLikes(@Nullable String pid,List<OtherUser> likedUserList);
    }
}
