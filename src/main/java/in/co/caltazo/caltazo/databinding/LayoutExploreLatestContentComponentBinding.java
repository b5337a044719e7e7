/*
 * Binds the latest-content explore component: a LinearLayout root holding a view under
 * layout_info_item and a RecyclerView. inflate builds the tree and hands its root to bind, which
 * returns a binding only when both children are found and otherwise throws a NullPointerException
 * naming the first absent ID.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreLatestContentComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View layoutInfoItem;

  @NonNull
  public final RecyclerView recyclerViewContent;

  public LayoutExploreLatestContentComponentBinding(@NonNull LinearLayout rootView,
      @NonNull View layoutInfoItem, @NonNull RecyclerView recyclerViewContent) {
    this.rootView = rootView;
    this.layoutInfoItem = layoutInfoItem;
    this.recyclerViewContent = recyclerViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreLatestContentComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreLatestContentComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while false keeps the LinearLayout as the returned
    // view; when attachToParent is true the view is added by hand, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_explore_latest_content_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreLatestContentComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This child is typed as plain View, so any view class under this ID passes the lookup.
      id = R.id.layout_info_item;
      View layoutInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoItem == null) {
        break missingId;
      }

      id = R.id.recycler_view_content;
      RecyclerView recyclerViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewContent == null) {
        break missingId;
      }

      return new LayoutExploreLatestContentComponentBinding((LinearLayout) rootView, layoutInfoItem,
          recyclerViewContent);
    }
    // getResourceName gives the ID as "package:id/name", so the error names the absent view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
