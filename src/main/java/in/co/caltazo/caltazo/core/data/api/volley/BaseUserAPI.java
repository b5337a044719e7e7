/*
 * Fetches user data from the user API through the deprecated APIHelper and hands each result to a
 * caller listener as an error message plus either parsed data or nulls. getBasicUserDetail maps
 * the response's data object to a User with Gson. getUserProfileDetail returns the raw data and
 * meta objects of a profile lookup. Paths given here are relative, and APIHelper adds the host.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.google.gson.Gson;

import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.APIHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseUserAPI {

    public final Context context;

    public BaseUserAPI(@NonNull Context context) {
        this.context = context;
    }

    public interface onUserDetailListener {
        void onGetUserDetail(@Nullable String errorMessage,
                             User userBasic);
    }

    public void getBasicUserDetail(String id,
                                   String username,
                                   @NonNull onUserDetailListener userDetailListener) {
        // A null username selects lookup by id, so with id "42" the path is
        // "api/user/v1/basic?id=42"; any non-null username wins over id, even when both are given.
        String url = username == null ?
                String.format(CaltaZo.getDefaultAppLocale(),
                        "%s/basic?id=%s",
                        "api/user/v1",
                        id) :
                String.format(CaltaZo.getDefaultAppLocale(),
                        "%s/basic?username=%s",
                        "api/user/v1",
                        username);

        //noinspection deprecation
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.GET)
                .setRequestUrl(url)
                .setSuccessListener(response -> {
                    // Only the "data" object is mapped to User. A response without it throws
                    // JSONException, which APIHelper turns into an error callback.
                    User userBasic = new Gson()
                    .fromJson(response.getJSONObject("data").toString(), User.class);
                    userDetailListener.onGetUserDetail(null, userBasic);
                })
                .setErrorListener(error -> {
                    // The message is APIHelper's fixed text, "Volley Error" or "Failed to parse
                    // response", and the user is null.
                    userDetailListener.onGetUserDetail(error.getMessage(), null);
                })
                .build().executeRequest();
    }

    public interface onUserProfileDetailListener {
        void onGetUserProfileDetail(@Nullable String message, JSONObject result, JSONObject meta);
    }

    public void getUserProfileDetail(@NonNull String userId,
                                     @NonNull String relationship,
                                     @NonNull String profileId,
                                     @NonNull String profileType,
                                     @NonNull onUserProfileDetailListener userProfileDetailListener) {

        JSONObject body = new JSONObject();
        // Only profiles of type other than "self" send the user id; for "self" the body stays an
        // empty JSON object.
        if (!profileType.equals("self")) {
            try {
                body.put("user_id", userId);
            } catch (JSONException e) {
                // A failed put is only logged, so the request still goes out without user_id.
                e.printStackTrace();
            }
        }

        //noinspection deprecation
        new APIHelper.Builder(context)
                .setRequestMethod(Request.Method.PUT)
                .setRequestUrl(String.format(CaltaZo.getDefaultAppLocale(),
                        "%s/profile/get/%s?",
                        "api/user/v1",
                        profileId))
                .setRequestBody(body)
                .setSuccessListener(response -> {
                    // Both meta and data must be JSON objects; if either is missing, getJSONObject
                    // throws and the caller gets the parse-failure message with two nulls.
                    JSONObject metaData = response.getJSONObject("meta");
                    JSONObject responseData = response.getJSONObject("data");
                    userProfileDetailListener.onGetUserProfileDetail(null, responseData, metaData);
                })
                .setErrorListener(error -> userProfileDetailListener.onGetUserProfileDetail(
                        error.getMessage(), null, null))
                .build().executeRequest();
    }
}
