/*
 * Registers and removes this installation's push token with the server. Each public method hands
 * its work to the executor. There Tasks.await blocks on the Firebase Installations id, and for
 * registration also on its auth token. It then queues one JsonObjectAuthRequest on the
 * VolleySingleton queue, and results and errors are only logged.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallations;

import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Keeps this app instance's push token registered for the signed-in user. The Firebase look-ups
 * run on the executor; the calls go to the same push-token endpoints as NotificationApi.
 */
public class FirebaseTokenManagerAPI {
    private static final String TAG = "FirebaseTokenManagerAPI";
    private static final String PUSH_TOKENS_URL = "https://apis.example/v1/notifications/push-tokens";
    /**
     * Created once by getInstance; later calls return the same instance and ignore the context and
     * executor they pass.
     */
    private static FirebaseTokenManagerAPI instance;

    private final Context context;
    private final ExecutorService executorService;

    private FirebaseTokenManagerAPI(Context context, ExecutorService executorService) {
        // The application context is kept, so the static instance does not hold on to an Activity
        // that was passed in.
        this.context = context.getApplicationContext();
        this.executorService = executorService;
    }

    public static synchronized FirebaseTokenManagerAPI getInstance(@NonNull Context context, @NonNull ExecutorService executorService) {
        if (instance == null) instance = new FirebaseTokenManagerAPI(context, executorService);
        return instance;
    }

    public void registerUserWithToken() {
        // Tasks.await blocks the calling thread and throws if called on the main thread, so the
        // look-ups run on the executor.
        executorService.submit(() -> {
            try {
                String appInstanceId = Tasks.await(FirebaseInstallations.getInstance().getId());
                // false asks for the current installation token without forcing a refresh.
                String token = Tasks.await(FirebaseInstallations.getInstance().getToken(false)).getToken();
                JSONObject body = new JSONObject().put("appInstanceId", appInstanceId).put("token", token);
                send(Request.Method.POST, PUSH_TOKENS_URL, body);
            } catch (Exception e) {
                // Any failure in the look-ups or in building the JSON body is logged, and nothing
                // is sent.
                Log.e(TAG, "registerUserWithToken: error", e);
            }
        });
    }

    public void deleteTokenForUser() {
        deleteForInstance("");
    }

    public void deleteAllTokenWithCurrentInstance() {
        // "/all" is appended after the installation id, so the two delete calls differ only in
        // that last path segment.
        deleteForInstance("/all");
    }

    private void deleteForInstance(String suffix) {
        executorService.submit(() -> {
            try {
                String appInstanceId = Tasks.await(FirebaseInstallations.getInstance().getId());
                send(Request.Method.DELETE, PUSH_TOKENS_URL + "/" + appInstanceId + suffix, null);
            } catch (Exception e) {
                Log.e(TAG, "deleteForInstance: error", e);
            }
        });
    }

    private void send(int method, String url, JSONObject body) {
        VolleySingleton.getInstance(context).addToRequestQueue(new JsonObjectAuthRequest(context, method, url, body,
                response -> Log.d(TAG, "push token request done: " + url),
                error -> Log.e(TAG, "push token request failed: " + url, error)));
    }
}
