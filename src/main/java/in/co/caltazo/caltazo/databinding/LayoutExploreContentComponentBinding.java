/*
 * Wraps a layout whose root is itself a RecyclerView, so bind does no child lookup and both fields
 * refer to the same object. inflate builds the tree from the layout resource and passes it to
 * bind, which only checks for null and casts.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreContentComponentBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerViewContent;

  public LayoutExploreContentComponentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerViewContent) {
    this.rootView = rootView;
    this.recyclerViewContent = recyclerViewContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreContentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreContentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_content_component, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreContentComponentBinding bind(@NonNull View rootView) {
    // The root is used directly instead of being searched, so this explicit check is the only null
    // guard; a null root throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a RecyclerView throws ClassCastException at this
    // cast.
    RecyclerView recyclerViewContent = (RecyclerView) rootView;

    return new LayoutExploreContentComponentBinding((RecyclerView) rootView, recyclerViewContent);
  }
}
