/*
 * Holds direct references to the views of the past-participation list item so callers can set its
 * rank, points, sponsor, timeline and image views without repeated id lookups. Either inflate
 * overload turns the layout resource into a view tree and passes its root to bind. bind can also
 * be called alone on a view that was inflated elsewhere. bind finds each required child by id and
 * hands them all to the constructor. Because the fields are final, one binding stays tied to the
 * tree it was built from, and if any child id is absent no binding is built at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignPastParticipationRecyclerItemBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns, for callers that need the whole item rather than one
   * of its children.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconRank;

  @NonNull
  public final TextView lineSeparator;

  @NonNull
  public final LinearLayout linearLayoutContestHeader;

  @NonNull
  public final ImageView pastContestImageViewProfilePic;

  @NonNull
  public final TextView textViewCategory;

  @NonNull
  public final TextView textViewContestTagLine;

  @NonNull
  public final TextView textViewContestTimeline;

  @NonNull
  public final TextView textViewPoints;

  @NonNull
  public final TextView textViewRank;

  @NonNull
  public final TextView textViewSponsorName;

  @NonNull
  public final TextView textViewSponsorshipAmount;

  @NonNull
  public final TextView textViewViewCampaign;

  /**
   * Stores the views exactly as given, with no checks, so only a binding that came from bind is
   * certain to have every field non-null.
   */
  public LayoutCampaignPastParticipationRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconRank, @NonNull TextView lineSeparator,
      @NonNull LinearLayout linearLayoutContestHeader,
      @NonNull ImageView pastContestImageViewProfilePic, @NonNull TextView textViewCategory,
      @NonNull TextView textViewContestTagLine, @NonNull TextView textViewContestTimeline,
      @NonNull TextView textViewPoints, @NonNull TextView textViewRank,
      @NonNull TextView textViewSponsorName, @NonNull TextView textViewSponsorshipAmount,
      @NonNull TextView textViewViewCampaign) {
    this.rootView = rootView;
    this.iconRank = iconRank;
    this.lineSeparator = lineSeparator;
    this.linearLayoutContestHeader = linearLayoutContestHeader;
    this.pastContestImageViewProfilePic = pastContestImageViewProfilePic;
    this.textViewCategory = textViewCategory;
    this.textViewContestTagLine = textViewContestTagLine;
    this.textViewContestTimeline = textViewContestTimeline;
    this.textViewPoints = textViewPoints;
    this.textViewRank = textViewRank;
    this.textViewSponsorName = textViewSponsorName;
    this.textViewSponsorshipAmount = textViewSponsorshipAmount;
    this.textViewViewCampaign = textViewViewCampaign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout attributes have no container to resolve against,
   * and the root comes back detached.
   */
  @NonNull
  public static LayoutCampaignPastParticipationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignPastParticipationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is done
    // separately below, which lets one call serve both the attached and the detached case.
    View root = inflater.inflate(R.layout.layout_campaign_past_participation_recycler_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is detected only after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each id in a fixed order and sets id before each lookup, so when a lookup returns
   * null the labelled break leaves id holding exactly that id.
   */
  @NonNull
  public static LayoutCampaignPastParticipationRecyclerItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported by its resource name.
    int id;
    // Leaving this block through its return means success; any break skips the return and falls
    // through to the exception below.
    missingId: {
      // For example, if icon_rank is found but line_separator is not, the second break fires with
      // id still set to R.id.line_separator, and that name appears in the message.
      id = R.id.icon_rank;
      ImageView iconRank = ViewBindings.findChildViewById(rootView, id);
      if (iconRank == null) {
        break missingId;
      }

      id = R.id.line_separator;
      TextView lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.linear_layout_contest_header;
      LinearLayout linearLayoutContestHeader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContestHeader == null) {
        break missingId;
      }

      id = R.id.past_contest_imageView_profilePic;
      ImageView pastContestImageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (pastContestImageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.textView_category;
      TextView textViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategory == null) {
        break missingId;
      }

      id = R.id.textView_contest_tag_line;
      TextView textViewContestTagLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewContestTagLine == null) {
        break missingId;
      }

      id = R.id.textView_contest_timeline;
      TextView textViewContestTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textViewContestTimeline == null) {
        break missingId;
      }

      id = R.id.textView_Points;
      TextView textViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (textViewPoints == null) {
        break missingId;
      }

      id = R.id.textView_rank;
      TextView textViewRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewRank == null) {
        break missingId;
      }

      id = R.id.textView_sponsorName;
      TextView textViewSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSponsorName == null) {
        break missingId;
      }

      id = R.id.textView_sponsorship_amount;
      TextView textViewSponsorshipAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSponsorshipAmount == null) {
        break missingId;
      }

      id = R.id.textView_view_Campaign;
      TextView textViewViewCampaign = ViewBindings.findChildViewById(rootView, id);
      if (textViewViewCampaign == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new LayoutCampaignPastParticipationRecyclerItemBinding((LinearLayout) rootView,
          iconRank, lineSeparator, linearLayoutContestHeader, pastContestImageViewProfilePic,
          textViewCategory, textViewContestTagLine, textViewContestTimeline, textViewPoints,
          textViewRank, textViewSponsorName, textViewSponsorshipAmount, textViewViewCampaign);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
