/*
 * Volley error callback for a chat's history request: it closes the loading dialog before telling
 * the user, so a failed request never leaves the spinner showing. Both fields are set once by the
 * caller and only read here.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.chats.ChatActivity;

/**
 * ChatActivity's history request failed: the dialog closes with a toast.
 */
public class ConversationErrorListener implements Response.ErrorListener {
    public final ChatActivity activity;
    public final ProgressDialog progressDialog;

    public ConversationErrorListener(ChatActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        Toast.makeText(activity, "Could not load chats", Toast.LENGTH_SHORT).show();
    }
}
