/*
 * Binds the leaderboard section, which has a LinearLayout root, one nested binding for an included
 * layout, and seven views found directly, among them a RecyclerView and a shimmer wrapper. bind
 * looks each one up by id in a fixed order, passing the included view to
 * LayoutCampaignUserDemotionLeaderboardBinding.bind before it continues, and then hands everything
 * to the constructor. The first absent id stops bind with a NullPointerException that names it.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutCampaignLeaderboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a binding, so its views are reached through this object; its own bind runs inside this
   * class's bind.
   */
  @NonNull
  public final LayoutCampaignUserDemotionLeaderboardBinding layoutCampaignUserDemotion;

  @NonNull
  public final LinearLayout layoutPointsAlterationInfo;

  /**
   * bind returns it exactly as found and sets no adapter or layout manager, so the caller has to
   * attach them.
   */
  @NonNull
  public final RecyclerView recyclerViewCampaignLeaderboard;

  @NonNull
  public final ExtendedShimmerLayout shimmerCampaignParticipation;

  @NonNull
  public final ResizableDrawableTextView textButtonViewDeductionPoints;

  @NonNull
  public final ResizableDrawableTextView textLabelInfoBonus;

  @NonNull
  public final ResizableDrawableTextView textLabelInfoDeduction;

  @NonNull
  public final TextView textLabelPostDesc;

  /**
   * Stores the arguments unchecked; passing through bind is what guarantees none of them are null.
   */
  public LayoutCampaignLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCampaignUserDemotionLeaderboardBinding layoutCampaignUserDemotion,
      @NonNull LinearLayout layoutPointsAlterationInfo,
      @NonNull RecyclerView recyclerViewCampaignLeaderboard,
      @NonNull ExtendedShimmerLayout shimmerCampaignParticipation,
      @NonNull ResizableDrawableTextView textButtonViewDeductionPoints,
      @NonNull ResizableDrawableTextView textLabelInfoBonus,
      @NonNull ResizableDrawableTextView textLabelInfoDeduction,
      @NonNull TextView textLabelPostDesc) {
    this.rootView = rootView;
    this.layoutCampaignUserDemotion = layoutCampaignUserDemotion;
    this.layoutPointsAlterationInfo = layoutPointsAlterationInfo;
    this.recyclerViewCampaignLeaderboard = recyclerViewCampaignLeaderboard;
    this.shimmerCampaignParticipation = shimmerCampaignParticipation;
    this.textButtonViewDeductionPoints = textButtonViewDeductionPoints;
    this.textLabelInfoBonus = textLabelInfoBonus;
    this.textLabelInfoDeduction = textLabelInfoDeduction;
    this.textLabelPostDesc = textLabelPostDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout params. addView runs only when attachToParent is
   * true, so a null parent is allowed only when it is false.
   */
  @NonNull
  public static LayoutCampaignLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block, with id set before each one so that a
   * break leaves the failing id for the message.
   */
  @NonNull
  public static LayoutCampaignLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_campaign_user_demotion;
      // Found as a plain View because only the nested bind needs it. Any exception from that
      // nested bind propagates out before the remaining ids here are checked.
      View layoutCampaignUserDemotion = ViewBindings.findChildViewById(rootView, id);
      if (layoutCampaignUserDemotion == null) {
        break missingId;
      }
      LayoutCampaignUserDemotionLeaderboardBinding binding_layoutCampaignUserDemotion = LayoutCampaignUserDemotionLeaderboardBinding.bind(layoutCampaignUserDemotion);

      id = R.id.layout_points_alteration_info;
      LinearLayout layoutPointsAlterationInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointsAlterationInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView_campaignLeaderboard;
      RecyclerView recyclerViewCampaignLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCampaignLeaderboard == null) {
        break missingId;
      }

      id = R.id.shimmer_campaign_participation;
      ExtendedShimmerLayout shimmerCampaignParticipation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCampaignParticipation == null) {
        break missingId;
      }

      id = R.id.text_button_view_deduction_points;
      ResizableDrawableTextView textButtonViewDeductionPoints = ViewBindings.findChildViewById(rootView, id);
      if (textButtonViewDeductionPoints == null) {
        break missingId;
      }

      id = R.id.text_label_info_bonus;
      // These three lookups assign into ResizableDrawableTextView, so a view of another class
      // under any of their ids throws ClassCastException instead of the missing-id error.
      ResizableDrawableTextView textLabelInfoBonus = ViewBindings.findChildViewById(rootView, id);
      if (textLabelInfoBonus == null) {
        break missingId;
      }

      id = R.id.text_label_info_deduction;
      ResizableDrawableTextView textLabelInfoDeduction = ViewBindings.findChildViewById(rootView, id);
      if (textLabelInfoDeduction == null) {
        break missingId;
      }

      id = R.id.text_label_post_desc;
      TextView textLabelPostDesc = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPostDesc == null) {
        break missingId;
      }

      // Reached only when the included layout and all seven direct lookups succeeded; the root
      // must be a LinearLayout or the cast throws.
      return new LayoutCampaignLeaderboardBinding((LinearLayout) rootView,
          binding_layoutCampaignUserDemotion, layoutPointsAlterationInfo,
          recyclerViewCampaignLeaderboard, shimmerCampaignParticipation,
          textButtonViewDeductionPoints, textLabelInfoBonus, textLabelInfoDeduction, textLabelPostDesc);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
