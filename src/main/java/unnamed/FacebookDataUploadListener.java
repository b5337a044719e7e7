/*
 * Runs as the completion callback of each social upload in turn and passes itself to the next
 * request, so one instance drives the whole chain. The progress dialog's value is the only step
 * counter. The fragment supplies the inputs, the insight objects and the step listener. Any error,
 * or a fragment that is no longer attached, ends the chain at once.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.Nullable;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.api.volley.MyValueAPI;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.myvalue.EditMyValueDataActivity;
import in.co.caltazo.caltazo.myvalue.EditSocialMediaInsightsFragment;

/**
 * The social media step's upload, one network after the other on the dialog's three-step bar:
 * Facebook (already sent), then Instagram, then Twitter; after the last the flow moves on. A
 * failure stops it with a toast.
 */
public class FacebookDataUploadListener implements OnCompleteListener<String> {
    public final EditSocialMediaInsightsFragment fragment;
    public final ProgressDialog progressDialog;

    public FacebookDataUploadListener(EditSocialMediaInsightsFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete(@Nullable String data, @Nullable Throwable error) {
        // A detached fragment also stops here, since the next request needs its context. The toast
        // is skipped in that case because requireContext would throw.
        if (error != null || !fragment.isAdded()) {
            progressDialog.dismiss();
            if (fragment.isAdded()) {
                Toast.makeText(fragment.requireContext(), R.string.myvalue_could_not_save, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        progressDialog.incrementProgressBy(1);
        // Starting from 0, the Facebook answer makes 1 and sends Instagram, and the Instagram
        // answer makes 2 and sends Twitter. The Twitter answer makes 3 and falls through to the
        // last branch.
        if (progressDialog.getProgress() == 1) {
            // The Instagram id is the trimmed input text, or null when the field has no text.
            fragment.instagramInsights.setInstagramId(fragment.instagramInput.getText() == null ? null : fragment.instagramInput.getText().toString().trim());
            MyValueAPI.getInstance().updateInstagramData(fragment.requireContext(), fragment.instagramInsights, this);
        } else if (progressDialog.getProgress() == 2) {
            fragment.twitterInsights.setTwitterId(fragment.twitterId);
            MyValueAPI.getInstance().updateTwitterData(fragment.requireContext(), fragment.twitterInsights, this);
        } else {
            progressDialog.dismiss();
            fragment.listener.onNextButtonPressed(EditMyValueDataActivity.FragmentType.SOCIAL_MEDIA);
        }
    }
}
