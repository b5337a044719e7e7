/*
 * Parses a likes response and passes it to the same onPostGetLikes callback that
 * PostLikesErrorListener calls with nulls. A real users list therefore marks success.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import in.co.caltazo.caltazo.core.data.APIHelper;
import in.co.caltazo.caltazo.core.data.api.volley.PostFeedAPI;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

/**
 * PostFeedAPI.postLikes success: "data" holds the post id and the users who liked it. A null
 * listener ignores the result.
 */
public class PostLikesSuccessListener implements APIHelper.onAPISuccessListener {
    public final PostFeedAPI.onFeedPostGetLikesListener listener;

    public PostLikesSuccessListener(PostFeedAPI.onFeedPostGetLikesListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onAPISuccess(@NonNull JSONObject jsonObject) throws JSONException {
        // Returns before any parsing, so with no listener a malformed body throws nothing.
        if (listener == null) return;
        JSONObject data = jsonObject.getJSONObject("data");
        // The TypeToken keeps the List<OtherUser> element type for Gson. A missing "data" object
        // or "users" array throws JSONException to the caller.
        List<OtherUser> users = GsonSingleton.getInstance().fromJson(
                data.getJSONArray("users").toString(), new TypeToken<List<OtherUser>>() {}.getType());
        // When "pid" is absent the fallback passes null, not an empty string.
        listener.onPostGetLikes(data.optString("pid", null), users);
    }
}
