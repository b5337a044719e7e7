/*
 * Gives typed access to an events section layout with a header label, a see-all text and a
 * RecyclerView for events. Both inflate overloads inflate R.layout.layout_explore_event_component
 * and call bind, which looks up three ids in order and throws naming the first one that is
 * missing. The constructor takes its arguments in a different order from the field declarations,
 * so callers must follow the parameter list, as bind does.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

/**
 * Final fields, assigned once by the constructor.
 */
@SuppressWarnings("unused")
public final class LayoutExploreEventComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelHeader;

  @NonNull
  public final RecyclerView recyclerViewEvents;

  @NonNull
  public final TextView txtButtonSeeAll;

  /**
   * Parameter order is labelHeader, txtButtonSeeAll, rootView, recyclerViewEvents; swapping the
   * two TextView arguments would compile but bind the wrong views.
   */
  public LayoutExploreEventComponentBinding(@NonNull TextView labelHeader,
      @NonNull TextView txtButtonSeeAll, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewEvents) {
    this.rootView = rootView;
    this.labelHeader = labelHeader;
    this.recyclerViewEvents = recyclerViewEvents;
    this.txtButtonSeeAll = txtButtonSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreEventComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreEventComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_explore_event_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreEventComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks is label_header, recycler_view_events, txt_button_see_all; the first absent
    // one is reported.
    missingId: {
      id = R.id.label_header;
      TextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view_events;
      RecyclerView recyclerViewEvents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvents == null) {
        break missingId;
      }

      id = R.id.txt_button_see_all;
      TextView txtButtonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtButtonSeeAll == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, with the root cast to ConstraintLayout
      // third.
      return new LayoutExploreEventComponentBinding(labelHeader, txtButtonSeeAll,
          (ConstraintLayout) rootView, recyclerViewEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
