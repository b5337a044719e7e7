/*
 * Binds the content header layout: a ConstraintLayout root containing one
 * ResizableDrawableTextView that serves as the heading. inflate produces the view tree from the
 * layout resource and hands it to bind. bind finds the heading by id and returns the binding. If
 * the heading is absent, it throws a NullPointerException naming the id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreContentHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizableDrawableTextView textViewExploreComponentHeading;

  public LayoutExploreContentHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizableDrawableTextView textViewExploreComponentHeading) {
    this.rootView = rootView;
    this.textViewExploreComponentHeading = textViewExploreComponentHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_content_header, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreContentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_exploreComponentHeading;
      // The generic lookup result is assigned straight to the custom text view type, so a view
      // under this id of some other class fails with ClassCastException at this assignment.
      ResizableDrawableTextView textViewExploreComponentHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewExploreComponentHeading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutExploreContentHeaderBinding((ConstraintLayout) rootView,
          textViewExploreComponentHeading);
    }
    // id still holds the heading's id here, the only lookup, so the message always names that one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
