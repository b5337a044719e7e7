/*
 * Binds the sports event screen, whose root frame layout doubles as the replaceable frame, so
 * binding needs only a null check and a cast.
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

public final class ActivitySportsEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout layoutReplaceableFrame;

  public ActivitySportsEventBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout layoutReplaceableFrame) {
    this.rootLayout = rootLayout;
    this.layoutReplaceableFrame = layoutReplaceableFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySportsEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching to parent happens only below, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_sports_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsEventBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and yield a binding of null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root: layoutReplaceableFrame and rootLayout are the same view.
    FrameLayout layoutReplaceableFrame = (FrameLayout) rootView;

    return new ActivitySportsEventBinding((FrameLayout) rootView, layoutReplaceableFrame);
  }
}
