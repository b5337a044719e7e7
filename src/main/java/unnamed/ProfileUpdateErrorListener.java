/*
 * When an update request fails, it closes the progress dialog the caller showed, then reports the
 * error through the dialog's toast.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.ui.userprofile.BasicProfileUpdateDialog;

/**
 * BasicProfileUpdateDialog.sendUpdateRequest: the update failed. Closes the progress dialog and
 * shows the error.
 */
public class ProfileUpdateErrorListener implements Response.ErrorListener {
    public final BasicProfileUpdateDialog dialog;
    public final DialogFragment progressDialog;

    public ProfileUpdateErrorListener(BasicProfileUpdateDialog dialog, DialogFragment progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The isAdded check skips a progress dialog that is already gone. Allowing state loss lets
        // it close even after the activity saved its state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        // When the error has no message its toString is shown instead, so the toast is never
        // blank.
        dialog.showToast(null, error.getMessage() != null ? error.getMessage() : error.toString());
    }
}
