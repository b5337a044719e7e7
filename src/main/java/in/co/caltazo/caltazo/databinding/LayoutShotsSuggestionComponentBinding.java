/*
 * Holds direct references to the views of a shots suggestion block: its heading text and the
 * RecyclerView that lists the suggestions. Both inflate overloads produce the block and hand it to
 * bind, which looks the two children up in order and builds the holder only if both exist. The
 * RecyclerView is returned as found, with no adapter or layout manager set here.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutShotsSuggestionComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewShotsComponentRecycler;

  @NonNull
  public final ResizableDrawableTextView textViewShotsComponentHeading;

  public LayoutShotsSuggestionComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewShotsComponentRecycler,
      @NonNull ResizableDrawableTextView textViewShotsComponentHeading) {
    this.rootView = rootView;
    this.recyclerViewShotsComponentRecycler = recyclerViewShotsComponentRecycler;
    this.textViewShotsComponentHeading = textViewShotsComponentHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShotsSuggestionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShotsSuggestionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets layout params follow the parent's type; the
    // view is added afterwards only if attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_shots_suggestion_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShotsSuggestionComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId:
    {
      // The recycler is checked before the heading, so when both are missing the exception names
      // the recycler's ID.
      id = R.id.recyclerView_shotsComponentRecycler;
      RecyclerView recyclerViewShotsComponentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShotsComponentRecycler == null) {
        break missingId;
      }

      id = R.id.textView_shotsComponentHeading;
      ResizableDrawableTextView textViewShotsComponentHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewShotsComponentHeading == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout throws ClassCastException here, after both
      // lookups have passed.
      return new LayoutShotsSuggestionComponentBinding((ConstraintLayout) rootView,
          recyclerViewShotsComponentRecycler, textViewShotsComponentHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
