/*
 * Binds a header layout whose top view is itself a single TextView, so there are no child ids to
 * look up. inflate inflates R.layout.layout_explore_event_component_recycler_header and passes the
 * result to bind, which only checks for null and casts the view to TextView.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.caltazo.caltazo.R;

/**
 * Holds just the root TextView; getRoot returns that same view.
 */
@SuppressWarnings("unused")
public final class LayoutExploreEventComponentRecyclerHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public LayoutExploreEventComponentRecyclerHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreEventComponentRecyclerHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreEventComponentRecyclerHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_event_component_recycler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreEventComponentRecyclerHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not a TextView.
    return new LayoutExploreEventComponentRecyclerHeaderBinding((TextView) rootView);
  }
}
