/*
 * Sends follow requests and pages through follower and following lists via the shared request
 * classes, reporting to listener callbacks. followUser posts a FollowRequest and turns the
 * FollowResponse into a Boolean. loadFollowers and loadFollowings both pass a FriendType to
 * loadFriends, whose code selects the list path. One instance is created lazily under a lock,
 * though loadFriends itself is static.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;

import in.co.caltazo.caltazo.core.data.models.SessionV2;
import in.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.core.networking.response.PaginatedResponse;
import in.co.caltazo.caltazo.friendship.FriendsModel;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.listeners.OnPaginationCompleteListener;

import java.util.List;

import unnamed.FieldAppender;
import unnamed.FragmentStoreKt;

public class FriendsAPI {

    public static final Object lock = new Object();

    public static FriendsAPI instance;

    /**
     * Checks once without the lock for the common case, then again inside it so racing first calls
     * still create only one instance.
     */
    public static FriendsAPI getInstance() {
        if (instance != null) return instance;
        synchronized (lock) {
            if (instance == null) {
                instance = new FriendsAPI();
            }
            return instance;
        }
    }

    public void followUser(Context context, String userId, OnCompleteListener<Boolean> listener) {
        new StandardAPIRequest<>(context,
                Request.Method.POST,
                true,
                "/api/friends",
                new FollowRequest(userId),
                response -> listener.onComplete(
                        response.getData().follow != null && response.getData().follow, null),
                error -> listener.onComplete(null, error),
                FollowResponse.class).execute();
    }

    public void loadFollowers(Context context, int page, String userId,
                              OnPaginationCompleteListener<List<FriendsModel>> listener,
                              SessionV2 user) {
        loadFriends(context, FriendType.FOLLOWER, page, userId, listener);
    }

    public void loadFollowings(Context context, int page, String userId,
                               OnPaginationCompleteListener<List<FriendsModel>> listener,
                               SessionV2 user) {
        loadFriends(context, FriendType.FOLLOWING, page, userId, listener);
    }

    public static void loadFriends(Context context,
                                   FriendType friendType,
                                   int page,
                                   String userId,
                                   OnPaginationCompleteListener<List<FriendsModel>> listener) {
        StringBuilder builder = FragmentStoreKt.builderOf("/api/friends/");
        // After the base "/api/friends/", the pieces, in order, are the list code, "?nf=1&user=",
        // the user id and "&page="; the page number is appended next as an int.
        FieldAppender.append(builder, friendType.code, "?nf=1&user=", userId, "&page=");
        String url = builder.append(page).toString();
        Response.Listener<PaginatedResponse<FriendsModel>> responseListener =
                new Response.Listener<PaginatedResponse<FriendsModel>>() {
                    // Keeps the page this request asked for so the callback can report it
                    // alongside the server's next page and total pages.
                    private int currPage = page;

                    @Override
                    public void onResponse(PaginatedResponse<FriendsModel> response) {
                        listener.onComplete(response.getData(), currPage, response.getNextPage(),
                                response.getTotalPages(), null, 0);
                    }
                };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            private int currPage = page;

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the data, next page and total pages are all null, while the requested
                // page and the error are still reported.
                listener.onComplete(null, currPage, null, null, error, 0);
            }
        };
        new PaginatedAPIRequest<>(context,
                Request.Method.GET,
                true,
                url,
                null,
                responseListener,
                errorListener,
                FriendsModel.class)
                .execute();
    }

    public enum FriendType {
        /**
         * The code is the path segment after "/api/friends/", for example "followers".
         */
        FOLLOWER("followers"),
        FOLLOWING("following");

        public final String code;

        FriendType(String code) {
            this.code = code;
        }
    }


    public static final class FollowResponse {

        /**
         * A boxed Boolean, so a response without follow leaves it null instead of false.
         */
        @SerializedName("follow")
        public Boolean follow;
    }

    public static final class FollowRequest {

        /**
         * Serialized under the key target_user, the name the POST body carries.
         */
        @SerializedName("target_user")
        public final String userId;

        public FollowRequest(String userId) {
            this.userId = userId;
        }
    }

}
