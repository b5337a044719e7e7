/*
 * Inflates the dialog_fragment_exo_player layout, rooted at a FrameLayout, and keeps typed
 * references to seven children: an ExoPlayer PlayerView, a MaterialCheckBox, three
 * ShapeableImageViews, a LinearLayout and a ProgressBar. inflate creates the tree and passes it to
 * bind, which resolves every child by ID before calling the constructor, so a returned binding has
 * all fields set. When a child is absent, bind throws and names the first absent ID rather than
 * returning a partial binding.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class DialogFragmentExoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxPreferenceChange;

  @NonNull
  public final ShapeableImageView imageViewAudioControl;

  @NonNull
  public final ShapeableImageView imageViewDismiss;

  @NonNull
  public final ShapeableImageView imageViewReload;

  @NonNull
  public final LinearLayout layoutPostTutorialPlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView videoFullScreenPlayer;

  /**
   * Arguments are stored as given; the constructor relies on bind to have found each one in
   * rootView's tree.
   */
  public DialogFragmentExoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCheckBox checkBoxPreferenceChange,
      @NonNull ShapeableImageView imageViewAudioControl,
      @NonNull ShapeableImageView imageViewDismiss, @NonNull ShapeableImageView imageViewReload,
      @NonNull LinearLayout layoutPostTutorialPlay, @NonNull ProgressBar progressBar,
      @NonNull PlayerView videoFullScreenPlayer) {
    this.rootView = rootView;
    this.checkBoxPreferenceChange = checkBoxPreferenceChange;
    this.imageViewAudioControl = imageViewAudioControl;
    this.imageViewDismiss = imageViewDismiss;
    this.imageViewReload = imageViewReload;
    this.layoutPostTutorialPlay = layoutPostTutorialPlay;
    this.progressBar = progressBar;
    this.videoFullScreenPlayer = videoFullScreenPlayer;
  }

  /**
   * Returns the FrameLayout at the top of the layout, the same view bind was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.dialog_fragment_exo_player, parent, false);
    // Calling addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentExoPlayerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id tracks the current lookup so that the error code after the block can name it; e.g. with
    // imageView_reload absent, the checkbox and the first two image views are found, the break
    // fires and id is R.id.imageView_reload.
    missingId: {
      id = R.id.check_box_preference_change;
      MaterialCheckBox checkBoxPreferenceChange = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPreferenceChange == null) {
        break missingId;
      }
      id = R.id.imageView_audioControl;
      ShapeableImageView imageViewAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudioControl == null) {
        break missingId;
      }
      id = R.id.imageView_dismiss;
      ShapeableImageView imageViewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDismiss == null) {
        break missingId;
      }
      id = R.id.imageView_reload;
      ShapeableImageView imageViewReload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReload == null) {
        break missingId;
      }
      id = R.id.layout_post_tutorial_play;
      LinearLayout layoutPostTutorialPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostTutorialPlay == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.videoFullScreenPlayer;
      PlayerView videoFullScreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoFullScreenPlayer == null) {
        break missingId;
      }
      // The root must be a FrameLayout for this cast to succeed; any other type throws
      // ClassCastException.
      return new DialogFragmentExoPlayerBinding((FrameLayout) rootView, checkBoxPreferenceChange,
          imageViewAudioControl, imageViewDismiss, imageViewReload, layoutPostTutorialPlay,
          progressBar, videoFullScreenPlayer);
    }
    // Only reached through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
