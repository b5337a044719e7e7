/*
 * Binds one leaderboard user row layout to typed fields for its right icon, profile picture, rank
 * image, name, points and rank text. inflate builds the tree from
 * R.layout.layout_campaign_leaderboard_user_item, optionally attaches it to a parent, and passes
 * it to bind. bind resolves the six children in a fixed order and builds the binding only when
 * every one is present. The name view is typed as the app's ResizableDrawableTextView, so the view
 * under textView_userName must be of that class.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutCampaignLeaderboardUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout containerLeaderboardUserItem;

  @NonNull
  public final ImageView imageViewRightIcon;

  @NonNull
  public final ShapeableImageView imageViewUserProfilePic;

  @NonNull
  public final ImageView imageViewUserRank;

  @NonNull
  public final ResizableDrawableTextView textViewUserName;

  @NonNull
  public final TextView textViewUserPoints;

  @NonNull
  public final TextView textViewUserRank;

  public LayoutCampaignLeaderboardUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLeaderboardUserItem,
      @NonNull ImageView imageViewRightIcon,
      @NonNull ShapeableImageView imageViewUserProfilePic, @NonNull ImageView imageViewUserRank,
      @NonNull ResizableDrawableTextView textViewUserName, @NonNull TextView textViewUserPoints,
      @NonNull TextView textViewUserRank) {
    this.rootView = rootView;
    this.containerLeaderboardUserItem = containerLeaderboardUserItem;
    this.imageViewRightIcon = imageViewRightIcon;
    this.imageViewUserProfilePic = imageViewUserProfilePic;
    this.imageViewUserRank = imageViewUserRank;
    this.textViewUserName = textViewUserName;
    this.textViewUserPoints = textViewUserPoints;
    this.textViewUserRank = textViewUserRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignLeaderboardUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the row detached, for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignLeaderboardUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Passing false to the inflater and calling
    // addView afterwards attaches the row only after inflation, so bind always receives the row's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_campaign_leaderboard_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignLeaderboardUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout containerLeaderboardUserItem = (ConstraintLayout) rootView;

      id = R.id.imageView_rightIcon;
      // Lookups run top to bottom and stop at the first null, so when several ids are missing the
      // error names only the earliest in this order.
      ImageView imageViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightIcon == null) {
        break missingId;
      }

      id = R.id.imageView_userProfilePic;
      ShapeableImageView imageViewUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserProfilePic == null) {
        break missingId;
      }

      id = R.id.imageView_userRank;
      ImageView imageViewUserRank = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserRank == null) {
        break missingId;
      }

      id = R.id.textView_userName;
      // The found view is assigned to the declared type, so an id placed on a view of another
      // class fails here with ClassCastException instead of returning null.
      ResizableDrawableTextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textView_userPoints;
      TextView textViewUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserPoints == null) {
        break missingId;
      }

      id = R.id.textView_userRank;
      TextView textViewUserRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserRank == null) {
        break missingId;
      }

      return new LayoutCampaignLeaderboardUserItemBinding((ConstraintLayout) rootView,
          containerLeaderboardUserItem, imageViewRightIcon, imageViewUserProfilePic,
          imageViewUserRank, textViewUserName, textViewUserPoints, textViewUserRank);
    }
    // Reached only by break, when id holds the last id looked up, which is the one whose lookup
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
