/*
 * Updates a ProgressDialog with the percentage of an upload done, computed from each Firebase
 * Storage progress snapshot.
 */
package unnamed;

import android.app.ProgressDialog;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

/**
 * ChatActivity's upload of an image: the dialog shows the share sent so far, out of 100.
 */
public class ImageUploadProgressListener implements OnProgressListener<UploadTask.TaskSnapshot> {
    public final ProgressDialog progressDialog;

    public ImageUploadProgressListener(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(UploadTask.TaskSnapshot snapshot) {
        long total = snapshot.getTotalByteCount();
        // A zero total would divide by zero, so no update happens then. Multiplying by 100 before
        // dividing keeps precision: 512 of 2048 bytes gives 51200 / 2048 = 25, where dividing
        // first would give 0.
        if (total > 0) progressDialog.setProgress((int) (100 * snapshot.getBytesTransferred() / total));
    }
}
