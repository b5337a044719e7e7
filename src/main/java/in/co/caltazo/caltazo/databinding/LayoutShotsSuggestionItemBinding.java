/*
 * Holds direct references to the views of one shots suggestion tile: the thumbnail, the author's
 * profile picture and a verified flag, all ShapeableImageView instances under a FrameLayout root.
 * Both inflate overloads inflate the tile and pass it to bind, the one place instances are
 * created. The root must be a FrameLayout, and getRoot returns it as that type.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutShotsSuggestionItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewShotsAuthorProfilePic;

  @NonNull
  public final ShapeableImageView imageViewShotsAuthorVerifiedFlag;

  @NonNull
  public final ShapeableImageView imageViewShotsThumbnail;

  public LayoutShotsSuggestionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView imageViewShotsAuthorProfilePic,
      @NonNull ShapeableImageView imageViewShotsAuthorVerifiedFlag,
      @NonNull ShapeableImageView imageViewShotsThumbnail) {
    this.rootView = rootView;
    this.imageViewShotsAuthorProfilePic = imageViewShotsAuthorProfilePic;
    this.imageViewShotsAuthorVerifiedFlag = imageViewShotsAuthorVerifiedFlag;
    this.imageViewShotsThumbnail = imageViewShotsThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShotsSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShotsSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params without adding the tile; addView
    // below runs only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shots_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShotsSuggestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId:
    {
      // Checked in the order profile picture, verified flag, thumbnail; the first null ends the
      // block and leaves id pointing at that view.
      id = R.id.imageView_shotsAuthorProfilePic;
      ShapeableImageView imageViewShotsAuthorProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShotsAuthorProfilePic == null) {
        break missingId;
      }

      id = R.id.imageView_shotsAuthorVerifiedFlag;
      ShapeableImageView imageViewShotsAuthorVerifiedFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShotsAuthorVerifiedFlag == null) {
        break missingId;
      }

      id = R.id.imageView_shotsThumbnail;
      ShapeableImageView imageViewShotsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShotsThumbnail == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new LayoutShotsSuggestionItemBinding((FrameLayout) rootView,
          imageViewShotsAuthorProfilePic, imageViewShotsAuthorVerifiedFlag, imageViewShotsThumbnail);
    }
    // When only the thumbnail is absent, this yields a message ending in
    // id/imageView_shotsThumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
