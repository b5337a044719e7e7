/*
 * Binds a GridLayout holding two copies of the same shimmer item layout, and exposes each copy as
 * a nested binding rather than as raw views. bind finds both included roots by id and hands each
 * to LayoutCampaignAvailableShimmerItemBinding.bind, building the nested bindings in the order
 * layout1, then layout2.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignAvailableShimmerGridItemBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  /**
   * Held as a binding, so callers reach this copy's view through layout1.getRoot().
   */
  @NonNull
  public final LayoutCampaignAvailableShimmerItemBinding layout1;

  @NonNull
  public final LayoutCampaignAvailableShimmerItemBinding layout2;

  public LayoutCampaignAvailableShimmerGridItemBinding(@NonNull GridLayout rootView,
      @NonNull LayoutCampaignAvailableShimmerItemBinding layout1,
      @NonNull LayoutCampaignAvailableShimmerItemBinding layout2) {
    this.rootView = rootView;
    this.layout1 = layout1;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignAvailableShimmerGridItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignAvailableShimmerGridItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_available_shimmer_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The nested bind for layout1 runs before layout2 is looked up. A layout1 root that is not a
   * LinearLayout therefore throws ClassCastException even when layout2 is also absent.
   */
  @NonNull
  public static LayoutCampaignAvailableShimmerGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout1;
      // Found as a plain View because it is only passed on to the nested bind.
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      LayoutCampaignAvailableShimmerItemBinding binding_layout1 = LayoutCampaignAvailableShimmerItemBinding.bind(layout1);

      id = R.id.layout2;
      View layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }
      LayoutCampaignAvailableShimmerItemBinding binding_layout2 = LayoutCampaignAvailableShimmerItemBinding.bind(layout2);

      // The cast requires the root to be a GridLayout; any other type throws ClassCastException.
      return new LayoutCampaignAvailableShimmerGridItemBinding((GridLayout) rootView, binding_layout1,
          binding_layout2);
    }
    // id holds whichever of the two include ids was missing, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
