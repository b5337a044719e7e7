/*
 * Binds a layout whose only needed view is its LinearLayout root; bind does no child lookups, so
 * it cannot fail with a missing-id error.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.caltazo.caltazo.R;

public final class LayoutCampaignAvailableShimmerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutCampaignAvailableShimmerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignAvailableShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignAvailableShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_campaign_available_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignAvailableShimmerItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because, with no lookups, nothing else would catch a null root
    // before it reached the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any root of another type, and the grid binding relies
    // on this cast for each of its two items.
    return new LayoutCampaignAvailableShimmerItemBinding((LinearLayout) rootView);
  }
}
