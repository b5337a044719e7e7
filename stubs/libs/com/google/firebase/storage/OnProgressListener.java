// Stand-in for Firebase Storage's com.google.firebase.storage.OnProgressListener (firebase-storage not served here).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

public interface OnProgressListener<ProgressT> {

  void onProgress(@NonNull ProgressT snapshot);
}
