/*
 * Binds the fragment_live_campaigns layout, whose root is a SwipeRefreshLayout, to typed fields.
 * inflate creates the tree and calls bind. bind looks up twelve child IDs in order, and it wraps
 * the layout_faq and layout_support children in separate LayoutCompactAlertsItemBinding objects.
 * It fills the swipeRefreshLayout field from the root itself instead of searching for it. The
 * first absent ID stops the search with a NullPointerException, and a root of another type fails
 * the cast with a ClassCastException.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.sliderview.SliderView;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.chip.ChipRecycler;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;

public final class FragmentLiveCampaignsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SliderView campaignSliderView;

  @NonNull
  public final ChipRecycler chipRecycler;

  @NonNull
  public final ImageView imageCampaignLogo;

  @NonNull
  public final ImageView imageNoContentIllustration;

  @NonNull
  public final LinearLayout layoutAvailableCampaign;

  @NonNull
  public final LinearLayout layoutBottomAlertItems;

  /**
   * layoutFaq and layoutSupport share one binding type but are distinct instances, each built from
   * a different child found by its own ID.
   */
  @NonNull
  public final LayoutCompactAlertsItemBinding layoutFaq;

  @NonNull
  public final LayoutCompactAlertsItemBinding layoutSupport;

  @NonNull
  public final FrameLayout layoutVisibleCampaignItems;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewAvailableCampaigns;

  @NonNull
  public final ExtendedShimmerLayout shimmer;

  /**
   * Points to the same object as rootView. findChildViewById only searches the root's descendants,
   * so a lookup by the root's own ID would return null; bind reuses the root instead.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentLiveCampaignsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SliderView campaignSliderView, @NonNull ChipRecycler chipRecycler,
      @NonNull ImageView imageCampaignLogo, @NonNull ImageView imageNoContentIllustration,
      @NonNull LinearLayout layoutAvailableCampaign, @NonNull LinearLayout layoutBottomAlertItems,
      @NonNull LayoutCompactAlertsItemBinding layoutFaq,
      @NonNull LayoutCompactAlertsItemBinding layoutSupport,
      @NonNull FrameLayout layoutVisibleCampaignItems, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyclerViewAvailableCampaigns,
      @NonNull ExtendedShimmerLayout shimmer, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.campaignSliderView = campaignSliderView;
    this.chipRecycler = chipRecycler;
    this.imageCampaignLogo = imageCampaignLogo;
    this.imageNoContentIllustration = imageNoContentIllustration;
    this.layoutAvailableCampaign = layoutAvailableCampaign;
    this.layoutBottomAlertItems = layoutBottomAlertItems;
    this.layoutFaq = layoutFaq;
    this.layoutSupport = layoutSupport;
    this.layoutVisibleCampaignItems = layoutVisibleCampaignItems;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewAvailableCampaigns = recyclerViewAvailableCampaigns;
    this.shimmer = shimmer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind receives the layout root; with true, inflate would return
    // parent and the SwipeRefreshLayout cast would fail. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_live_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCampaignsBinding bind(@NonNull View rootView) {
    int id;
    // The search order is fixed. For example, if chip_recycler and shimmer were both absent, only
    // chip_recycler is reported, because the block exits at the first gap.
    missingId: {
      id = R.id.campaign_slider_view;
      SliderView campaignSliderView = ViewBindings.findChildViewById(rootView, id);
      if (campaignSliderView == null) {
        break missingId;
      }

      id = R.id.chip_recycler;
      ChipRecycler chipRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chipRecycler == null) {
        break missingId;
      }

      id = R.id.image_campaign_logo;
      ImageView imageCampaignLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaignLogo == null) {
        break missingId;
      }

      id = R.id.image_no_content_illustration;
      ImageView imageNoContentIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageNoContentIllustration == null) {
        break missingId;
      }

      id = R.id.layout_available_campaign;
      LinearLayout layoutAvailableCampaign = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailableCampaign == null) {
        break missingId;
      }

      id = R.id.layout_bottom_alert_items;
      LinearLayout layoutBottomAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAlertItems == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      View layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }
      // This runs before layout_support is searched. An exception thrown inside this bind call is
      // not caught by the labeled block and goes straight to the caller.
      LayoutCompactAlertsItemBinding binding_layoutFaq = LayoutCompactAlertsItemBinding.bind(layoutFaq);

      id = R.id.layout_support;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      // Built the same way as binding_layoutFaq but from its own child, so the two bindings never
      // share a root view.
      LayoutCompactAlertsItemBinding binding_layoutSupport = LayoutCompactAlertsItemBinding.bind(layoutSupport);

      id = R.id.layout_visible_campaign_items;
      FrameLayout layoutVisibleCampaignItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisibleCampaignItems == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view_available_campaigns;
      RecyclerView recyclerViewAvailableCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAvailableCampaigns == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ExtendedShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root view is itself the swipe refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // rootView appears here both as the root and, through swipeRefreshLayout, as the last
      // argument, so getRoot() and swipeRefreshLayout return the same instance.
      return new FragmentLiveCampaignsBinding((SwipeRefreshLayout) rootView, campaignSliderView,
          chipRecycler, imageCampaignLogo, imageNoContentIllustration, layoutAvailableCampaign,
          layoutBottomAlertItems, binding_layoutFaq, binding_layoutSupport,
          layoutVisibleCampaignItems, nestedScrollView, recyclerViewAvailableCampaigns, shimmer,
          swipeRefreshLayout);
    }
    // With shimmer absent but all earlier IDs found, id is R.id.shimmer here, and the message ends
    // in package:id/shimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
