/*
 * Binds the bookings screen, whose layout root is itself a frame layout used as the fragment
 * container, so bind does no child lookup.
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

public final class ActivityMyBookingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout containerFragment;

  public ActivityMyBookingsBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout containerFragment) {
    this.rootLayout = rootLayout;
    this.containerFragment = containerFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_my_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBookingsBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, which would otherwise build a binding
    // that holds null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootLayout; both fields point at the root frame.
    FrameLayout containerFragment = (FrameLayout) rootView;

    // A root that is not a FrameLayout throws ClassCastException at the cast above.
    return new ActivityMyBookingsBinding((FrameLayout) rootView, containerFragment);
  }
}
