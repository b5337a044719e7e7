/*
 * Binds one explore job listing card: the root is a CardView, and bind finds eight views beneath
 * it by ID, namely a banner image, a LinearLayout and a FrameLayout, an AvatarGroupView and four
 * TextViews. Both inflate overloads end in bind, so the same checks apply whether the view tree
 * was just inflated or was built elsewhere and handed to bind directly. All fields are final and
 * set once in the constructor, so a binding always refers to the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.avatargroupview.AvatarGroupView;

public final class LayoutExploreJobListingItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageJobBanner;

  @NonNull
  public final LinearLayout layoutJobDetails;

  @NonNull
  public final FrameLayout layoutJobHeader;

  @NonNull
  public final AvatarGroupView sportsjobsAvatarView;

  @NonNull
  public final TextView textJobCtc;

  @NonNull
  public final TextView textJobLocation;

  @NonNull
  public final TextView textJobName;

  @NonNull
  public final TextView textJobType;

  public LayoutExploreJobListingItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imageJobBanner, @NonNull LinearLayout layoutJobDetails,
      @NonNull FrameLayout layoutJobHeader, @NonNull AvatarGroupView sportsjobsAvatarView,
      @NonNull TextView textJobCtc, @NonNull TextView textJobLocation,
      @NonNull TextView textJobName, @NonNull TextView textJobType) {
    this.rootView = rootView;
    this.imageJobBanner = imageJobBanner;
    this.layoutJobDetails = layoutJobDetails;
    this.layoutJobHeader = layoutJobHeader;
    this.sportsjobsAvatarView = sportsjobsAvatarView;
    this.textJobCtc = textJobCtc;
    this.textJobLocation = textJobLocation;
    this.textJobName = textJobName;
    this.textJobType = textJobType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreJobListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the card's own layout_ attributes get no parent to build
    // layout params from until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreJobListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the returned view as the CardView,
    // and attaching is done by hand, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_explore_job_listing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreJobListingItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first absent
    // view; for example, if both text_job_ctc and text_job_name are absent, the loop stops at
    // text_job_ctc and only that one is reported.
    missingId: {
      id = R.id.image_job_banner;
      ImageView imageJobBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageJobBanner == null) {
        break missingId;
      }

      id = R.id.layout_job_details;
      LinearLayout layoutJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobDetails == null) {
        break missingId;
      }

      id = R.id.layout_job_header;
      FrameLayout layoutJobHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobHeader == null) {
        break missingId;
      }

      id = R.id.sportsjobs_avatar_view;
      // findChildViewById is generic and the cast to the variable's type happens on assignment, so
      // a view of another class under this ID throws ClassCastException instead of reaching the
      // null check.
      AvatarGroupView sportsjobsAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (sportsjobsAvatarView == null) {
        break missingId;
      }

      id = R.id.text_job_ctc;
      TextView textJobCtc = ViewBindings.findChildViewById(rootView, id);
      if (textJobCtc == null) {
        break missingId;
      }

      id = R.id.text_job_location;
      TextView textJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (textJobLocation == null) {
        break missingId;
      }

      id = R.id.text_job_name;
      TextView textJobName = ViewBindings.findChildViewById(rootView, id);
      if (textJobName == null) {
        break missingId;
      }

      id = R.id.text_job_type;
      TextView textJobType = ViewBindings.findChildViewById(rootView, id);
      if (textJobType == null) {
        break missingId;
      }

      // The root is cast only after every child is found; the cast throws ClassCastException if
      // the layout's root is not a CardView.
      return new LayoutExploreJobListingItemBinding((CardView) rootView, imageJobBanner,
          layoutJobDetails, layoutJobHeader, sportsjobsAvatarView, textJobCtc, textJobLocation,
          textJobName, textJobType);
    }
    // The numeric ID becomes a "package:id/name" string for the error, naming exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
