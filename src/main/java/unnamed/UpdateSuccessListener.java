/*
 * Fills one of two roles, set by the constructor used: a Volley error listener that passes the
 * error to a completion listener with null data, or a contract-upload callback that closes the
 * terms screen. Each constructor sets one field and leaves the other null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.SponsorSide.SendTermsActivity;
import in.co.caltazo.caltazo.core.data.api.volley.ValuationAPI;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

/**
 * SportsJobsAPI.createAJob failure: hands the error to the listener.
 */
public class UpdateSuccessListener implements Response.ErrorListener, ValuationAPI.onUploadNewContractListener {
    public final OnCompleteListener<?> listener;
    public final SendTermsActivity activity;

    public UpdateSuccessListener(OnCompleteListener<?> listener, int kind) {
        this.listener = listener;
        this.activity = null;
    }

    /**
     * SendTermsActivity's submit: the terms are sent, so the screen closes with the row's position.
     */
    public UpdateSuccessListener(SendTermsActivity activity, int kind) {
        this.listener = null;
        this.activity = activity;
    }

    @Override
    public void onUploadNewContract(@Nullable String error, String response) {
        // This does nothing for an instance built with a completion listener, whose activity is
        // null, or when the screen is already finishing.
        if (activity == null || activity.isFinishing()) return;
        if (error != null) {
            Toast.makeText(activity, R.string.athlete_data_representation_activity_toast_txt_something_went_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, R.string.valuation_contract_sent, Toast.LENGTH_SHORT).show();
        // The position extra is copied from the intent that launched the screen; the result
        // carries -1 when that intent had no position.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("position", activity.getIntent().getIntExtra("position", -1)));
        // The result is set before finish so that the calling screen receives it.
        activity.finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onComplete(null, error);
    }
}
