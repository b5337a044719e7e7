/*
 * Wraps the fragment_ensure_account layout, whose root FrameLayout is the only view held. There
 * are no child lookups, so inflate just builds the tree and bind only checks and casts the root.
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

public final class FragmentEnsureAccountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentEnsureAccountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnsureAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnsureAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ensure_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnsureAccountBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with an
    // exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a FrameLayout.
    return new FragmentEnsureAccountBinding((FrameLayout) rootView);
  }
}
