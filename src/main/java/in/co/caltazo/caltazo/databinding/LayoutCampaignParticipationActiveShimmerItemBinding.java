/*
 * Binds the active-participation placeholder layout, exposing its eight placeholder views as
 * fields. inflate builds the tree from R.layout.layout_campaign_participation_active_shimmer_item
 * and hands it to bind. bind resolves items 1 through 8 by id and builds the binding only when all
 * eight are found. Items 1 to 6 must be ShapeableImageView instances, while items 7 and 8 are
 * typed as plain View, so any view class satisfies them. Unlike the leaderboard bindings, the root
 * is not exposed under a second field name, and getRoot or rootView is the way to reach it.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignParticipationActiveShimmerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView participationShimmerItem1;

  @NonNull
  public final ShapeableImageView participationShimmerItem2;

  @NonNull
  public final ShapeableImageView participationShimmerItem3;

  @NonNull
  public final ShapeableImageView participationShimmerItem4;

  @NonNull
  public final ShapeableImageView participationShimmerItem5;

  @NonNull
  public final ShapeableImageView participationShimmerItem6;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View participationShimmerItem7;

  @NonNull
  public final View participationShimmerItem8;

  public LayoutCampaignParticipationActiveShimmerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView participationShimmerItem1,
      @NonNull ShapeableImageView participationShimmerItem2,
      @NonNull ShapeableImageView participationShimmerItem3,
      @NonNull ShapeableImageView participationShimmerItem4,
      @NonNull ShapeableImageView participationShimmerItem5,
      @NonNull ShapeableImageView participationShimmerItem6,
      @NonNull View participationShimmerItem7, @NonNull View participationShimmerItem8) {
    this.rootView = rootView;
    this.participationShimmerItem1 = participationShimmerItem1;
    this.participationShimmerItem2 = participationShimmerItem2;
    this.participationShimmerItem3 = participationShimmerItem3;
    this.participationShimmerItem4 = participationShimmerItem4;
    this.participationShimmerItem5 = participationShimmerItem5;
    this.participationShimmerItem6 = participationShimmerItem6;
    this.participationShimmerItem7 = participationShimmerItem7;
    this.participationShimmerItem8 = participationShimmerItem8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignParticipationActiveShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignParticipationActiveShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, so layout params come from parent while attachment
    // happens only through addView below. A true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_campaign_participation_active_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignParticipationActiveShimmerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Items are looked up in numeric order, and the first absent one stops the search. So with
      // items 3 and 5 both missing, the message names only participation_shimmer_item_3.
      id = R.id.participation_shimmer_item_1;
      ShapeableImageView participationShimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem1 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_2;
      ShapeableImageView participationShimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem2 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_3;
      ShapeableImageView participationShimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem3 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_4;
      ShapeableImageView participationShimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem4 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_5;
      ShapeableImageView participationShimmerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem5 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_6;
      ShapeableImageView participationShimmerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem6 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_7;
      // Nothing narrower than View is required here, so only absence, not view class, can fail
      // this lookup.
      View participationShimmerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem7 == null) {
        break missingId;
      }

      id = R.id.participation_shimmer_item_8;
      View participationShimmerItem8 = ViewBindings.findChildViewById(rootView, id);
      if (participationShimmerItem8 == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point rather than earlier.
      return new LayoutCampaignParticipationActiveShimmerItemBinding((ConstraintLayout) rootView,
          participationShimmerItem1, participationShimmerItem2, participationShimmerItem3,
          participationShimmerItem4, participationShimmerItem5, participationShimmerItem6,
          participationShimmerItem7, participationShimmerItem8);
    }
    // Runs only after a break, when id holds the id whose lookup returned null, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
