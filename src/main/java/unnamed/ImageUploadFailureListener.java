/*
 * Ends an image upload that failed: closes the progress dialog, then shows a short toast using the
 * dialog's context. The exception's details are not shown to the user.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * ChatActivity's upload of an image failed: the progress dialog closes with a toast.
 */
public class ImageUploadFailureListener implements OnFailureListener {
    public final ProgressDialog progressDialog;

    public ImageUploadFailureListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        progressDialog.dismiss();
        Toast.makeText(progressDialog.getContext(), "Upload failed", Toast.LENGTH_SHORT).show();
    }
}
