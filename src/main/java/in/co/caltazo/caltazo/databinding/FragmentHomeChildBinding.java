/*
 * Binds the fragment_home_child layout: a SwipeRefreshLayout root holding one required
 * RecyclerView. inflate builds the tree and hands the root to bind. bind casts the root and then
 * requires the recycler by id, throwing if it is absent.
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

public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Refers to the same view as rootView, not to a separate child.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerExploreComponent;

  public FragmentHomeChildBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RecyclerView recyclerExploreComponent) {
    this.rootView = rootView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.recyclerExploreComponent = recyclerExploreComponent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException before
    // the recycler is searched for.
    SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

    int id;
    missingId: {
      // The only required child. With a single check, the failure message can name only this id.
      id = R.id.recycler_explore_component;
      RecyclerView recyclerExploreComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExploreComponent == null) {
        break missingId;
      }

      return new FragmentHomeChildBinding((SwipeRefreshLayout) rootView, layoutSwipeRefresh,
          recyclerExploreComponent);
    }
    // The id becomes its package:type/entry resource name, so the message reads as the
    // missing-view text followed by a name ending in id/recycler_explore_component.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
