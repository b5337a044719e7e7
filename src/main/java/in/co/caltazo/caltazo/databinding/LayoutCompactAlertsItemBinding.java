/*
 * Binds an alert row's icon, description and title views along with its ConstraintLayout root.
 * containerCompactAlertItem is taken from the root, so both root fields refer to the same object.
 * Inflation passes the root to bind, which takes the container first, then looks up the three
 * children in order. If a child is missing, bind throws naming the first absent id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutCompactAlertsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is set from the root in bind rather than found by id, so it can
   * never cause a missing-id error.
   */
  @NonNull
  public final ConstraintLayout containerCompactAlertItem;

  @NonNull
  public final ImageView imageViewAlertIcon;

  /**
   * Declared as ImageView, so the view under textView_alertDescription must be an ImageView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView textViewAlertDescription;

  @NonNull
  public final TextView textViewAlertTitle;

  public LayoutCompactAlertsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCompactAlertItem, @NonNull ImageView imageViewAlertIcon,
      @NonNull ImageView textViewAlertDescription, @NonNull TextView textViewAlertTitle) {
    this.rootView = rootView;
    this.containerCompactAlertItem = containerCompactAlertItem;
    this.imageViewAlertIcon = imageViewAlertIcon;
    this.textViewAlertDescription = textViewAlertDescription;
    this.textViewAlertTitle = textViewAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompactAlertsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompactAlertsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.layout_compact_alerts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompactAlertsItemBinding bind(@NonNull View rootView) {
    // The root itself doubles as the alert item container; every child is required.
    int id;
    missingId: {
      // No lookup is needed here; this cast also fails first if the root is not a
      // ConstraintLayout, before any child is checked.
      ConstraintLayout containerCompactAlertItem = (ConstraintLayout) rootView;

      // The children are checked in the order icon, description, title, so with only the title
      // missing the message names textView_alertTitle.
      id = R.id.imageView_alertIcon;
      ImageView imageViewAlertIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlertIcon == null) {
        break missingId;
      }

      id = R.id.textView_alertDescription;
      ImageView textViewAlertDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertDescription == null) {
        break missingId;
      }

      id = R.id.textView_alertTitle;
      TextView textViewAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlertTitle == null) {
        break missingId;
      }

      return new LayoutCompactAlertsItemBinding((ConstraintLayout) rootView,
          containerCompactAlertItem, imageViewAlertIcon, textViewAlertDescription,
          textViewAlertTitle);
    }
    // getResourceName turns the failing id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
