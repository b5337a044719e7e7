/*
 * Binds layout_alert_dialog_handle_exceptions, a LinearLayout holding two text fields, an
 * ImageView and two TextViews with button ids. bind resolves the five children in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id. neutralButton and positiveButton are TextView fields, so the views
 * under those ids must be TextViews or subclasses, or the typed assignments in bind throw
 * ClassCastException.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutAlertDialogHandleExceptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView imageViewErrorIllustration;

  @NonNull
  public final TextView neutralButton;

  @NonNull
  public final TextView positiveButton;

  public LayoutAlertDialogHandleExceptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorDescription, @NonNull TextView errorTitle,
      @NonNull ImageView imageViewErrorIllustration, @NonNull TextView neutralButton,
      @NonNull TextView positiveButton) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.imageViewErrorIllustration = imageViewErrorIllustration;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertDialogHandleExceptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertDialogHandleExceptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the parent supply layout params without attaching; addView below attaches only
    // when asked, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_alert_dialog_handle_exceptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertDialogHandleExceptionsBinding bind(@NonNull View rootView) {
    // Declared before the block so its value survives a break and identifies the lookup that
    // failed.
    int id;
    // Each null check breaks past all later lookups. For example, if error_description and
    // error_title are found but image_view_error_illustration is not, the message names
    // image_view_error_illustration, and neutral_button and positive_button are never looked up.
    missingId: {
      id = R.id.error_description;
      TextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.image_view_error_illustration;
      ImageView imageViewErrorIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorIllustration == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      TextView neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all five children were found.
      return new LayoutAlertDialogHandleExceptionsBinding((LinearLayout) rootView, errorDescription,
          errorTitle, imageViewErrorIllustration, neutralButton, positiveButton);
    }
    // Reached only by a break; the numeric id becomes its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
