/*
 * Binds the rank and reward text views of the compact reward-distribution row to final fields, so
 * a caller can fill them without repeated lookups. The inflate overloads build the layout and pass
 * its root to bind. bind looks up both ids in order and either returns a populated binding or
 * throws, naming the first id it could not find.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignRewardDistributionCompactListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textViewRank;

  @NonNull
  public final TextView textViewReward;

  public LayoutCampaignRewardDistributionCompactListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewRank, @NonNull TextView textViewReward) {
    this.rootView = rootView;
    this.textViewRank = textViewRank;
    this.textViewReward = textViewReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignRewardDistributionCompactListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignRewardDistributionCompactListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the addView that follows
    // is what actually attaches the row when asked.
    View root = inflater.inflate(R.layout.layout_campaign_reward_distribution_compact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignRewardDistributionCompactListItemBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported by its resource name.
    int id;
    // Each lookup sets id first; if text_view_rank is found but text_view_reward is not, the
    // exception reports text_view_reward.
    missingId: {
      id = R.id.text_view_rank;
      TextView textViewRank = ViewBindings.findChildViewById(rootView, id);
      if (textViewRank == null) {
        break missingId;
      }

      id = R.id.text_view_reward;
      TextView textViewReward = ViewBindings.findChildViewById(rootView, id);
      if (textViewReward == null) {
        break missingId;
      }

      // This cast succeeds only when the root is a RelativeLayout, otherwise ClassCastException is
      // thrown after both lookups passed.
      return new LayoutCampaignRewardDistributionCompactListItemBinding((RelativeLayout) rootView,
          textViewRank, textViewReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
