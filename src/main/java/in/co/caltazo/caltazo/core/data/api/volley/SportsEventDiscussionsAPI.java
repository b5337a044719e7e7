/*
 * Posts, deletes and pages through the discussion messages of a sports event on the 2020_09
 * endpoints. Create and delete queue authenticated requests on the Volley singleton, with full
 * URLs built from the event and discussion ids. Listing uses PaginatedAPIRequest with
 * DiscussionItemModel items and passes the page number to both its listeners. Each method reports
 * only through the listener it is given.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_events.DiscussionItemModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessageFormatter;
import unnamed.DiscussionCreateSuccessListener;
import unnamed.DiscussionCreateErrorListener;
import unnamed.DiscussionDeleteSuccessListener;
import unnamed.DiscussionDeleteErrorListener;
import unnamed.DiscussionsSuccessListener;
import unnamed.DiscussionsErrorListener;
import unnamed.FragmentCreationExtrasProvider;

public class SportsEventDiscussionsAPI {


    public final Context context;

    public SportsEventDiscussionsAPI(@NonNull Context context){
        this.context=context;
    }

    public void createEventDiscussionItem(@NonNull String eventId, @NonNull String message, @NonNull OnCompleteListener<String> listener){
        JSONObject objectBody = new JSONObject();
        try {
            // The message goes into the body under "text". If the body cannot be built, the
            // listener gets a null result and the exception, and nothing is sent.
            objectBody.put("text",message);
        } catch (JSONException ex) {
            Log.e("SportsEventDiscussionsAPI", "Create Event Discussion Item", ex);
            listener.onComplete(null, ex);
            return;
        }
        // The URL is built from the base, the event id and "/discussion/", and the POST carries
        // the text body.
        final String url = MessageFormatter.format("https://api.playfield.example/api/2020_09/sports-events/", eventId, "/discussion/");
        JsonObjectAuthRequest r = new JsonObjectAuthRequest(context, Request.Method.POST, url, objectBody, new DiscussionCreateSuccessListener(listener, 1), new DiscussionCreateErrorListener(listener, 2));
        VolleySingleton.getInstance(context).addToRequestQueue(r);
    }


    public void deleteEventDiscussionItem(@NonNull String eventId, @NonNull final String discussionId, @NonNull OnCompleteListener<Void> onCompleteListener){
        // Delete names one item: base, event id, "/discussion/", the discussion id, and a closing
        // slash.
        final String concat = FragmentCreationExtrasProvider.join("https://api.playfield.example/api/2020_09/sports-events/", eventId, "/discussion/", discussionId, "/");
        // DELETE with no body; the listener's result type is Void, so only success or failure is
        // reported.
        JsonObjectAuthRequest r = new JsonObjectAuthRequest(context, Request.Method.DELETE, concat, null, new DiscussionDeleteSuccessListener(onCompleteListener, 1), new DiscussionDeleteErrorListener(onCompleteListener, 1));
        VolleySingleton.getInstance(context).addToRequestQueue(r);
    }


    public void getAllDiscussions(@NonNull String eventId, int page, @NonNull OnPaginationCompleteListener<List<DiscussionItemModel>> listener){
        // Page 2 of event "e1" gives /api/2020_09/sports-events/discussion/?page=2&event=e1. This
        // is a relative path, unlike the full URLs used by create and delete.
        final String endpoint = "/api/2020_09/sports-events/discussion/?page="+page+"&event="+eventId;
        new PaginatedAPIRequest<>(context, Request.Method.GET, true, endpoint, null, new DiscussionsSuccessListener(page, listener), new DiscussionsErrorListener(page,listener), DiscussionItemModel.class).execute();
    }

}
