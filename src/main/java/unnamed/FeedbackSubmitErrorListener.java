/*
 * Volley's error callback for the feedback submit; every failure gets the same message, since the
 * VolleyError is not read.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.Gravity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.settings.FeedbackActivity;
import in.co.caltazo.fancytoast.FancyToast;

/**
 * FeedbackActivity submit failure: closes the progress dialog and shows an error; the form stays
 * filled so the user can send it again.
 */
public class FeedbackSubmitErrorListener implements Response.ErrorListener {
    public final FeedbackActivity activity;
    public final ProgressDialog progressDialog;

    public FeedbackSubmitErrorListener(FeedbackActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the toast on every kind of failure, so the wait indicator
        // never stays up after an error.
        progressDialog.dismiss();
        // The message is a string resource looked up on the activity, shown centred in the error
        // style.
        FancyToast.createColorToast(activity, null, activity.getString(R.string.activity_feedback_toast_feedback_submit_failed), FancyToast.Style.TOAST_ERROR, Gravity.CENTER);
    }
}
