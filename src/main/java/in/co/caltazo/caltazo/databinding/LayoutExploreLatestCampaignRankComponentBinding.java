/*
 * Binds the latest-campaign rank component. It has a LinearLayout root and fifteen named children:
 * a sponsor picture and name, contest tagline, timeline and analytics texts, a rank block with its
 * labels and values, and two plain separator views. inflate builds the tree from the layout
 * resource and calls bind. bind looks up all fifteen ids in alphabetical order and returns one
 * binding holding them. The first absent id aborts with a NullPointerException naming it, so no
 * partly filled binding is ever returned.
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

public final class LayoutExploreLatestCampaignRankComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a plain View, like separatorRankAndPoints; bind puts no class requirement on either
   * separator.
   */
  @NonNull
  public final View dashedSeparator0;

  /**
   * Typed as the Material Components ShapeableImageView; the lookup assigns straight to this type,
   * so a plain ImageView under that id throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageSponsorProfilePic;

  @NonNull
  public final TextView labelPoints;

  @NonNull
  public final TextView labelRank;

  @NonNull
  public final TextView labelTop;

  /**
   * A LinearLayout found beneath the root LinearLayout; both are exposed, the root through getRoot
   * and this one as its own field.
   */
  @NonNull
  public final LinearLayout layoutComponentBody;

  @NonNull
  public final ConstraintLayout layoutContestDetails;

  @NonNull
  public final ConstraintLayout layoutContestantRank;

  @NonNull
  public final View separatorRankAndPoints;

  @NonNull
  public final TextView textContestAnalytics;

  @NonNull
  public final TextView textContestTagline;

  @NonNull
  public final TextView textContestTimeline;

  @NonNull
  public final TextView textContestantPoints;

  @NonNull
  public final TextView textContestantRank;

  @NonNull
  public final TextView textSponsorName;

  /**
   * Takes all sixteen views in the same order as the fields and stores them as given, with no
   * checks; bind is the path that verifies each one first.
   */
  public LayoutExploreLatestCampaignRankComponentBinding(@NonNull LinearLayout rootView,
      @NonNull View dashedSeparator0, @NonNull ShapeableImageView imageSponsorProfilePic,
      @NonNull TextView labelPoints, @NonNull TextView labelRank, @NonNull TextView labelTop,
      @NonNull LinearLayout layoutComponentBody,
      @NonNull ConstraintLayout layoutContestDetails,
      @NonNull ConstraintLayout layoutContestantRank, @NonNull View separatorRankAndPoints,
      @NonNull TextView textContestAnalytics, @NonNull TextView textContestTagline,
      @NonNull TextView textContestTimeline, @NonNull TextView textContestantPoints,
      @NonNull TextView textContestantRank, @NonNull TextView textSponsorName) {
    this.rootView = rootView;
    this.dashedSeparator0 = dashedSeparator0;
    this.imageSponsorProfilePic = imageSponsorProfilePic;
    this.labelPoints = labelPoints;
    this.labelRank = labelRank;
    this.labelTop = labelTop;
    this.layoutComponentBody = layoutComponentBody;
    this.layoutContestDetails = layoutContestDetails;
    this.layoutContestantRank = layoutContestantRank;
    this.separatorRankAndPoints = separatorRankAndPoints;
    this.textContestAnalytics = textContestAnalytics;
    this.textContestTagline = textContestTagline;
    this.textContestTimeline = textContestTimeline;
    this.textContestantPoints = textContestantPoints;
    this.textContestantRank = textContestantRank;
    this.textSponsorName = textSponsorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreLatestCampaignRankComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreLatestCampaignRankComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_latest_campaign_rank_component, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreLatestCampaignRankComponentBinding bind(@NonNull View rootView) {
    int id;
    // All fifteen lookups share this one labelled block; each null breaks out with id still set,
    // so when several views are absent only the first in this order is reported.
    missingId: {
      id = R.id.dashed_separator_0;
      View dashedSeparator0 = ViewBindings.findChildViewById(rootView, id);
      if (dashedSeparator0 == null) {
        break missingId;
      }

      id = R.id.image_sponsor_profile_pic;
      // The generic lookup result is assigned directly to ShapeableImageView, so the class check
      // happens at this assignment, not inside the lookup.
      ShapeableImageView imageSponsorProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageSponsorProfilePic == null) {
        break missingId;
      }

      id = R.id.label_points;
      TextView labelPoints = ViewBindings.findChildViewById(rootView, id);
      if (labelPoints == null) {
        break missingId;
      }

      id = R.id.label_rank;
      TextView labelRank = ViewBindings.findChildViewById(rootView, id);
      if (labelRank == null) {
        break missingId;
      }

      id = R.id.label_top;
      TextView labelTop = ViewBindings.findChildViewById(rootView, id);
      if (labelTop == null) {
        break missingId;
      }

      id = R.id.layout_component_body;
      // Same pattern as the sponsor picture: a view under this id that is not a LinearLayout fails
      // with ClassCastException, not with the missing-view error.
      LinearLayout layoutComponentBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutComponentBody == null) {
        break missingId;
      }

      id = R.id.layout_contest_details;
      // Both ConstraintLayout lookups require that exact class or a subclass under their ids, by
      // the same assignment rule.
      ConstraintLayout layoutContestDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutContestDetails == null) {
        break missingId;
      }

      id = R.id.layout_contestant_rank;
      ConstraintLayout layoutContestantRank = ViewBindings.findChildViewById(rootView, id);
      if (layoutContestantRank == null) {
        break missingId;
      }

      id = R.id.separator_rank_and_points;
      View separatorRankAndPoints = ViewBindings.findChildViewById(rootView, id);
      if (separatorRankAndPoints == null) {
        break missingId;
      }

      id = R.id.text_contest_analytics;
      TextView textContestAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (textContestAnalytics == null) {
        break missingId;
      }

      id = R.id.text_contest_tagline;
      TextView textContestTagline = ViewBindings.findChildViewById(rootView, id);
      if (textContestTagline == null) {
        break missingId;
      }

      id = R.id.text_contest_timeline;
      TextView textContestTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textContestTimeline == null) {
        break missingId;
      }

      id = R.id.text_contestant_points;
      TextView textContestantPoints = ViewBindings.findChildViewById(rootView, id);
      if (textContestantPoints == null) {
        break missingId;
      }

      id = R.id.text_contestant_rank;
      TextView textContestantRank = ViewBindings.findChildViewById(rootView, id);
      if (textContestantRank == null) {
        break missingId;
      }

      id = R.id.text_sponsor_name;
      TextView textSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (textSponsorName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which holds up every NonNull
      // field; the cast requires the root to be a LinearLayout.
      return new LayoutExploreLatestCampaignRankComponentBinding((LinearLayout) rootView,
          dashedSeparator0, imageSponsorProfilePic, labelPoints, labelRank, labelTop,
          layoutComponentBody, layoutContestDetails, layoutContestantRank, separatorRankAndPoints,
          textContestAnalytics, textContestTagline, textContestTimeline, textContestantPoints,
          textContestantRank, textSponsorName);
    }
    // id holds the first id whose lookup failed; its resource name is joined to the fixed prefix
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
