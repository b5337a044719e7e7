/*
 * Reports a successful Volley JSON response to the listener as true with no error. The body is
 * never read, so any response that reaches onResponse counts as saved.
 */
package unnamed;

import com.android.volley.Response;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

import org.json.JSONObject;

/**
 * ChangeImageActivity.updateImageOnServer: the user was patched.
 */
public class ImageUpdateSuccessListener implements Response.Listener<JSONObject> {
    public final OnCompleteListener<Boolean> listener;
    public final int kind;

    public ImageUpdateSuccessListener(OnCompleteListener<Boolean> listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onComplete(true, null);
    }
}
