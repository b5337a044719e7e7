// Stand-in for Firebase Storage's com.google.firebase.storage.StorageReference (firebase-storage not served here):
// a path under the local bucket folder of FirebaseStorage.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

  private final FirebaseStorage storage;
  private final String path;

  StorageReference(FirebaseStorage storage, String path) {
    this.storage = storage;
    this.path = path;
  }

  /** The reference at pathString below this one ("a/b" style; slashes at the ends are dropped). */
  @NonNull
  public StorageReference child(@NonNull String pathString) {
    String child = pathString.replaceAll("^/+|/+$", "");
    return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
  }

  /** Copies the file at uri to this path, in the background. */
  @NonNull
  public UploadTask putFile(@NonNull Uri uri) {
    return new UploadTask(storage.context.getContentResolver(), uri, file());
  }

  /** A file:// Uri of the uploaded file, with an alt=media query as download URLs have; fails when nothing was uploaded here. */
  @NonNull
  public Task<Uri> getDownloadUrl() {
    File file = file();
    return file.isFile() ? Tasks.forResult(Uri.fromFile(file).buildUpon().appendQueryParameter("alt", "media").build())
        : Tasks.forException(new FileNotFoundException("Object does not exist at location: /" + path));
  }

  private File file() {
    return new File(storage.root, path);
  }
}
