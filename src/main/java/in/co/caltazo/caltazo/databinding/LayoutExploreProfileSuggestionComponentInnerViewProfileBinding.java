/*
 * Wraps the inflated profile-suggestion card layout and gives typed access to its CardView root
 * and six named child views. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up each
 * child by resource ID in a fixed order and builds the binding only when every lookup succeeds.
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * view objects for its whole life.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreProfileSuggestionComponentInnerViewProfileBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ShapeableImageView imageProfilePic;

  @NonNull
  public final FrameLayout layoutProfilePic;

  @NonNull
  public final TextView textFollowButton;

  @NonNull
  public final ResizableDrawableTextView textParticipationLevel;

  @NonNull
  public final TextView textProfileAddress;

  @NonNull
  public final ResizableDrawableTextView textProfileName;

  /**
   * Stores the views as given and checks nothing itself; bind is the path that makes sure every
   * field refers to a view found under rootView.
   */
  public LayoutExploreProfileSuggestionComponentInnerViewProfileBinding(
      @NonNull CardView rootView, @NonNull ShapeableImageView imageProfilePic,
      @NonNull FrameLayout layoutProfilePic, @NonNull TextView textFollowButton,
      @NonNull ResizableDrawableTextView textParticipationLevel,
      @NonNull TextView textProfileAddress,
      @NonNull ResizableDrawableTextView textProfileName) {
    this.rootView = rootView;
    this.imageProfilePic = imageProfilePic;
    this.layoutProfilePic = layoutProfilePic;
    this.textFollowButton = textFollowButton;
    this.textParticipationLevel = textParticipationLevel;
    this.textProfileAddress = textProfileAddress;
    this.textProfileName = textProfileName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreProfileSuggestionComponentInnerViewProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached to a container nor given layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreProfileSuggestionComponentInnerViewProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the parent only supplies layout params.
    // The root is then added by hand, which means bind receives the layout's own root and not the
    // parent. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_profile_suggestion_component_inner_view_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreProfileSuggestionComponentInnerViewProfileBinding bind(
      @NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the ID that was
    // not found. For example, if image_profile_pic is present but layout_profile_pic is not, the
    // second check breaks with id equal to R.id.layout_profile_pic.
    missingId: {
      id = R.id.image_profile_pic;
      ShapeableImageView imageProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_profile_pic;
      FrameLayout layoutProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfilePic == null) {
        break missingId;
      }

      id = R.id.text_follow_button;
      TextView textFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (textFollowButton == null) {
        break missingId;
      }

      id = R.id.text_participation_level;
      ResizableDrawableTextView textParticipationLevel = ViewBindings.findChildViewById(rootView, id);
      if (textParticipationLevel == null) {
        break missingId;
      }

      id = R.id.text_profile_address;
      TextView textProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (textProfileAddress == null) {
        break missingId;
      }

      id = R.id.text_profile_name;
      ResizableDrawableTextView textProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileName == null) {
        break missingId;
      }

      // The cast requires the passed view to be a CardView. Any other root type fails here with a
      // ClassCastException, even when all six children were found.
      return new LayoutExploreProfileSuggestionComponentInnerViewProfileBinding((CardView) rootView,
          imageProfilePic, layoutProfilePic, textFollowButton, textParticipationLevel,
          textProfileAddress, textProfileName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
