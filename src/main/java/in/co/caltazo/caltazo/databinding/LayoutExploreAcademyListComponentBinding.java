/*
 * Holds typed references to the eight child views of the explore academy list item. The root
 * LinearLayout is kept as rootView. inflate builds the tree from
 * R.layout.layout_explore_academy_list_component and then delegates to bind. bind is also usable
 * on its own with a view inflated elsewhere. Every other field comes from a lookup below the root,
 * and none of them is the root itself. Each lookup's result type comes from the variable it is
 * assigned to, so a layout whose view class differs from the field type fails with
 * ClassCastException inside bind.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.avatargroupview.AvatarGroupView;

public final class LayoutExploreAcademyListComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageAcademyCoverPic;

  @NonNull
  public final ShapeableImageView imageAcademyProfilePic;

  @NonNull
  public final LinearLayout layoutAcademyDetails;

  @NonNull
  public final FrameLayout layoutAcademyHeader;

  /**
   * AvatarGroupView is an app-defined view; bind only checks that it is present and does not
   * configure it.
   */
  @NonNull
  public final AvatarGroupView sportsAvatarView;

  @NonNull
  public final TextView textAcademyLocation;

  @NonNull
  public final TextView textAcademyName;

  /**
   * Kept as a plain TextView. bind attaches no click listener to it or to any other view, so
   * behaviour must be wired up by the caller after binding.
   */
  @NonNull
  public final TextView textButtonFollow;

  public LayoutExploreAcademyListComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAcademyCoverPic,
      @NonNull ShapeableImageView imageAcademyProfilePic,
      @NonNull LinearLayout layoutAcademyDetails, @NonNull FrameLayout layoutAcademyHeader,
      @NonNull AvatarGroupView sportsAvatarView, @NonNull TextView textAcademyLocation,
      @NonNull TextView textAcademyName, @NonNull TextView textButtonFollow) {
    this.rootView = rootView;
    this.imageAcademyCoverPic = imageAcademyCoverPic;
    this.imageAcademyProfilePic = imageAcademyProfilePic;
    this.layoutAcademyDetails = layoutAcademyDetails;
    this.layoutAcademyHeader = layoutAcademyHeader;
    this.sportsAvatarView = sportsAvatarView;
    this.textAcademyLocation = textAcademyLocation;
    this.textAcademyName = textAcademyName;
    this.textButtonFollow = textButtonFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAcademyListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAcademyListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the item root; a true
    // value would return the parent instead and break the lookups in bind.
    View root = inflater.inflate(R.layout.layout_explore_academy_list_component, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAcademyListComponentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // The eight lookups run in declaration order, and id holds the one being tried. When a view is
    // missing, the first absent id is reported. For example, if text_academy_location and
    // text_button_follow are both absent, the message names only text_academy_location.
    missingId: {
      id = R.id.image_academy_cover_pic;
      ImageView imageAcademyCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (imageAcademyCoverPic == null) {
        break missingId;
      }

      id = R.id.image_academy_profile_pic;
      ShapeableImageView imageAcademyProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageAcademyProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_academy_details;
      LinearLayout layoutAcademyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcademyDetails == null) {
        break missingId;
      }

      id = R.id.layout_academy_header;
      FrameLayout layoutAcademyHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutAcademyHeader == null) {
        break missingId;
      }

      id = R.id.sports_avatar_view;
      AvatarGroupView sportsAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (sportsAvatarView == null) {
        break missingId;
      }

      id = R.id.text_academy_location;
      TextView textAcademyLocation = ViewBindings.findChildViewById(rootView, id);
      if (textAcademyLocation == null) {
        break missingId;
      }

      id = R.id.text_academy_name;
      TextView textAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (textAcademyName == null) {
        break missingId;
      }

      id = R.id.text_button_follow;
      TextView textButtonFollow = ViewBindings.findChildViewById(rootView, id);
      if (textButtonFollow == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, so every field of the new binding is
      // set. The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutExploreAcademyListComponentBinding((LinearLayout) rootView,
          imageAcademyCoverPic, imageAcademyProfilePic, layoutAcademyDetails, layoutAcademyHeader,
          sportsAvatarView, textAcademyLocation, textAcademyName, textButtonFollow);
    }
    // Converts the failing numeric id to its resource name so that the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
