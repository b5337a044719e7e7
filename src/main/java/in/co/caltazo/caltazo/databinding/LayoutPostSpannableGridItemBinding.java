/*
 * Holds direct references to the views of one post grid cell: the post media image and its type
 * icon, the author's profile image and its FrameLayout container, the author name with a verified
 * icon, a like icon, and the like and view count texts. Instances come only from bind, which both
 * inflate overloads call after inflating the cell layout. bind checks the nine children in a fixed
 * order and stops at the first one absent, so the error names that view even when several are
 * missing; the root itself must be a ConstraintLayout.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutPostSpannableGridItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewAuthorProfileImage;

  @NonNull
  public final ImageView imageViewIconVerified;

  @NonNull
  public final ImageView imageViewInteractionLike;

  @NonNull
  public final ImageView imageViewPostMedia;

  @NonNull
  public final ImageView imageViewPostMediaType;

  @NonNull
  public final FrameLayout layoutAuthorProfileImage;

  @NonNull
  public final TextView textViewAuthorName;

  @NonNull
  public final TextView textViewPostLikes;

  @NonNull
  public final TextView textViewPostViews;

  public LayoutPostSpannableGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewAuthorProfileImage,
      @NonNull ImageView imageViewIconVerified, @NonNull ImageView imageViewInteractionLike,
      @NonNull ImageView imageViewPostMedia, @NonNull ImageView imageViewPostMediaType,
      @NonNull FrameLayout layoutAuthorProfileImage, @NonNull TextView textViewAuthorName,
      @NonNull TextView textViewPostLikes, @NonNull TextView textViewPostViews) {
    this.rootView = rootView;
    this.imageViewAuthorProfileImage = imageViewAuthorProfileImage;
    this.imageViewIconVerified = imageViewIconVerified;
    this.imageViewInteractionLike = imageViewInteractionLike;
    this.imageViewPostMedia = imageViewPostMedia;
    this.imageViewPostMediaType = imageViewPostMediaType;
    this.layoutAuthorProfileImage = layoutAuthorProfileImage;
    this.textViewAuthorName = textViewAuthorName;
    this.textViewPostLikes = textViewPostLikes;
    this.textViewPostViews = textViewPostViews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostSpannableGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's own layout_ attributes are not turned into
    // layout params until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostSpannableGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent generate matching layout
    // params for the root without adding it yet.
    View root = inflater.inflate(R.layout.layout_post_spannable_grid_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostSpannableGridItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId:
    {
      id = R.id.image_view_author_profile_image;
      // findChildViewById searches all descendants of rootView, not only its direct children, and
      // returns null when no view has the ID.
      ShapeableImageView imageViewAuthorProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthorProfileImage == null) {
        break missingId;
      }

      id = R.id.image_view_icon_verified;
      ImageView imageViewIconVerified = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconVerified == null) {
        break missingId;
      }

      id = R.id.image_view_interaction_like;
      ImageView imageViewInteractionLike = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInteractionLike == null) {
        break missingId;
      }

      id = R.id.image_view_post_media;
      ImageView imageViewPostMedia = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPostMedia == null) {
        break missingId;
      }

      id = R.id.image_view_post_media_type;
      ImageView imageViewPostMediaType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPostMediaType == null) {
        break missingId;
      }

      id = R.id.layout_author_profile_image;
      FrameLayout layoutAuthorProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorProfileImage == null) {
        break missingId;
      }

      id = R.id.text_view_author_name;
      TextView textViewAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthorName == null) {
        break missingId;
      }

      id = R.id.text_view_post_likes;
      TextView textViewPostLikes = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostLikes == null) {
        break missingId;
      }

      id = R.id.text_view_post_views;
      TextView textViewPostViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewPostViews == null) {
        break missingId;
      }

      // The cast is checked only at run time: a root of any other type throws ClassCastException
      // even though all nine children were found.
      return new LayoutPostSpannableGridItemBinding((ConstraintLayout) rootView,
          imageViewAuthorProfileImage, imageViewIconVerified, imageViewInteractionLike,
          imageViewPostMedia, imageViewPostMediaType, layoutAuthorProfileImage, textViewAuthorName,
          textViewPostLikes, textViewPostViews);
    }
    // Resolves the numeric ID to its full resource name; for example, a missing like counter gives
    // a message ending in id/text_view_post_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
