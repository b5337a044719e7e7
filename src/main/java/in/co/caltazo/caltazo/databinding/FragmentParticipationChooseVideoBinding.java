/*
 * Gives typed access to the views of fragment_participation_choose_video, whose root is a
 * ScrollView. The inflate methods build the tree and hand its root to bind. bind finds nine
 * required descendants by id in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first id that was not found. No
 * field here is a nested binding, so every field is a plain view reference.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class FragmentParticipationChooseVideoBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView buttonChooseVideo;

  /**
   * Typed as ResizableDrawableTextView, so the view under button_continue must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ResizableDrawableTextView buttonContinue;

  @NonNull
  public final LinearLayout containerChooseVideo;

  @NonNull
  public final LinearLayout containerPostVideoPicked;

  @NonNull
  public final EditText editTextPostCaption;

  @NonNull
  public final ShapeableImageView imageViewPickedVideoThumbnail;

  @NonNull
  public final ImageView imageViewPlayVideo;

  @NonNull
  public final ImageView imageViewRemoveVideo;

  @NonNull
  public final TextView textChooseVideo;

  public FragmentParticipationChooseVideoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView buttonChooseVideo, @NonNull ResizableDrawableTextView buttonContinue,
      @NonNull LinearLayout containerChooseVideo, @NonNull LinearLayout containerPostVideoPicked,
      @NonNull EditText editTextPostCaption,
      @NonNull ShapeableImageView imageViewPickedVideoThumbnail,
      @NonNull ImageView imageViewPlayVideo, @NonNull ImageView imageViewRemoveVideo,
      @NonNull TextView textChooseVideo) {
    this.rootView = rootView;
    this.buttonChooseVideo = buttonChooseVideo;
    this.buttonContinue = buttonContinue;
    this.containerChooseVideo = containerChooseVideo;
    this.containerPostVideoPicked = containerPostVideoPicked;
    this.editTextPostCaption = editTextPostCaption;
    this.imageViewPickedVideoThumbnail = imageViewPickedVideoThumbnail;
    this.imageViewPlayVideo = imageViewPlayVideo;
    this.imageViewRemoveVideo = imageViewRemoveVideo;
    this.textChooseVideo = textChooseVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipationChooseVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipationChooseVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only supplies layout params; attaching is done by addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_participation_choose_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipationChooseVideoBinding bind(@NonNull View rootView) {
    // Kept outside the block so its last value identifies the failed lookup after a break.
    int id;
    // Each null check breaks out before later lookups run. For example, if button_chooseVideo and
    // button_continue are found but container_chooseVideo is not, the message names
    // container_chooseVideo and the remaining six ids are never looked up.
    missingId: {
      id = R.id.button_chooseVideo;
      ImageView buttonChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseVideo == null) {
        break missingId;
      }

      id = R.id.button_continue;
      ResizableDrawableTextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.container_chooseVideo;
      LinearLayout containerChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerChooseVideo == null) {
        break missingId;
      }

      id = R.id.container_postVideoPicked;
      LinearLayout containerPostVideoPicked = ViewBindings.findChildViewById(rootView, id);
      if (containerPostVideoPicked == null) {
        break missingId;
      }

      id = R.id.editText_postCaption;
      EditText editTextPostCaption = ViewBindings.findChildViewById(rootView, id);
      if (editTextPostCaption == null) {
        break missingId;
      }

      id = R.id.imageView_pickedVideoThumbnail;
      ShapeableImageView imageViewPickedVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPickedVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.imageView_playVideo;
      ImageView imageViewPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayVideo == null) {
        break missingId;
      }

      id = R.id.imageView_removeVideo;
      ImageView imageViewRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoveVideo == null) {
        break missingId;
      }

      id = R.id.text_chooseVideo;
      TextView textChooseVideo = ViewBindings.findChildViewById(rootView, id);
      if (textChooseVideo == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every child is found, so a wrong root type surfaces
      // as ClassCastException instead of the missing-view error.
      return new FragmentParticipationChooseVideoBinding((ScrollView) rootView, buttonChooseVideo,
          buttonContinue, containerChooseVideo, containerPostVideoPicked, editTextPostCaption,
          imageViewPickedVideoThumbnail, imageViewPlayVideo, imageViewRemoveVideo, textChooseVideo);
    }
    // Only reached by a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
