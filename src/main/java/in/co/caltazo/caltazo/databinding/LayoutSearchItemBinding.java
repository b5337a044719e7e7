/*
 * Holds direct references to the views of one search result row: profile picture, display name,
 * username and a follower or views count text. Both inflate overloads inflate the row and pass it
 * to bind, the only place instances are built. The row's root is exposed twice, as rootView and as
 * parent, and both fields refer to the same ConstraintLayout object.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewProfilePic;

  /**
   * Same object as rootView; bind fills it from the cast root, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView textViewFollowerViewsCount;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final ResizableDrawableTextView textViewUsername;

  public LayoutSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewProfilePic, @NonNull ConstraintLayout parent,
      @NonNull TextView textViewFollowerViewsCount, @NonNull TextView textViewName,
      @NonNull ResizableDrawableTextView textViewUsername) {
    this.rootView = rootView;
    this.imageViewProfilePic = imageViewProfilePic;
    this.parent = parent;
    this.textViewFollowerViewsCount = textViewFollowerViewsCount;
    this.textViewName = textViewName;
    this.textViewUsername = textViewUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; adding the view is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId:
    {
      id = R.id.imageView_profilePic;
      ShapeableImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if later children are also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.textView_followerViewsCount;
      TextView textViewFollowerViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowerViewsCount == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_username;
      // The return type of findChildViewById is taken from this variable, so a view with this ID
      // that is not a ResizableDrawableTextView fails with ClassCastException rather than with the
      // missing-view error.
      ResizableDrawableTextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsername == null) {
        break missingId;
      }

      return new LayoutSearchItemBinding((ConstraintLayout) rootView, imageViewProfilePic, parent,
          textViewFollowerViewsCount, textViewName, textViewUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
