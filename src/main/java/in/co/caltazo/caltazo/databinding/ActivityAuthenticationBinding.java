/*
 * Holds the inflated activity_authentication root as a FrameLayout; inflate builds the view tree
 * and passes it to bind, which only checks and casts the root.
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

/**
 * Binding for activity_authentication: a FrameLayout around the NavHostFragment container, which
 * the activity finds through the fragment manager, so no child is bound.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityAuthenticationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params, and keeps
    // root as the inflated view rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityAuthenticationBinding((FrameLayout) rootView);
  }
}
