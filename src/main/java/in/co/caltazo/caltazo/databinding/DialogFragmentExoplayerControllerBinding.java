/*
 * Binds the player controller overlay. bind treats the root frame layout as the controller parent,
 * then looks up the duration and position texts, the play and pause buttons, the time bar, the
 * audio and exit images and two linear layouts by id. Lookups stop at the first missing view,
 * whose resource name goes into a NullPointerException. inflate loads the layout and always routes
 * through bind, so both entry points get the same checks.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import in.co.caltazo.caltazo.R;

public final class DialogFragmentExoplayerControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Not a separate child: bind assigns the root view itself to this field.
   */
  @NonNull
  public final FrameLayout controllerParentLayout;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView imageViewAudioControl;

  @NonNull
  public final ImageView imageViewExit;

  @NonNull
  public final LinearLayout playViewLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Parameter order here must match the arguments passed from bind. Two ImageButtons and two
   * ImageViews share types, so swapping them would still compile.
   */
  public DialogFragmentExoplayerControllerBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout controllerParentLayout, @NonNull TextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageView imageViewAudioControl,
      @NonNull ImageView imageViewExit, @NonNull LinearLayout playViewLayout,
      @NonNull LinearLayout progressLayout) {
    this.rootLayout = rootLayout;
    this.controllerParentLayout = controllerParentLayout;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.imageViewAudioControl = imageViewAudioControl;
    this.imageViewExit = imageViewExit;
    this.playViewLayout = playViewLayout;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the parent only a source of layout params; the optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_fragment_exoplayer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExoplayerControllerBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before any id check.
    FrameLayout controllerParentLayout = (FrameLayout) rootView;

    // Tracks the id being looked up so the error path can report it.
    int id;
    missingId: {
      // Example: if exo_duration through exo_progress are present but imageView_audioControl is
      // not, id holds R.id.imageView_audioControl when the block is left, and later views are
      // never searched.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.imageView_audioControl;
      ImageView imageViewAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioControl == null) {
        break missingId;
      }

      id = R.id.imageViewExit;
      ImageView imageViewExit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExit == null) {
        break missingId;
      }

      id = R.id.playViewLayout;
      LinearLayout playViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (playViewLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView is cast again here and passed as
      // both the root and the controller parent.
      return new DialogFragmentExoplayerControllerBinding((FrameLayout) rootView,
          controllerParentLayout, exoDuration, exoPause, exoPlay, exoPosition, exoProgress,
          imageViewAudioControl, imageViewExit, playViewLayout, progressLayout);
    }
    // Reachable only via break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
