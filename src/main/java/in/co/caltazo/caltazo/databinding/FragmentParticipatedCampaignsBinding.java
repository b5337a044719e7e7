/*
 * Holds typed references to the views of the fragment_participated_campaigns layout, so a screen
 * reaches them without repeated lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up each required child by id, wraps the two included alert rows in
 * their own LayoutCompactAlertsItemBinding, and stops at the first absent id with a
 * NullPointerException that names it. The root must be a SwipeRefreshLayout, and it is stored as
 * both rootView and swipeRefreshLayout, so those two fields refer to one object.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;

public final class FragmentParticipatedCampaignsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView imageCampaignLogo;

  @NonNull
  public final LinearLayout layoutBottomAlertItems;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * A nested binding rather than a raw view, so the included row's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutCompactAlertsItemBinding layoutFaq;

  @NonNull
  public final LayoutCompactAlertsItemBinding layoutSupport;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView noContentIllustration;

  @NonNull
  public final RecyclerView recyclerViewParticipatedActiveCampaigns;

  @NonNull
  public final ExtendedShimmerLayout shimmerLinear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only stores the references and checks nothing, so a caller other than bind must pass views
   * taken from one consistent tree.
   */
  public FragmentParticipatedCampaignsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView imageCampaignLogo, @NonNull LinearLayout layoutBottomAlertItems,
      @NonNull LinearLayout layoutContent, @NonNull LayoutCompactAlertsItemBinding layoutFaq,
      @NonNull LayoutCompactAlertsItemBinding layoutSupport,
      @NonNull NestedScrollView nestedScrollView, @NonNull ImageView noContentIllustration,
      @NonNull RecyclerView recyclerViewParticipatedActiveCampaigns,
      @NonNull ExtendedShimmerLayout shimmerLinear, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imageCampaignLogo = imageCampaignLogo;
    this.layoutBottomAlertItems = layoutBottomAlertItems;
    this.layoutContent = layoutContent;
    this.layoutFaq = layoutFaq;
    this.layoutSupport = layoutSupport;
    this.nestedScrollView = nestedScrollView;
    this.noContentIllustration = noContentIllustration;
    this.recyclerViewParticipatedActiveCampaigns = recyclerViewParticipatedActiveCampaigns;
    this.shimmerLinear = shimmerLinear;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipatedCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipatedCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent is used only to build layout params for
    // the root, which addView then attaches below. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_participated_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipatedCampaignsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the exception message then names.
    int id;
    // Lookups run in this order, and a break on the first null skips every later one, so only the
    // first missing view is reported. For example, if image_campaign_logo is found but
    // layout_bottom_alert_items is not, id holds the layout_bottom_alert_items id when the block
    // exits.
    missingId: {
      id = R.id.image_campaign_logo;
      ImageView imageCampaignLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageCampaignLogo == null) {
        break missingId;
      }

      id = R.id.layout_bottom_alert_items;
      LinearLayout layoutBottomAlertItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomAlertItems == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      View layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the constructor receives a
      // binding; any check on its own children happens inside LayoutCompactAlertsItemBinding.bind.
      LayoutCompactAlertsItemBinding binding_layoutFaq = LayoutCompactAlertsItemBinding.bind(layoutFaq);

      id = R.id.layout_support;
      View layoutSupport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupport == null) {
        break missingId;
      }
      LayoutCompactAlertsItemBinding binding_layoutSupport = LayoutCompactAlertsItemBinding.bind(layoutSupport);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_content_illustration;
      ImageView noContentIllustration = ViewBindings.findChildViewById(rootView, id);
      if (noContentIllustration == null) {
        break missingId;
      }

      id = R.id.recycler_view_participated_active_campaigns;
      RecyclerView recyclerViewParticipatedActiveCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParticipatedActiveCampaigns == null) {
        break missingId;
      }

      id = R.id.shimmer_linear;
      ExtendedShimmerLayout shimmerLinear = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinear == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants; a root that is not a SwipeRefreshLayout throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentParticipatedCampaignsBinding((SwipeRefreshLayout) rootView,
          imageCampaignLogo, layoutBottomAlertItems, layoutContent, binding_layoutFaq,
          binding_layoutSupport, nestedScrollView, noContentIllustration,
          recyclerViewParticipatedActiveCampaigns, shimmerLinear, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
