/*
 * Inflates the dialog_first_participation layout, whose root is itself an ImageView with no child
 * lookups, and wraps it in a binding. bind checks the root for null and then uses that single view
 * for both fields, so rootView and imageViewScreenContent are always the same object.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import in.co.caltazo.caltazo.R;

public final class DialogFirstParticipationBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView imageViewScreenContent;

  public DialogFirstParticipationBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageViewScreenContent) {
    this.rootView = rootView;
    this.imageViewScreenContent = imageViewScreenContent;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstParticipationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstParticipationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_participation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstParticipationBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to ImageView, so a layout rooted in any other view type throws
    // ClassCastException here.
    ImageView imageViewScreenContent = (ImageView) rootView;

    return new DialogFirstParticipationBinding((ImageView) rootView, imageViewScreenContent);
  }
}
