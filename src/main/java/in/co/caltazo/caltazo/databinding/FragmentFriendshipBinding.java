/*
 * Binds the friendship list layout, whose root is a SwipeRefreshLayout wrapping a RecyclerView and
 * an included shimmer placeholder. bind treats the root itself as the pull-to-refresh view, looks
 * up the list and the placeholder by ID, and wraps the placeholder in its own nested binding.
 * inflate creates the view tree and defers to bind.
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

public final class FragmentFriendshipBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Refers to the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included placeholder layout, not a View. Its views are reached
   * through this object's fields.
   */
  @NonNull
  public final ShimmerSearchFriendshipBinding shimmerContainer;

  public FragmentFriendshipBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout parentSwipeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerSearchFriendshipBinding shimmerContainer) {
    this.rootView = rootView;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_friendship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root carries this role. A root of another class throws
      // ClassCastException here, before any ID has been assigned.
      SwipeRefreshLayout parentSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      // Found as a plain View because it only needs to be handed to the nested binding's bind
      // method next.
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      // Binds the included layout's own views, starting from the view found above.
      ShimmerSearchFriendshipBinding binding_shimmerContainer = ShimmerSearchFriendshipBinding.bind(shimmerContainer);

      return new FragmentFriendshipBinding((SwipeRefreshLayout) rootView,
          parentSwipeRefreshLayout, recyclerView, binding_shimmerContainer);
    }
    // Reached only through a break, so id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
