package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import in.co.caltazo.caltazo.core.networking.ResponseInterface;
import in.co.caltazo.caltazo.core.networking.request.AbstractAPIRequest;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.OtherUser;

import unnamed.SearchErrorListener;
import unnamed.UserDetailsErrorListener;
import unnamed.ProfessionalProfileSuccessListener;
import unnamed.UserDetailsSuccessListener;
import unnamed.ProfessionalProfileErrorListener;
import unnamed.SeasonRefreshListener;
import unnamed.UserDetailsResponseErrorListener;
import unnamed.UserUsernameErrorListener;

/**
 * Shared client for user profile and user detail endpoints.
 */
public class UserAPI {

    public static final Object lock = new Object();

    public static UserAPI instance = null;
    public final Context context;

    /**
     * Keeps the context exactly as passed. getInstance always passes the application context.
     */
    public UserAPI(@NonNull final Context context) {
        this.context = context;
    }

    @NonNull
    public static UserAPI getInstance(@NonNull final Context context) {
        // Once the instance exists, it is returned without taking the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (lock) {
            // Checked again under the lock so that a waiting thread does not create a second
            // instance. Only the first caller's context is kept.
            if (instance == null) {
                instance = new UserAPI(context.getApplicationContext());
            }
            return instance;
        }
    }

    @NonNull
    public static UserAPI newInstance(@NonNull final Context context) {
        return getInstance(context);
    }


    public void followUser(@NonNull final String id, @NonNull final OnCompleteListener<Boolean> listener) {
        // Following is delegated to the FriendsAPI singleton, which receives this object's
        // context.
        FriendsAPI.getInstance().followUser(context, id, listener);
    }

    /**
     * The caller chooses the response class. profileId is sent as the category parameter, so id
     * "7" with profileId 2 gives "/api/user/profile?id=7&category=2".
     */
    public <T> void loadProfessionalProfile(String id, int profileId,
                                            OnCompleteListener<T> listener,
                                            Class<T> responseType) {
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                "/api/user/profile?id=" + id + "&category=" + profileId,
                null, new ProfessionalProfileSuccessListener(listener, 2),
                new ProfessionalProfileErrorListener(listener, 3),
                responseType).execute();
    }

    /**
     * Fetches the details of the user with the given user id.
     *
     * @param userId   The user id of the user. If the user id is null then the details of the logged in
     *                 user is fetched
     * @param callback Callback of the fetched user details. It is defined in {@link ResponseInterface}
     */
    public void loadUserDetails(@Nullable final String userId,
                                @NonNull final ResponseInterface<OtherUser> callback) {
        // A non-null userId becomes a query parameter, so "7" gives "/api/user/?id=7".
        AbstractAPIRequest<?, ?> request = new StandardAPIRequest<>(context, Request.Method.GET, true,
                (userId == null) ? "/api/user/" : String.format("/api/user/?id=%s", userId),
                null, new SeasonRefreshListener(callback, 9), new UserDetailsResponseErrorListener(callback),
                OtherUser.class);
        request.execute();
    }

    /**
     * Fetches the basic details of the user with the given username.
     *
     * @param id       The username of the user
     * @param callback Callback of the fetched user details. It is defined in {@link ResponseInterface}
     */
    public void loadUserUsername(@NonNull final String id,
                                 ResponseInterface<OtherUser> callback) {
        // The id argument is sent as the username query parameter.
        new StandardAPIRequest<>(context, Request.Method.GET, true,
                String.format("/api/user/v1/basic?username=%s", id),
                null, new SearchErrorListener(callback),
                new UserUsernameErrorListener(callback), OtherUser.class).execute();
    }

    /**
     * Fetches the details of the user with the given user id.
     *
     * @param userId   The user id of the user. If the user id is null then the details of the logged in
     *                 user is fetched
     * @param listener An {@link OnCompleteListener} is a callback that provides the response of the user.
     *                 Such response is encapsulated in {@link OtherUser} object
     */
    public void loadUserDetails(@Nullable final String userId, @NonNull final OnCompleteListener<OtherUser> listener) {
        // Builds the same URL as the ResponseInterface overload; the two differ only in the
        // callback type.
        AbstractAPIRequest<?, ?> request = new StandardAPIRequest<>(context, Request.Method.GET, true,
                (userId == null) ? "/api/user/" : String.format("/api/user/?id=%s", userId),
                null, new UserDetailsSuccessListener(listener), new UserDetailsErrorListener(listener),
                OtherUser.class);
        request.execute();
    }
}
