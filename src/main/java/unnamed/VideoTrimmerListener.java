/*
 * Handles the video transformation callbacks for the trimmer activity. On start it shows a
 * non-cancelable progress dialog, and it moves the dialog's bar as progress arrives. On completion
 * it returns the trimmed video path as the activity result and finishes the activity. Cancellation
 * and errors only dismiss the dialog, and errors also show a toast. The dialog is stored in the
 * activity's progressDialog field, built on first use and reused for later runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.linkedin.android.litr.TransformationListener;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.media.videotrimmer.ui.ActVideoTrimmer;

import java.util.List;

public final class VideoTrimmerListener implements TransformationListener {
  public final ActVideoTrimmer activity;

  public VideoTrimmerListener(ActVideoTrimmer activity) {
    this.activity = activity;
  }

  @Override
  public final void onStarted(String mediaSource) {
    int marker = ActVideoTrimmer.initMarker;
    Log.v("ActVideoTrimmer", "onStarted");
    final ActVideoTrimmer activity = this.activity;
    activity.getClass();
    try {
      // Built only once per activity; later runs show the same dialog again.
      if (activity.progressDialog == null) {
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setContentView(R.layout.alert_convert);
        TextView cancel = activity.progressDialog.findViewById(R.id.txt_cancel);
        activity.progressDialog.setCancelable(false);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, so the dialog fills the
        // width and fits its content's height.
        activity.progressDialog.getWindow().setLayout(-1, -2);
        cancel.setOnClickListener(new OnCancelClickListener(activity, 3));
      }

      activity.progressDialog.show();
    } catch (Exception e) {
      // Failures while building or showing the dialog are printed and ignored, so this callback
      // never throws.
      e.printStackTrace();
    }
  }

  @Override
  public final void onProgress(String mediaSource, float progress) {
    int marker = ActVideoTrimmer.initMarker;
    Log.v("ActVideoTrimmer", "onProgress " + progress);
    // Needs the dialog created in onStarted; a null progressDialog throws NullPointerException
    // here.
    ProgressBar progressBar = activity.progressDialog.findViewById(R.id.progress_trimmer);
    // Progress is a fraction that is scaled by 100 and truncated, so 0.425 becomes 42.
    progressBar.setProgress((int) (progress * 100));
  }

  @Override
  public final void onCompleted(String mediaSource, List errors) {
    int marker = ActVideoTrimmer.initMarker;
    Log.v("ActVideoTrimmer", "onCompleted");
    final ActVideoTrimmer activity = this.activity;
    activity.progressDialog.dismiss();
    final Intent intent = new Intent();
    // Gives the activity's stored trimmed path to the caller under the key trimmed_video_path.
    intent.putExtra("trimmed_video_path", activity.trimmedVideoPath);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }

  @Override
  public final void onCancelled(String mediaSource, List errors) {
    int marker = ActVideoTrimmer.initMarker;
    Log.v("ActVideoTrimmer", "onCancelled");
    final ActVideoTrimmer activity = this.activity;
    // The null and isShowing checks let this callback run when the dialog was never created or is
    // already closed.
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }

  }

  @Override
  public final void onError(String mediaSource, Throwable error, List errors) {
    int marker = ActVideoTrimmer.initMarker;
    Log.v("ActVideoTrimmer", "onError " + error);
    final ActVideoTrimmer activity = this.activity;
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }

    // runOnUiThread shows the toast at once on the UI thread and posts it from any other thread.
    activity.runOnUiThread(() -> Toast.makeText(activity, "Failed to trim", Toast.LENGTH_SHORT).show());
  }
}
