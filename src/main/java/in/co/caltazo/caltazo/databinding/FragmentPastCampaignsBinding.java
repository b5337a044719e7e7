/*
 * Binds the fragment_past_campaigns layout, whose SwipeRefreshLayout root holds an image view, a
 * RecyclerView and an ExtendedShimmerLayout. bind looks up those three children in order and
 * throws a NullPointerException naming the first missing id. Otherwise it stores the cast root
 * twice, as rootView and as swipeRefreshLayout.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;

public final class FragmentPastCampaignsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView noContentIllustration;

  @NonNull
  public final RecyclerView recyclerViewParticipatedPastCampaigns;

  @NonNull
  public final ExtendedShimmerLayout shimmerLinear;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentPastCampaignsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView noContentIllustration,
      @NonNull RecyclerView recyclerViewParticipatedPastCampaigns,
      @NonNull ExtendedShimmerLayout shimmerLinear, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.noContentIllustration = noContentIllustration;
    this.recyclerViewParticipatedPastCampaigns = recyclerViewParticipatedPastCampaigns;
    this.shimmerLinear = shimmerLinear;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params; the
    // optional addView below attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_past_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastCampaignsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if no_content_illustration is found but
    // recycler_view_participated_past_campaigns is not, id holds the recycler's id when the block
    // exits and the shimmer lookup never runs.
    missingId: {
      id = R.id.no_content_illustration;
      ImageView noContentIllustration = ViewBindings.findChildViewById(rootView, id);
      if (noContentIllustration == null) {
        break missingId;
      }

      id = R.id.recycler_view_participated_past_campaigns;
      RecyclerView recyclerViewParticipatedPastCampaigns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewParticipatedPastCampaigns == null) {
        break missingId;
      }

      id = R.id.shimmer_linear;
      ExtendedShimmerLayout shimmerLinear = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinear == null) {
        break missingId;
      }

      // The root is the refresh layout itself, taken by cast because findChildViewById searches
      // only descendants; another root type throws ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentPastCampaignsBinding((SwipeRefreshLayout) rootView, noContentIllustration,
          recyclerViewParticipatedPastCampaigns, shimmerLinear, swipeRefreshLayout);
    }
    // getResourceName expands the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
