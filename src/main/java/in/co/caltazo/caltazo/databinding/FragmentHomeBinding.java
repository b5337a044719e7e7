/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, to typed fields for a list,
 * a shimmer placeholder and a chip row. inflate builds the tree and passes the root to bind. bind
 * finds the three children by id in a fixed order and throws on the first missing one. The swipe
 * layout field is not looked up at all: it is the root itself.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.chip.ChipRecycler;
import in.co.caltazo.caltazo.ui.widget.ExtendedShimmerLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView articlePlayerContainer;

  @NonNull
  public final ExtendedShimmerLayout shimmerLinear;

  /**
   * Same object as rootView, exposed under the name of its layout id.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ChipRecycler tagsChipGroup;

  public FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView articlePlayerContainer,
      @NonNull ExtendedShimmerLayout shimmerLinear,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ChipRecycler tagsChipGroup) {
    this.rootView = rootView;
    this.articlePlayerContainer = articlePlayerContainer;
    this.shimmerLinear = shimmerLinear;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tagsChipGroup = tagsChipGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. If attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.article_player_container;
      RecyclerView articlePlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (articlePlayerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_linear;
      ExtendedShimmerLayout shimmerLinear = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLinear == null) {
        break missingId;
      }

      // The swipe layout is the root, so it is cast rather than searched for. A lookup among
      // descendants would not find the root itself.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Checked last, so if both this view and an earlier one are missing, the message names the
      // earlier one.
      id = R.id.tags_chip_group;
      ChipRecycler tagsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipGroup == null) {
        break missingId;
      }

      // rootView and swipeRefreshLayout receive the same reference.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, articlePlayerContainer,
          shimmerLinear, swipeRefreshLayout, tagsChipGroup);
    }
    // Turns the failing int id into its resource name, for example one ending in
    // id/shimmer_linear, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
