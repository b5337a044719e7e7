/*
 * Closes the upload's progress dialog when the save finishes. Any outcome other than a true result
 * becomes a call to the upload listener's onUploadError, and a true result makes no further call
 * here.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import in.co.caltazo.caltazo.core.aws.UploadListener;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.ui.userprofile.ChangeImageActivity;

/**
 * ChangeImageActivity: the uploaded image was (or was not) saved on the user. Closes the progress
 * dialog; a failure goes to the upload listener's error path, which tells the user.
 */
public class ImageUploadCompleteListener implements OnCompleteListener<Boolean> {
    public final UploadListener uploadListener;
    public final DialogFragment progressDialog;
    public final String url;
    public final ChangeImageActivity.ImageType imageType;

    public ImageUploadCompleteListener(UploadListener uploadListener, DialogFragment progressDialog,
                                       String url, ChangeImageActivity.ImageType imageType) {
        this.uploadListener = uploadListener;
        this.progressDialog = progressDialog;
        this.url = url;
        this.imageType = imageType;
    }

    @Override
    public void onComplete(Boolean data, Throwable error) {
        // isAdded keeps this from dismissing a dialog that is no longer attached; the state-loss
        // variant lets the dismiss go ahead even after the host has saved its state.
        if (progressDialog.isAdded()) progressDialog.dismissAllowingStateLoss();
        if (data == null || !data) {
            // A false or null result that has no Throwable still reports a failure, with an
            // IllegalStateException built here, so onUploadError always receives an exception.
            uploadListener.onUploadError(error != null ? error : new IllegalStateException("Image not saved"));
        }
    }
}
