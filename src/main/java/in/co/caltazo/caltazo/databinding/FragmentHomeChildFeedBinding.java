/*
 * Binds the home feed child layout: a SwipeRefreshLayout root that holds one Container from the
 * im.ene.toro library. Because only one lookup can fail, bind checks it inline and throws straight
 * away instead of using a labeled block. inflate builds the view tree and delegates to bind.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.ene.toro.widget.Container;

import in.co.caltazo.caltazo.R;

public final class FragmentHomeChildFeedBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * The same object as rootView, since bind takes the refresh layout from the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  /**
   * Found by the ID recycler_explore_component and typed as a toro Container.
   */
  @NonNull
  public final Container recyclerExploreComponent;

  public FragmentHomeChildFeedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull Container recyclerExploreComponent) {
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
  public static FragmentHomeChildFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeChildFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root goes to bind unchanged. A non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_child_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildFeedBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the layout's root is not a SwipeRefreshLayout.
    SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

    int id = R.id.recycler_explore_component;
    Container recyclerExploreComponent = ViewBindings.findChildViewById(rootView, id);
    // A null result means the layout lacks recycler_explore_component. The exception message
    // carries that resource name, so no binding is built with a null field.
    if (recyclerExploreComponent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentHomeChildFeedBinding((SwipeRefreshLayout) rootView, layoutSwipeRefresh,
        recyclerExploreComponent);
  }
}
