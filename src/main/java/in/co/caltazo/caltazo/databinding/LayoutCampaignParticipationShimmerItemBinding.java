/*
 * Binds the participation placeholder layout, which exposes no child views. inflate builds
 * R.layout.layout_campaign_participation_shimmer_item, and bind only wraps its LinearLayout root,
 * reachable through getRoot.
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

public final class LayoutCampaignParticipationShimmerItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutCampaignParticipationShimmerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignParticipationShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignParticipationShimmerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView, and the root is attached only
    // after inflation.
    View root = inflater.inflate(R.layout.layout_campaign_participation_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignParticipationShimmerItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, a null root is the only missing-view case checked, and the
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new LayoutCampaignParticipationShimmerItemBinding((LinearLayout) rootView);
  }
}
