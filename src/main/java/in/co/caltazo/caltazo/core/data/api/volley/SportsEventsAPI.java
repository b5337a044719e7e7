/*
 * Builds and starts the app's REST calls for sports events, all on paths under
 * "/api/sports-events/". Each public method fills one StandardAPIRequest or PaginatedAPIRequest
 * with an HTTP method, a URL, an optional body, a success listener, an error listener and the
 * class the response is read into, then calls execute(). The caller's OnCompleteListener or
 * OnPaginationCompleteListener is handed to those listener objects, which are the only way a
 * result comes back. getInstance shares one instance that holds the application context.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;
import in.co.caltazo.caltazo.sports_events.EventItemModel;

import java.util.List;

import unnamed.SingleEventErrorListener;
import unnamed.MessageFormatter;
import unnamed.StringConcat;
import unnamed.MyEventsSuccessListener;
import unnamed.MyEventsErrorListener;
import unnamed.CreateEventSuccessListener;
import unnamed.InterestedEventsSuccessListener;
import unnamed.CreateEventErrorListener;
import unnamed.InterestedEventsErrorListener;
import unnamed.InterestedUserSuccessListener;
import unnamed.GetAllEventsSuccessListener;
import unnamed.InterestedUserErrorListener;
import unnamed.PaginationErrorListener;
import unnamed.EditEventSuccessListener;
import unnamed.EditEventErrorListener;
import unnamed.DeleteEventSuccessListener;
import unnamed.DeleteEventErrorListener;
import unnamed.UrlBuilder;
import unnamed.SingleEventSuccessListener;

public class SportsEventsAPI {

    /**
     * Monitor for getInstance, so only one thread at a time can create the shared instance.
     */
    public static final Object lock = new Object();

    /**
     * Shared instance, created on the first getInstance call and null until then.
     */
    public static SportsEventsAPI instance = null;
    /**
     * Stored exactly as given to the constructor; getInstance passes the application context, not
     * the caller's own context.
     */
    public final Context context;

    public SportsEventsAPI(@NonNull final Context context) {
        this.context = context;
    }

    @NonNull
    public static SportsEventsAPI getInstance(@NonNull final Context context) {
        // Fast path: once the instance exists it is returned without taking the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            // Re-checked under the lock because two threads can both pass the first check; only
            // the first of them creates the instance.
            if (instance == null) {
                instance = new SportsEventsAPI(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * POSTs the model as the body to the collection path and reads the reply as a String.
     */
    public void createAnEvent(@NonNull final EventItemModel model, @NonNull final OnCompleteListener<String> listener) {
        new StandardAPIRequest<>(context, Request.Method.POST, true,
                "/api/sports-events/", model, new CreateEventSuccessListener(listener, 2),
                new CreateEventErrorListener(listener, 1), String.class).execute();
    }

    /**
     * DELETE with no body; MessageFormatter.concat joins the collection prefix, the id and a
     * closing "/" into the path.
     */
    public void deleteAnEvent(@NonNull final String id, @NonNull final OnCompleteListener<Void> listener) {
        new StandardAPIRequest<>(context, Request.Method.DELETE, true,
                MessageFormatter.concat("/api/sports-events/", id, "/"), null,
                new DeleteEventSuccessListener(listener), new DeleteEventErrorListener(listener, 2),
                Object.class).execute();
    }

    /**
     * PATCH sends the model to the same id-based path that deleteAnEvent uses.
     */
    public void editAnEvent(@NonNull final String id, @NonNull final EventItemModel model,
                            @NonNull final OnCompleteListener<Void> listener) {
        new StandardAPIRequest<>(context, Request.Method.PATCH, true,
                MessageFormatter.concat("/api/sports-events/", id, "/"), model,
                new EditEventSuccessListener(listener, 2), new EditEventErrorListener(listener, 1),
                Object.class).execute();
    }

    /**
     * The page number goes into the query string and is also handed to both listeners; the error
     * listener gets it along with the constant 0.
     */
    public void getAllEvents(final int page,
                             @NonNull final OnPaginationCompleteListener<List<EventItemModel>> listener) {
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                UrlBuilder.concat("/api/sports-events/?page=", page),
                null, new GetAllEventsSuccessListener(page, listener),
                new PaginationErrorListener(listener, page, 0), EventItemModel.class).execute();
    }

    /**
     * Same paging as getAllEvents, with the extra filter self=true.
     */
    public void getMyEvents(final int page,
                            @NonNull final OnPaginationCompleteListener<List<EventItemModel>> listener) {
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                UrlBuilder.concat("/api/sports-events/?self=true&page=", page),
                null, new MyEventsSuccessListener(page, listener),
                new MyEventsErrorListener(page, listener), EventItemModel.class).execute();
    }

    /**
     * Same paging as getAllEvents, with the extra filter interested=true.
     */
    public void getMyInterestedEvents(final int page,
                                      @NonNull final OnPaginationCompleteListener<List<EventItemModel>> listener) {
        new PaginatedAPIRequest<>(context, Request.Method.GET, true,
                UrlBuilder.concat("/api/sports-events/?interested=true&page=", page),
                null, new InterestedEventsSuccessListener(page, listener),
                new InterestedEventsErrorListener(page, listener), EventItemModel.class).execute();
    }

    /**
     * Unlike edit and delete, the id goes in the query string, and the reply is read into one
     * EventItemModel.
     */
    public void getSingleEvent(@NonNull final String id, @NonNull final OnCompleteListener<EventItemModel> listener) {
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                StringConcat.concat("/api/sports-events/?id=", id),
                null, new SingleEventSuccessListener(listener, 2), new SingleEventErrorListener(listener, 1),
                EventItemModel.class).execute();
    }

    /**
     * PUT with no body on the id's "interested/" sub-path; the reply is read as a Boolean.
     */
    public void sendInterestedUserRequest(@NonNull final String id, @NonNull final OnCompleteListener<Boolean> listener) {
        new StandardAPIRequest<>(context, Request.Method.PUT, true,
                MessageFormatter.concat("/api/sports-events/", id, "/interested/"), null,
                new InterestedUserSuccessListener(listener, 2), new InterestedUserErrorListener(listener),
                Boolean.class).execute();
    }
}
