/*
 * Holds typed references to the views of the active campaign banner component, whose root is a
 * FrameLayout. inflate builds the tree from R.layout.layout_explore_active_campaign_component and
 * passes it to bind. bind uses the root itself as layoutCampaignBanners and looks up the slider
 * and the timer text below it. The binding is created only if both lookups succeed.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.sliderview.SliderView;
import in.co.caltazo.caltazo.R;

public final class LayoutExploreActiveCampaignComponentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutCampaignBanners;

  @NonNull
  public final SliderView sliderCampaignBanners;

  @NonNull
  public final TextView textTimer;

  public LayoutExploreActiveCampaignComponentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutCampaignBanners, @NonNull SliderView sliderCampaignBanners,
      @NonNull TextView textTimer) {
    this.rootView = rootView;
    this.layoutCampaignBanners = layoutCampaignBanners;
    this.sliderCampaignBanners = sliderCampaignBanners;
    this.textTimer = textTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreActiveCampaignComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreActiveCampaignComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the component root; any attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_explore_active_campaign_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreActiveCampaignComponentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // The root view is cast rather than looked up. A root that is not a FrameLayout throws
      // ClassCastException before any child is checked.
      FrameLayout layoutCampaignBanners = (FrameLayout) rootView;

      // The slider is checked before the timer, so when both are absent the message names
      // slider_campaign_banners.
      id = R.id.slider_campaign_banners;
      SliderView sliderCampaignBanners = ViewBindings.findChildViewById(rootView, id);
      if (sliderCampaignBanners == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      return new LayoutExploreActiveCampaignComponentBinding((FrameLayout) rootView,
          layoutCampaignBanners, sliderCampaignBanners, textTimer);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
