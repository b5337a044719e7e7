/*
 * Binds a notification row's views to typed fields. inflate expands the layout and passes its root
 * to bind, which resolves seven required children by id in a fixed order. imageview1 is typed as
 * ConstraintLayout, while imageview1a, imageview1b and imageview2 are ShapeableImageView, so the
 * layout must keep those widget types. The first absent id ends the search and is reported by
 * resource name.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

public final class LayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so bind requires the view with this id to be one. The
   * imageview1a and imageview1b lookups search the whole subtree, so they do not depend on those
   * views sitting inside this container.
   */
  @NonNull
  public final ConstraintLayout imageview1;

  @NonNull
  public final ShapeableImageView imageview1a;

  @NonNull
  public final ShapeableImageView imageview1b;

  @NonNull
  public final ShapeableImageView imageview2;

  @NonNull
  public final TextView notificationActionButton;

  @NonNull
  public final TextView textViewNotificationTimestamp;

  /**
   * Typed as the app's SocialTextView, so the title view in the layout must be that widget or a
   * subclass of it.
   */
  @NonNull
  public final SocialTextView textViewNotificationTitle;

  public LayoutNotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageview1, @NonNull ShapeableImageView imageview1a,
      @NonNull ShapeableImageView imageview1b, @NonNull ShapeableImageView imageview2,
      @NonNull TextView notificationActionButton,
      @NonNull TextView textViewNotificationTimestamp,
      @NonNull SocialTextView textViewNotificationTitle) {
    this.rootView = rootView;
    this.imageview1 = imageview1;
    this.imageview1a = imageview1a;
    this.imageview1b = imageview1b;
    this.imageview2 = imageview2;
    this.notificationActionButton = notificationActionButton;
    this.textViewNotificationTimestamp = textViewNotificationTimestamp;
    this.textViewNotificationTitle = textViewNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the notification row as the returned view for bind. The parent only contributes
    // layout params unless attachToParent is true, and in that case it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview1;
      // findChildViewById is generic, so a view of the wrong type under this id throws
      // ClassCastException at the assignment rather than taking the missing-id path. The same
      // applies to each lookup below.
      ConstraintLayout imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.imageview1a;
      ShapeableImageView imageview1a = ViewBindings.findChildViewById(rootView, id);
      if (imageview1a == null) {
        break missingId;
      }

      id = R.id.imageview1b;
      ShapeableImageView imageview1b = ViewBindings.findChildViewById(rootView, id);
      if (imageview1b == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ShapeableImageView imageview2 = ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.notification_action_button;
      TextView notificationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionButton == null) {
        break missingId;
      }

      id = R.id.textView_notification_timestamp;
      TextView textViewNotificationTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTimestamp == null) {
        break missingId;
      }

      id = R.id.textView_notification_title;
      SocialTextView textViewNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The argument order must follow the constructor, where
      // imageview1a, imageview1b and imageview2 share a type, so a swap would compile silently.
      return new LayoutNotificationItemBinding((ConstraintLayout) rootView, imageview1, imageview1a,
          imageview1b, imageview2, notificationActionButton, textViewNotificationTimestamp,
          textViewNotificationTitle);
    }
    // For example, if every image view is found but notification_action_button is missing, id
    // holds R.id.notification_action_button. The timestamp and title are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
