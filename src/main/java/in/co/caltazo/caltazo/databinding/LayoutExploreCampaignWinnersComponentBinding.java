/*
 * Holds typed references to the fourteen child views of the campaign winners component under a
 * LinearLayout root. These include a header, a body with a winners list and a contests area, two
 * RecyclerViews, labels and a separator. inflate builds the tree from
 * R.layout.layout_explore_campaign_winners_component and passes it to bind. bind checks each child
 * in a fixed order and constructs the binding only when every one is present. Otherwise it throws,
 * naming the first id that was missing. The binding only locates views: it sets no text, adapters
 * or listeners, so callers fill these views after binding.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreCampaignWinnersComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageCampaignIcon;

  @NonNull
  public final ShapeableImageView imageSelectedContestPostedByProfilePic;

  @NonNull
  public final TextView labelPosition;

  @NonNull
  public final TextView labelSeeLeaderboard;

  @NonNull
  public final TextView labelWinnerAthletes;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutContests;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutWinnersList;

  @NonNull
  public final RecyclerView recyclerContestWinners;

  @NonNull
  public final RecyclerView recyclerOtherContests;

  @NonNull
  public final TextView textCampaignsEndedAt;

  @NonNull
  public final TextView textSelectedContestPostedByName;

  @NonNull
  public final View verticalLineSeparator0;

  public LayoutExploreCampaignWinnersComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCampaignIcon,
      @NonNull ShapeableImageView imageSelectedContestPostedByProfilePic,
      @NonNull TextView labelPosition, @NonNull TextView labelSeeLeaderboard,
      @NonNull TextView labelWinnerAthletes, @NonNull LinearLayout layoutBody,
      @NonNull ConstraintLayout layoutContests, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutWinnersList, @NonNull RecyclerView recyclerContestWinners,
      @NonNull RecyclerView recyclerOtherContests, @NonNull TextView textCampaignsEndedAt,
      @NonNull TextView textSelectedContestPostedByName, @NonNull View verticalLineSeparator0) {
    this.rootView = rootView;
    this.imageCampaignIcon = imageCampaignIcon;
    this.imageSelectedContestPostedByProfilePic = imageSelectedContestPostedByProfilePic;
    this.labelPosition = labelPosition;
    this.labelSeeLeaderboard = labelSeeLeaderboard;
    this.labelWinnerAthletes = labelWinnerAthletes;
    this.layoutBody = layoutBody;
    this.layoutContests = layoutContests;
    this.layoutHeader = layoutHeader;
    this.layoutWinnersList = layoutWinnersList;
    this.recyclerContestWinners = recyclerContestWinners;
    this.recyclerOtherContests = recyclerOtherContests;
    this.textCampaignsEndedAt = textCampaignsEndedAt;
    this.textSelectedContestPostedByName = textSelectedContestPostedByName;
    this.verticalLineSeparator0 = verticalLineSeparator0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreCampaignWinnersComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreCampaignWinnersComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the component root even when a parent is
    // given. The parent is only used for layout parameters.
    View root = inflater.inflate(R.layout.layout_explore_campaign_winners_component, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreCampaignWinnersComponentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // The fourteen lookups run in the order below, and id is reassigned before each one. When a
    // lookup returns null, the break leaves the block with id still holding that view's id.
    missingId: {
      id = R.id.image_campaign_icon;
      ImageView imageCampaignIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaignIcon == null) {
        break missingId;
      }

      // The field name is the camel-case form of this id, including the capital B in postedBy.
      id = R.id.image_selected_contest_postedBy_profile_pic;
      ShapeableImageView imageSelectedContestPostedByProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedContestPostedByProfilePic == null) {
        break missingId;
      }

      id = R.id.label_position;
      TextView labelPosition = ViewBindings.findChildViewById(rootView, id);
      if (labelPosition == null) {
        break missingId;
      }

      id = R.id.label_see_leaderboard;
      TextView labelSeeLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (labelSeeLeaderboard == null) {
        break missingId;
      }

      id = R.id.label_winner_athletes;
      TextView labelWinnerAthletes = ViewBindings.findChildViewById(rootView, id);
      if (labelWinnerAthletes == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_contests;
      ConstraintLayout layoutContests = ViewBindings.findChildViewById(rootView, id);
      if (layoutContests == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_winners_list;
      ConstraintLayout layoutWinnersList = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinnersList == null) {
        break missingId;
      }

      // Trace: if only the RecyclerViews are absent from the layout, the first nine lookups
      // succeed. id is then R.id.recycler_contest_winners, the break fires here, and
      // recycler_other_contests is never checked. The message therefore names only
      // recycler_contest_winners.
      id = R.id.recycler_contest_winners;
      RecyclerView recyclerContestWinners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContestWinners == null) {
        break missingId;
      }

      id = R.id.recycler_other_contests;
      RecyclerView recyclerOtherContests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOtherContests == null) {
        break missingId;
      }

      id = R.id.text_campaigns_ended_at;
      TextView textCampaignsEndedAt = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignsEndedAt == null) {
        break missingId;
      }

      id = R.id.text_selected_contest_postedBy_name;
      TextView textSelectedContestPostedByName = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedContestPostedByName == null) {
        break missingId;
      }

      id = R.id.vertical_line_separator_0;
      View verticalLineSeparator0 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLineSeparator0 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null, so a binding never holds a null
      // field. The cast of rootView throws ClassCastException if the inflated root is not a
      // LinearLayout.
      return new LayoutExploreCampaignWinnersComponentBinding((LinearLayout) rootView,
          imageCampaignIcon, imageSelectedContestPostedByProfilePic, labelPosition,
          labelSeeLeaderboard, labelWinnerAthletes, layoutBody, layoutContests, layoutHeader,
          layoutWinnersList, recyclerContestWinners, recyclerOtherContests, textCampaignsEndedAt,
          textSelectedContestPostedByName, verticalLineSeparator0);
    }
    // getResourceName turns the numeric id into its readable package:type/name form. The resulting
    // NullPointerException carries that name after the fixed prefix, such as one ending in
    // id/vertical_line_separator_0 when only the separator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
