/*
 * Gives typed access to the views of the layout_explore_active_campaign_innerview_campaign layout
 * through one object whose root is a LinearLayout. Both inflate overloads inflate the layout and
 * then call bind. bind checks four required child ids in a fixed order, throws at the first one
 * that is missing, and otherwise builds the object from the found views. Each field is final and
 * is set once, in the constructor.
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
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreActiveCampaignInnerviewCampaignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageCampaignDisplayPic;

  /**
   * Typed as the project's InternalProgressView, so the layout's view with this id must be that
   * class or bind fails at the assignment.
   */
  @NonNull
  public final InternalProgressView internalProgressView;

  @NonNull
  public final ResizableDrawableTextView textCampaignPrizeMoney;

  @NonNull
  public final TextView textLabelCampaignState;

  /**
   * Stores the four child views and the root without checking them; bind is the path that checks
   * they exist.
   */
  public LayoutExploreActiveCampaignInnerviewCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageCampaignDisplayPic,
      @NonNull InternalProgressView internalProgressView,
      @NonNull ResizableDrawableTextView textCampaignPrizeMoney,
      @NonNull TextView textLabelCampaignState) {
    this.rootView = rootView;
    this.imageCampaignDisplayPic = imageCampaignDisplayPic;
    this.internalProgressView = internalProgressView;
    this.textCampaignPrizeMoney = textCampaignPrizeMoney;
    this.textLabelCampaignState = textLabelCampaignState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root returned is the same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutExploreActiveCampaignInnerviewCampaignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the root to a container and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreActiveCampaignInnerviewCampaignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent, if given, only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.layout_explore_active_campaign_innerview_campaign, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreActiveCampaignInnerviewCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go in this order, so when several ids are missing, the earliest one here is the
      // one reported.
      id = R.id.image_campaign_display_pic;
      ShapeableImageView imageCampaignDisplayPic = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaignDisplayPic == null) {
        break missingId;
      }

      id = R.id.internal_progress_view;
      InternalProgressView internalProgressView = ViewBindings.findChildViewById(rootView, id);
      if (internalProgressView == null) {
        break missingId;
      }

      id = R.id.text_campaign_prize_money;
      // Assigning to a ResizableDrawableTextView local casts the result, so a view of another
      // class with this id throws ClassCastException here.
      ResizableDrawableTextView textCampaignPrizeMoney = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignPrizeMoney == null) {
        break missingId;
      }

      id = R.id.text_label_campaign_state;
      TextView textLabelCampaignState = ViewBindings.findChildViewById(rootView, id);
      if (textLabelCampaignState == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // passed.
      return new LayoutExploreActiveCampaignInnerviewCampaignBinding((LinearLayout) rootView,
          imageCampaignDisplayPic, internalProgressView, textCampaignPrizeMoney,
          textLabelCampaignState);
    }
    // id holds the lookup that broke out. If text_label_campaign_state alone is missing, all three
    // earlier lookups pass and the message ends in id/text_label_campaign_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
