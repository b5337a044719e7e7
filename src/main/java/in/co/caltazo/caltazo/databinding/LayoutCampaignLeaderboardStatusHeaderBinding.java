/*
 * Binds the leaderboard status header layout to typed fields. The inflate methods build the view
 * tree from R.layout.layout_campaign_leaderboard_status_header. Then bind looks up each required
 * child by id and hands the views to the constructor. Callers read the animation view and the two
 * text views through the final fields, and reach the top view through getRoot. Binding fails at
 * once with a NullPointerException naming the first missing id, so a layout edit that drops or
 * renames one of these ids breaks at bind time instead of later on a null field.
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

import com.airbnb.lottie.LottieAnimationView;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignLeaderboardStatusHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the one cast root, so this field is not
   * a separate container.
   */
  @NonNull
  public final ConstraintLayout containerCampaignLeaderboardStatusHeader;

  @NonNull
  public final LottieAnimationView lottieAnimationLeaderboardStatusIcon;

  @NonNull
  public final TextView textViewLeaderboardStatusHeaderTitle;

  @NonNull
  public final TextView textViewLeaderboardWinners;

  public LayoutCampaignLeaderboardStatusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCampaignLeaderboardStatusHeader,
      @NonNull LottieAnimationView lottieAnimationLeaderboardStatusIcon,
      @NonNull TextView textViewLeaderboardStatusHeaderTitle,
      @NonNull TextView textViewLeaderboardWinners) {
    this.rootView = rootView;
    this.containerCampaignLeaderboardStatusHeader = containerCampaignLeaderboardStatusHeader;
    this.lottieAnimationLeaderboardStatusIcon = lottieAnimationLeaderboardStatusIcon;
    this.textViewLeaderboardStatusHeaderTitle = textViewLeaderboardStatusHeaderTitle;
    this.textViewLeaderboardWinners = textViewLeaderboardWinners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignLeaderboardStatusHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignLeaderboardStatusHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params
    // against the parent without adding it, and attaching happens separately below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_campaign_leaderboard_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignLeaderboardStatusHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root view itself is the container, and the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      ConstraintLayout containerCampaignLeaderboardStatusHeader = (ConstraintLayout) rootView;

      id = R.id.lottie_animation_leaderboardStatusIcon;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when the id is absent.
      LottieAnimationView lottieAnimationLeaderboardStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationLeaderboardStatusIcon == null) {
        break missingId;
      }

      id = R.id.textView_leaderboardStatusHeaderTitle;
      TextView textViewLeaderboardStatusHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaderboardStatusHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textView_leaderboardWinners;
      TextView textViewLeaderboardWinners = ViewBindings.findChildViewById(rootView, id);
      if (textViewLeaderboardWinners == null) {
        break missingId;
      }

      return new LayoutCampaignLeaderboardStatusHeaderBinding((ConstraintLayout) rootView,
          containerCampaignLeaderboardStatusHeader, lottieAnimationLeaderboardStatusIcon,
          textViewLeaderboardStatusHeaderTitle, textViewLeaderboardWinners);
    }
    // For example, if the title view is missing, id still holds
    // R.id.textView_leaderboardStatusHeaderTitle, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
