// Stand-in for Firebase Storage's com.google.firebase.storage.FirebaseStorage (firebase-storage not served here):
// the bucket is a folder in the app's files dir, so uploads (chat attachments) work offline.
package com.google.firebase.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

  private static FirebaseStorage instance;

  private final FirebaseApp app;
  final Context context;
  final File root;

  private FirebaseStorage(FirebaseApp app) {
    this.app = app;
    this.context = app.getApplicationContext();
    this.root = new File(context.getFilesDir(), "firebase-storage");
  }

  /** The storage of the default FirebaseApp. */
  @NonNull
  public static synchronized FirebaseStorage getInstance() {
    FirebaseApp app = FirebaseApp.getInstance();
    if (instance == null || instance.app != app) instance = new FirebaseStorage(app);
    return instance;
  }

  @NonNull
  public StorageReference getReference() {
    return new StorageReference(this, "");
  }
}
