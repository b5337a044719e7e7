/*
 * Reports a failed Volley request to an OnCompleteListener<Boolean> as null data plus the
 * VolleyError, which ImageUploadCompleteListener handles as a failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * ChangeImageActivity.updateImageOnServer: the patch failed; the listener gets the error.
 */
public class ImageUpdateErrorListener implements Response.ErrorListener {
    public final OnCompleteListener<Boolean> listener;
    public final int kind;

    public ImageUpdateErrorListener(OnCompleteListener<Boolean> listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onComplete(null, error);
    }
}
