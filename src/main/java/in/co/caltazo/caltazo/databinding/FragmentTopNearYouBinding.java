/*
 * Binds fragment_top_near_you, whose SwipeRefreshLayout root is stored as both rootView and
 * layoutSwipeRefresh, alongside a RecyclerView and a TextView. Either inflate method ends in bind,
 * which casts the root first, then finds the two children in order. It throws a
 * NullPointerException naming the first child id it cannot find.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class FragmentTopNearYouBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerExploreComponent;

  @NonNull
  public final TextView textViewOpenSearch;

  public FragmentTopNearYouBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout layoutSwipeRefresh,
      @NonNull RecyclerView recyclerExploreComponent, @NonNull TextView textViewOpenSearch) {
    this.rootView = rootView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.recyclerExploreComponent = recyclerExploreComponent;
    this.textViewOpenSearch = textViewOpenSearch;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopNearYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopNearYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; attaching happens in
    // addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_near_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopNearYouBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a non-SwipeRefreshLayout root throws ClassCastException before
    // any missing-child check.
    SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

    int id;
    // recycler_explore_component is checked before textView_openSearch, so when both are absent
    // only the recycler's id is reported.
    missingId: {
      id = R.id.recycler_explore_component;
      RecyclerView recyclerExploreComponent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExploreComponent == null) {
        break missingId;
      }

      id = R.id.textView_openSearch;
      TextView textViewOpenSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenSearch == null) {
        break missingId;
      }

      return new FragmentTopNearYouBinding((SwipeRefreshLayout) rootView, layoutSwipeRefresh,
          recyclerExploreComponent, textViewOpenSearch);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
