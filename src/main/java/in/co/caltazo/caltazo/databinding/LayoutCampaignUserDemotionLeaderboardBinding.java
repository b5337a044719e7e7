/*
 * Holds the icon, reason text and title text of the demotion or promotion leaderboard layout,
 * rooted in a ConstraintLayout. Callers either inflate the layout through one of the two overloads
 * or call bind on an existing root. Both paths end in bind, which resolves the three children by
 * id in a fixed order before calling the constructor. A missing child stops binding with a
 * NullPointerException naming its resource, so a binding returned by bind has every field set.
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

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignUserDemotionLeaderboardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageIconDemotionOrPromotion;

  @NonNull
  public final TextView textLabelDemotionOrPromotionReason;

  @NonNull
  public final TextView textLabelDemotionOrPromotionTitle;

  public LayoutCampaignUserDemotionLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageIconDemotionOrPromotion,
      @NonNull TextView textLabelDemotionOrPromotionReason,
      @NonNull TextView textLabelDemotionOrPromotionTitle) {
    this.rootView = rootView;
    this.imageIconDemotionOrPromotion = imageIconDemotionOrPromotion;
    this.textLabelDemotionOrPromotionReason = textLabelDemotionOrPromotionReason;
    this.textLabelDemotionOrPromotionTitle = textLabelDemotionOrPromotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignUserDemotionLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignUserDemotionLeaderboardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout params; attachment
    // happens in the branch below.
    View root = inflater.inflate(R.layout.layout_campaign_user_demotion_leaderboard, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignUserDemotionLeaderboardBinding bind(@NonNull View rootView) {
    // Every child is required; the first missing id is reported by its resource name.
    int id;
    // If all three ids are missing, only image_icon_demotion_or_promotion is reported, because the
    // first break ends the search.
    missingId: {
      id = R.id.image_icon_demotion_or_promotion;
      ImageView imageIconDemotionOrPromotion = ViewBindings.findChildViewById(rootView, id);
      if (imageIconDemotionOrPromotion == null) {
        break missingId;
      }

      id = R.id.text_label_demotion_or_promotion_reason;
      TextView textLabelDemotionOrPromotionReason = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDemotionOrPromotionReason == null) {
        break missingId;
      }

      id = R.id.text_label_demotion_or_promotion_title;
      TextView textLabelDemotionOrPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLabelDemotionOrPromotionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise ClassCastException is thrown
      // after all children were found.
      return new LayoutCampaignUserDemotionLeaderboardBinding((ConstraintLayout) rootView,
          imageIconDemotionOrPromotion, textLabelDemotionOrPromotionReason,
          textLabelDemotionOrPromotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
