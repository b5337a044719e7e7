// Stand-in for Firebase Storage's com.google.firebase.storage.UploadTask (firebase-storage not served here): copies
// a file into the local bucket on a background thread, reports progress on the main thread and completes through
// the gms Tasks API.
package com.google.firebase.storage;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Firebase's UploadTask, this one has no pause, resume or cancel, so once it starts the
 * copy runs until it completes or fails.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

  private static final ExecutorService COPIER = Executors.newSingleThreadExecutor(r -> {
    Thread thread = new Thread(r, "storage-upload");
    thread.setDaemon(true);
    return thread;
  });

  private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
  private final Task<TaskSnapshot> task = source.getTask();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new CopyOnWriteArrayList<>();

  UploadTask(ContentResolver resolver, Uri from, File to) {
    COPIER.execute(() -> copy(resolver, from, to));
  }

  private void copy(ContentResolver resolver, Uri from, File to) {
    long total = -1;
    try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(from, "r")) {
      if (fd != null) total = fd.getLength();
    } catch (IOException | RuntimeException ignored) {
      // size unknown: it is known once the copy is done
    }
    File parent = to.getParentFile();
    if (parent != null) parent.mkdirs();
    long done = 0;
    try (InputStream in = resolver.openInputStream(from); OutputStream out = new FileOutputStream(to)) {
      if (in == null) throw new IOException("Cannot open " + from);
      byte[] buffer = new byte[64 * 1024];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
        done += n;
        progress(new TaskSnapshot(done, Math.max(total, done)));
      }
    } catch (IOException | RuntimeException e) {
      to.delete();
      mainHandler.post(() -> source.setException(e));
      return;
    }
    TaskSnapshot snapshot = new TaskSnapshot(done, done);
    progress(snapshot);
    mainHandler.post(() -> source.setResult(snapshot));
  }

  private void progress(TaskSnapshot snapshot) {
    mainHandler.post(() -> {
      for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) listener.onProgress(snapshot);
    });
  }

  @NonNull
  public UploadTask addOnProgressListener(@NonNull OnProgressListener<? super TaskSnapshot> listener) {
    progressListeners.add(listener);
    return this;
  }

  @NonNull
  @Override
  public UploadTask addOnSuccessListener(@NonNull OnSuccessListener<? super TaskSnapshot> listener) {
    task.addOnSuccessListener(listener);
    return this;
  }

  @NonNull
  @Override
  public UploadTask addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
    task.addOnSuccessListener(activity, listener);
    return this;
  }

  @NonNull
  @Override
  public UploadTask addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super TaskSnapshot> listener) {
    task.addOnSuccessListener(executor, listener);
    return this;
  }

  @NonNull
  @Override
  public UploadTask addOnFailureListener(@NonNull OnFailureListener listener) {
    task.addOnFailureListener(listener);
    return this;
  }

  @NonNull
  @Override
  public UploadTask addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
    task.addOnFailureListener(activity, listener);
    return this;
  }

  @NonNull
  @Override
  public UploadTask addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
    task.addOnFailureListener(executor, listener);
    return this;
  }

  @Nullable
  @Override
  public Exception getException() {
    return task.getException();
  }

  @Override
  public TaskSnapshot getResult() {
    return task.getResult();
  }

  @Override
  public <X extends Throwable> TaskSnapshot getResult(@NonNull Class<X> exceptionType) throws X {
    return task.getResult(exceptionType);
  }

  /**
   * This is never true here, because nothing can cancel the task; in Firebase, cancel() makes it
   * true.
   */
  @Override
  public boolean isCanceled() {
    return task.isCanceled();
  }

  @Override
  public boolean isComplete() {
    return task.isComplete();
  }

  @Override
  public boolean isSuccessful() {
    return task.isSuccessful();
  }

  /** How far an upload got. */
  public class TaskSnapshot {

    private final long bytesTransferred;
    private final long totalByteCount;

    TaskSnapshot(long bytesTransferred, long totalByteCount) {
      this.bytesTransferred = bytesTransferred;
      this.totalByteCount = totalByteCount;
    }

    public long getBytesTransferred() {
      return bytesTransferred;
    }

    public long getTotalByteCount() {
      return totalByteCount;
    }
  }
}
