/*
 * Gives typed access to a section layout made of a header label, a highlight label, an explore-all
 * action label and a RecyclerView for athlete entries. inflate inflates
 * R.layout.layout_explore_athletes_component and passes the root to bind; bind checks four child
 * ids in order and builds the binding only when all are present, otherwise it throws naming the
 * first missing id. Two of the fields use the app's ResizableDrawableTextView, so the views with
 * those ids must be of that class.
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
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

/**
 * Holds final view references set once in the constructor; no method changes them afterwards.
 */
@SuppressWarnings("unused")
public final class LayoutExploreAthletesComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewExploreAthletes;

  @NonNull
  public final TextView textHighlightLabel;

  @NonNull
  public final ResizableDrawableTextView textLabelActionExploreAll;

  @NonNull
  public final ResizableDrawableTextView textLabelHeader;

  public LayoutExploreAthletesComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewExploreAthletes, @NonNull TextView textHighlightLabel,
      @NonNull ResizableDrawableTextView textLabelActionExploreAll,
      @NonNull ResizableDrawableTextView textLabelHeader) {
    this.rootView = rootView;
    this.recyclerViewExploreAthletes = recyclerViewExploreAthletes;
    this.textHighlightLabel = textHighlightLabel;
    this.textLabelActionExploreAll = textLabelActionExploreAll;
    this.textLabelHeader = textLabelHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAthletesComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAthletesComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the check below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_explore_athletes_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAthletesComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The recycler is looked up first, so a layout missing both it and the header reports
    // recycler_view_explore_athletes.
    missingId: {
      id = R.id.recycler_view_explore_athletes;
      RecyclerView recyclerViewExploreAthletes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExploreAthletes == null) {
        break missingId;
      }

      id = R.id.text_highlight_label;
      TextView textHighlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (textHighlightLabel == null) {
        break missingId;
      }

      id = R.id.text_label_action_explore_all;
      // The found view is assigned to ResizableDrawableTextView, so a plain TextView with this id
      // would throw ClassCastException.
      ResizableDrawableTextView textLabelActionExploreAll = ViewBindings.findChildViewById(rootView, id);
      if (textLabelActionExploreAll == null) {
        break missingId;
      }

      id = R.id.text_label_header;
      ResizableDrawableTextView textLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (textLabelHeader == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout for this cast to succeed.
      return new LayoutExploreAthletesComponentBinding((ConstraintLayout) rootView,
          recyclerViewExploreAthletes, textHighlightLabel, textLabelActionExploreAll,
          textLabelHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
