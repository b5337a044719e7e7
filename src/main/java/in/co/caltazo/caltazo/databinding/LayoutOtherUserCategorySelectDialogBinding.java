/*
 * Wraps the user-category selection dialog layout, whose root is a FrameLayout, and gives typed
 * access to nine child views. Both inflate overloads route into bind, which looks up each child by
 * ID in a fixed order. bind creates the binding only when all nine are found; otherwise it stops
 * at the first missing one and throws with that view's resource name. The references are final and
 * fixed once the binding is built.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutOtherUserCategorySelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imageViewUserCategory;

  @NonNull
  public final TextView labelChangeCategory;

  @NonNull
  public final TextView labelContinueAsAthlete;

  @NonNull
  public final TextView labelRegistration;

  @NonNull
  public final TextView labelUserCategoryLabelYourFirstIsDone;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ConstraintLayout layoutSelectedCategory;

  @NonNull
  public final TextView textRedirectingTimer;

  @NonNull
  public final TextView textSelectedCategory;

  /**
   * Copies each reference into its final field without checks. Several arguments share the
   * TextView type, so the order of arguments must match the order bind uses, or fields would
   * silently point at the wrong text views.
   */
  public LayoutOtherUserCategorySelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewUserCategory, @NonNull TextView labelChangeCategory,
      @NonNull TextView labelContinueAsAthlete, @NonNull TextView labelRegistration,
      @NonNull TextView labelUserCategoryLabelYourFirstIsDone, @NonNull LinearLayout layoutMain,
      @NonNull ConstraintLayout layoutSelectedCategory, @NonNull TextView textRedirectingTimer,
      @NonNull TextView textSelectedCategory) {
    this.rootView = rootView;
    this.imageViewUserCategory = imageViewUserCategory;
    this.labelChangeCategory = labelChangeCategory;
    this.labelContinueAsAthlete = labelContinueAsAthlete;
    this.labelRegistration = labelRegistration;
    this.labelUserCategoryLabelYourFirstIsDone = labelUserCategoryLabelYourFirstIsDone;
    this.layoutMain = layoutMain;
    this.layoutSelectedCategory = layoutSelectedCategory;
    this.textRedirectingTimer = textRedirectingTimer;
    this.textSelectedCategory = textSelectedCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherUserCategorySelectDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserCategorySelectDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false whatever the caller asked for. The parent is used only
    // for layout params, and the root is added afterwards so the binding wraps the layout's own
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_other_user_category_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserCategorySelectDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the ID most recently searched for, so a break leaves the missing one in it.
    // For example, if the first four labels exist but label_user_category_label_your_first_is_done
    // does not, the fifth check breaks with that ID.
    missingId: {
      id = R.id.image_view_user_category;
      ImageView imageViewUserCategory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserCategory == null) {
        break missingId;
      }

      id = R.id.label_change_category;
      TextView labelChangeCategory = ViewBindings.findChildViewById(rootView, id);
      if (labelChangeCategory == null) {
        break missingId;
      }

      id = R.id.label_continue_as_athlete;
      TextView labelContinueAsAthlete = ViewBindings.findChildViewById(rootView, id);
      if (labelContinueAsAthlete == null) {
        break missingId;
      }

      id = R.id.label_registration;
      TextView labelRegistration = ViewBindings.findChildViewById(rootView, id);
      if (labelRegistration == null) {
        break missingId;
      }

      id = R.id.label_user_category_label_your_first_is_done;
      TextView labelUserCategoryLabelYourFirstIsDone = ViewBindings.findChildViewById(rootView, id);
      if (labelUserCategoryLabelYourFirstIsDone == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_selected_category;
      ConstraintLayout layoutSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedCategory == null) {
        break missingId;
      }

      id = R.id.text_redirecting_timer;
      TextView textRedirectingTimer = ViewBindings.findChildViewById(rootView, id);
      if (textRedirectingTimer == null) {
        break missingId;
      }

      id = R.id.text_selected_category;
      TextView textSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedCategory == null) {
        break missingId;
      }

      // Reached only after all nine checks pass. The root must be a FrameLayout or the cast throws
      // a ClassCastException, even though every child was found.
      return new LayoutOtherUserCategorySelectDialogBinding((FrameLayout) rootView,
          imageViewUserCategory, labelChangeCategory, labelContinueAsAthlete, labelRegistration,
          labelUserCategoryLabelYourFirstIsDone, layoutMain, layoutSelectedCategory,
          textRedirectingTimer, textSelectedCategory);
    }
    // Runs only after a break. getResourceName turns the stored ID into its readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
