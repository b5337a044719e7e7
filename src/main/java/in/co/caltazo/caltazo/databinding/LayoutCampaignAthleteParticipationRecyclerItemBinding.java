/*
 * Holds direct references to the thirteen views of one inflated row, so callers can fill them
 * without repeated lookups. A binding is made either by inflate, which builds the view tree and
 * then calls bind, or by bind alone on a tree that already exists. bind finds each of the twelve
 * required children by id and passes them, with the root, to the constructor. If any child is
 * absent, bind stops at the first one and throws a NullPointerException that names its id, so a
 * binding returned by bind has every field set.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.InternalProgressView;

public final class LayoutCampaignAthleteParticipationRecyclerItemBinding implements ViewBinding {
  /**
   * The tree's outer view, which bind gets by casting the view it was handed rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageContestImage;

  @NonNull
  public final TextView labelCashPrize;

  @NonNull
  public final TextView labelUserPoints;

  @NonNull
  public final TextView labelUserRank;

  @NonNull
  public final TextView labelWinners;

  @NonNull
  public final TextView textButtonCreatePost;

  @NonNull
  public final TextView textCashPrize;

  @NonNull
  public final TextView textContestTitle;

  @NonNull
  public final TextView textUserPoints;

  @NonNull
  public final TextView textUserRank;

  @NonNull
  public final TextView textWinners;

  @NonNull
  public final InternalProgressView timeBasedProgress;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures every
   * argument was actually found.
   */
  public LayoutCampaignAthleteParticipationRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageContestImage, @NonNull TextView labelCashPrize,
      @NonNull TextView labelUserPoints, @NonNull TextView labelUserRank,
      @NonNull TextView labelWinners, @NonNull TextView textButtonCreatePost,
      @NonNull TextView textCashPrize, @NonNull TextView textContestTitle,
      @NonNull TextView textUserPoints, @NonNull TextView textUserRank,
      @NonNull TextView textWinners, @NonNull InternalProgressView timeBasedProgress) {
    this.rootView = rootView;
    this.imageContestImage = imageContestImage;
    this.labelCashPrize = labelCashPrize;
    this.labelUserPoints = labelUserPoints;
    this.labelUserRank = labelUserRank;
    this.labelWinners = labelWinners;
    this.textButtonCreatePost = textButtonCreatePost;
    this.textCashPrize = textCashPrize;
    this.textContestTitle = textContestTitle;
    this.textUserPoints = textUserPoints;
    this.textUserRank = textUserRank;
    this.textWinners = textWinners;
    this.timeBasedProgress = timeBasedProgress;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, which is what a caller adds to a
   * parent or gives to a list holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutCampaignAthleteParticipationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching layout params, and attach is
   * always false there. When attachToParent is true the root is added afterwards with addView, so
   * the parent must then be non-null.
   */
  @NonNull
  public static LayoutCampaignAthleteParticipationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_athlete_participation_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve children in a fixed order inside the labeled block. The first null result
   * breaks out with id still holding the id that failed, and the code after the block turns that
   * id into the error message.
   */
  @NonNull
  public static LayoutCampaignAthleteParticipationRecyclerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path reports the view being searched for; for
      // example, if label_user_rank is absent, id equals R.id.label_user_rank when the break
      // happens.
      id = R.id.image_contest_image;
      ShapeableImageView imageContestImage = ViewBindings.findChildViewById(rootView, id);
      if (imageContestImage == null) {
        break missingId;
      }

      id = R.id.label_cash_prize;
      TextView labelCashPrize = ViewBindings.findChildViewById(rootView, id);
      if (labelCashPrize == null) {
        break missingId;
      }

      id = R.id.label_user_points;
      TextView labelUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (labelUserPoints == null) {
        break missingId;
      }

      id = R.id.label_user_rank;
      TextView labelUserRank = ViewBindings.findChildViewById(rootView, id);
      if (labelUserRank == null) {
        break missingId;
      }

      id = R.id.label_winners;
      TextView labelWinners = ViewBindings.findChildViewById(rootView, id);
      if (labelWinners == null) {
        break missingId;
      }

      id = R.id.text_button_create_post;
      TextView textButtonCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCreatePost == null) {
        break missingId;
      }

      id = R.id.text_cash_prize;
      TextView textCashPrize = ViewBindings.findChildViewById(rootView, id);
      if (textCashPrize == null) {
        break missingId;
      }

      id = R.id.text_contest_title;
      TextView textContestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textContestTitle == null) {
        break missingId;
      }

      id = R.id.text_user_points;
      TextView textUserPoints = ViewBindings.findChildViewById(rootView, id);
      if (textUserPoints == null) {
        break missingId;
      }

      id = R.id.text_user_rank;
      TextView textUserRank = ViewBindings.findChildViewById(rootView, id);
      if (textUserRank == null) {
        break missingId;
      }

      id = R.id.text_winners;
      TextView textWinners = ViewBindings.findChildViewById(rootView, id);
      if (textWinners == null) {
        break missingId;
      }

      id = R.id.time_based_progress;
      // The lookup is generic, so the view is cast to InternalProgressView at this assignment, and
      // a view of another class under this id throws ClassCastException here.
      InternalProgressView timeBasedProgress = ViewBindings.findChildViewById(rootView, id);
      if (timeBasedProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new LayoutCampaignAthleteParticipationRecyclerItemBinding((LinearLayout) rootView,
          imageContestImage, labelCashPrize, labelUserPoints, labelUserRank, labelWinners,
          textButtonCreatePost, textCashPrize, textContestTitle, textUserPoints, textUserRank,
          textWinners, timeBasedProgress);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name for the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
