/*
 * Finishes ChatActivity's image send after the upload completes. It then asks the storage
 * reference for the download URL in a second asynchronous request. The URL is sent as a message of
 * type image only when that request resolves. The progress dialog stays open across both steps and
 * closes on either outcome.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import in.co.caltazo.caltazo.chats.ChatActivity;

/**
 * ChatActivity's upload of an image finished: its download URL is sent as a "image" message, then the
 * progress dialog closes.
 */
public class ImageUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final ChatActivity activity;
    public final ProgressDialog progressDialog;
    public final StorageReference reference;

    public ImageUploadSuccessListener(ChatActivity activity, ProgressDialog progressDialog, StorageReference reference) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.reference = reference;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot snapshot) {
        // The snapshot is not read; the message depends only on reference, so reference must point
        // at the location the upload wrote to.
        reference.getDownloadUrl().addOnSuccessListener(uri -> {
            progressDialog.dismiss();
            activity.sendMessage(uri.toString(), "image");
        }).addOnFailureListener(e -> {
            progressDialog.dismiss();
            Toast.makeText(activity, "Could not send file", Toast.LENGTH_SHORT).show();
        });
    }
}
