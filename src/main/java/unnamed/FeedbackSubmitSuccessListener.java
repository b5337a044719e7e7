/*
 * Volley's success callback for the feedback submit; the response body is not read, so any
 * successful answer counts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.Gravity;

import com.android.volley.Response;

import org.json.JSONObject;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.settings.FeedbackActivity;
import in.co.caltazo.fancytoast.FancyToast;

/**
 * FeedbackActivity submit success: closes the progress dialog, thanks the user and closes the screen.
 */
public class FeedbackSubmitSuccessListener implements Response.Listener<JSONObject> {
    public final FeedbackActivity activity;
    public final ProgressDialog progressDialog;

    public FeedbackSubmitSuccessListener(FeedbackActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed before finish, so it is not left attached to a closing activity.
        progressDialog.dismiss();
        FancyToast.createColorToast(activity, null, activity.getString(R.string.activity_feedback_toast_feedback_submitted), FancyToast.Style.TOAST_SUCCESS, Gravity.CENTER);
        // The screen closes right after the toast is created.
        activity.finish();
    }
}
