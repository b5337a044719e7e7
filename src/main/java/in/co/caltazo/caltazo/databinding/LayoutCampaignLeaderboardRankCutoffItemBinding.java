/*
 * Binds a row whose LinearLayout root has a text label and two other views beneath it. The root is
 * exposed twice, as rootView and as containerLeaderboardRankCutoffItem, because bind uses the
 * given view itself for the container instead of looking it up. Only the three children are
 * searched by id, and the first absent one ends bind with a NullPointerException that names it.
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

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignLeaderboardRankCutoffItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since both come from casting the one view that bind
   * receives.
   */
  @NonNull
  public final LinearLayout containerLeaderboardRankCutoffItem;

  @NonNull
  public final TextView textViewLabelWinnerCutoffRank;

  @NonNull
  public final View viewHrEnd;

  @NonNull
  public final View viewHrStart;

  /**
   * Does no checking, so rootView and the container could differ here only when the constructor is
   * called directly rather than through bind.
   */
  public LayoutCampaignLeaderboardRankCutoffItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLeaderboardRankCutoffItem,
      @NonNull TextView textViewLabelWinnerCutoffRank, @NonNull View viewHrEnd,
      @NonNull View viewHrStart) {
    this.rootView = rootView;
    this.containerLeaderboardRankCutoffItem = containerLeaderboardRankCutoffItem;
    this.textViewLabelWinnerCutoffRank = textViewLabelWinnerCutoffRank;
    this.viewHrEnd = viewHrEnd;
    this.viewHrStart = viewHrStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignLeaderboardRankCutoffItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params during inflation. Attaching happens later through
   * addView and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutCampaignLeaderboardRankCutoffItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_leaderboard_rank_cutoff_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignLeaderboardRankCutoffItemBinding bind(@NonNull View rootView) {
    int id;
    // The cast at the top of the block runs before any lookup, so a root that is not a
    // LinearLayout fails with ClassCastException before a missing child could be reported.
    missingId: {
      // The root layout is itself the container view.
      LinearLayout containerLeaderboardRankCutoffItem = (LinearLayout) rootView;

      // id is set before each of the three lookups so that a break out of the block leaves the id
      // that failed.
      id = R.id.textView_labelWinnerCutoffRank;
      TextView textViewLabelWinnerCutoffRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelWinnerCutoffRank == null) {
        break missingId;
      }

      id = R.id.view_hrEnd;
      // Held only as a plain View, so any view class under this id is accepted; only its absence
      // makes bind fail.
      View viewHrEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewHrEnd == null) {
        break missingId;
      }

      id = R.id.view_hrStart;
      View viewHrStart = ViewBindings.findChildViewById(rootView, id);
      if (viewHrStart == null) {
        break missingId;
      }

      // rootView and the container receive the same LinearLayout here.
      return new LayoutCampaignLeaderboardRankCutoffItemBinding((LinearLayout) rootView,
          containerLeaderboardRankCutoffItem, textViewLabelWinnerCutoffRank, viewHrEnd, viewHrStart);
    }
    // Turns the failing id into its full resource name so the thrown message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
