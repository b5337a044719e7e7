/*
 * Requests explore data: profile completion status, user-tag suggestions and hashtag lists, each
 * delivered to an OnCompleteListener with either a result or a Volley error. One shared instance
 * is built on first use and holds the application context. Hashtag lookups by query and for the
 * feed share fetchHashTags, which differs between them only in the URL it builds.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.networking.request.BasicListAPIRequest;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.discoveryandexplore.explore.model.ProfileCompletionStatusModel;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

import java.util.List;

import unnamed.MessageFormatter;
import unnamed.StringConcat;

public class ExploreAPI {

    public static final Object lock = new Object();

    public static ExploreAPI instance;

    public final Context context;

    public ExploreAPI(Context context) {
        // Keeping the application context means the long-lived singleton does not hold on to an
        // activity passed in by the first caller.
        this.context = context.getApplicationContext();
    }

    public static ExploreAPI getInstance(Context context) {
        // After the first call the context argument is ignored, since the stored instance is
        // returned as is.
        if (instance != null) return instance;
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        synchronized (lock) {
            if (instance == null) {
                instance = new ExploreAPI(context);
            }
            return instance;
        }
    }
    
    public void getUserProfileStatus(String userId, OnCompleteListener<ProfileCompletionStatusModel> listener) {
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                MessageFormatter.concat("/api/user/", userId, "/profile/status"), null,
                response -> {
                    // Success and failure share one callback: a null second argument means success,
                    // and a null first argument means failure.
                    listener.onComplete(response.getData(), null);
                },
                error -> {
                    listener.onComplete(null, error);
                }, ProfileCompletionStatusModel.class).execute();
    }


    public void getUserTags(String tag, OnCompleteListener<List<String>> listener) {
        new BasicListAPIRequest<>(context, Request.Method.GET, true,
                StringConcat.concat("/api/explore/usertag?q=", Uri.encode(tag)), null,
                response -> {
                    listener.onComplete(response, null);
                },
                error -> {
                    listener.onComplete(null, error);
                }, String.class).execute();
    }

    public void getHashTags(String tag, OnCompleteListener<List<String>> listener) {
        fetchHashTags(false, tag, listener);
    }

    public void getHashTagsForFeed(OnCompleteListener<List<String>> listener) {
        fetchHashTags(true, null, listener);
    }

    public final void fetchHashTags(boolean isFeed, String tag, OnCompleteListener<List<String>> listener) {
        String baseUrl = "/api/explore/hashtag";
        // isFeed wins: the feed URL "/api/explore/hashtag?feed=1" ignores tag; otherwise a
        // non-null tag such as "#art" becomes "?q=%23art", and a null tag requests the bare base
        // path.
        String url = isFeed ? baseUrl + "?feed=1" :
                (tag != null ? MessageFormatter.concat(baseUrl, "?q=", Uri.encode(tag)) : baseUrl);
        new BasicListAPIRequest<>(context, Request.Method.GET, true,
                url, null, response -> {
                    listener.onComplete(response, null);
                },
                error -> {
                    listener.onComplete(null, error);
                }, String.class).execute();
    }
}
