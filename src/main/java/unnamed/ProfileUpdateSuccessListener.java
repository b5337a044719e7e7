/*
 * After a successful update, it closes the progress dialog and lets the dialog's saveBasicUpdate
 * read and store the response. A JSONException from that parsing becomes a toast instead of
 * escaping to Volley.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;

import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BasicProfileUpdateDialog.sendUpdateRequest: the server took the update. Closes the progress
 * dialog and stores the returned user fields; a response without them is reported as an error.
 */
public class ProfileUpdateSuccessListener implements Response.Listener<JSONObject> {
    public final BasicProfileUpdateDialog dialog;
    public final DialogFragment progressDialog;
    public final JSONObject body;

    public ProfileUpdateSuccessListener(BasicProfileUpdateDialog dialog, DialogFragment progressDialog, JSONObject body) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
        this.body = body;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Closed before parsing, so the spinner goes away on both outcomes.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        try {
            dialog.saveBasicUpdate(response);
        } catch (JSONException e) {
            // A fixed text covers parse errors that carry no message.
            dialog.showToast(null, e.getMessage() != null ? e.getMessage() : "Invalid response");
        }
    }
}
