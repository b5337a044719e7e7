/*
 * Holds typed references to the views of one winner row: the profile picture, a details container,
 * and position, name and amount texts under a LinearLayout root. inflate builds the tree from
 * R.layout.layout_explore_campagin_winners_component_inner_view_winners and delegates to bind.
 * bind looks up the five children in order and creates the holder only when all of them exist.
 * Otherwise it throws, naming the first id it failed to find.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id below the root, never the root itself; the same holds for every field except
   * rootView.
   */
  @NonNull
  public final ShapeableImageView imageWinnerProfilePic;

  @NonNull
  public final ConstraintLayout layoutWinnerDetails;

  @NonNull
  public final TextView textPosition;

  @NonNull
  public final TextView textWinnerName;

  @NonNull
  public final TextView textWinningAmount;

  public LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageWinnerProfilePic,
      @NonNull ConstraintLayout layoutWinnerDetails, @NonNull TextView textPosition,
      @NonNull TextView textWinnerName, @NonNull TextView textWinningAmount) {
    this.rootView = rootView;
    this.imageWinnerProfilePic = imageWinnerProfilePic;
    this.layoutWinnerDetails = layoutWinnerDetails;
    this.textPosition = textPosition;
    this.textWinnerName = textWinnerName;
    this.textWinningAmount = textWinningAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the row root that bind expects. If the
    // parent were used as the attach target, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_explore_campagin_winners_component_inner_view_winners, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding bind(
      @NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // id is reassigned before each lookup and read only after a break, so it always names the view
    // that was not found. For example, if text_winner_name is missing, image_winner_profile_pic,
    // layout_winner_details and text_position succeed first, and the message names
    // text_winner_name.
    missingId: {
      id = R.id.image_winner_profile_pic;
      ShapeableImageView imageWinnerProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageWinnerProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_winner_details;
      ConstraintLayout layoutWinnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinnerDetails == null) {
        break missingId;
      }

      id = R.id.text_position;
      TextView textPosition = ViewBindings.findChildViewById(rootView, id);
      if (textPosition == null) {
        break missingId;
      }

      id = R.id.text_winner_name;
      TextView textWinnerName = ViewBindings.findChildViewById(rootView, id);
      if (textWinnerName == null) {
        break missingId;
      }

      id = R.id.text_winning_amount;
      TextView textWinningAmount = ViewBindings.findChildViewById(rootView, id);
      if (textWinningAmount == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutExploreCampaginWinnersComponentInnerViewWinnersBinding((LinearLayout) rootView,
          imageWinnerProfilePic, layoutWinnerDetails, textPosition, textWinnerName,
          textWinningAmount);
    }
    // Turns the failing numeric id into its resource name, such as one ending in
    // id/text_winner_name, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
