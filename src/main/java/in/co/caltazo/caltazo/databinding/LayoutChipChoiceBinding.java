/*
 * Wraps a layout whose root is itself a Material Chip, so the binding has no child fields and
 * getRoot returns the chip directly. Both inflate overloads end in bind, which only checks for a
 * null root and casts it.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import in.co.caltazo.caltazo.R;

public final class LayoutChipChoiceBinding implements ViewBinding {
  @NonNull
  public final Chip rootView;

  public LayoutChipChoiceBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChipChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChipChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chip_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChipChoiceBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; a null root is the only case
    // reported as a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root view is a Chip.
    return new LayoutChipChoiceBinding((Chip) rootView);
  }
}
