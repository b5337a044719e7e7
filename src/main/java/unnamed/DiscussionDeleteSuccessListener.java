/*
 * Any successful JSON response completes the listener with null data and null error; the body is
 * not read, so the absent error alone marks the comment as deleted.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * SportsEventDiscussionsAPI.deleteEventDiscussionItem success: the delete carries no value.
 */
public class DiscussionDeleteSuccessListener implements Response.Listener<JSONObject> {
    public final OnCompleteListener<Void> listener;

    public DiscussionDeleteSuccessListener(OnCompleteListener<Void> listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onComplete(null, null);
    }
}
