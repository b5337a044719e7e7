/*
 * Wraps the tag-contest dialog layout, whose only exposed view is its FrameLayout root. bind
 * performs no child lookups, so it cannot fail for a missing ID.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.caltazo.caltazo.R;

public final class LayoutTagContestDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutReplaceableFrame;

  public LayoutTagContestDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutReplaceableFrame) {
    this.rootView = rootView;
    this.layoutReplaceableFrame = layoutReplaceableFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagContestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagContestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; the root is added afterwards.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tag_contest_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagContestDialogBinding bind(@NonNull View rootView) {
    // Checks the argument explicitly, because no lookup runs here that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The frame is the root itself, cast rather than searched for, so layoutReplaceableFrame and
    // rootView always refer to the same object. A root that is not a FrameLayout throws a
    // ClassCastException here.
    FrameLayout layoutReplaceableFrame = (FrameLayout) rootView;

    return new LayoutTagContestDialogBinding((FrameLayout) rootView, layoutReplaceableFrame);
  }
}
