/*
 * Holds direct references to the views of one notification label row: its ConstraintLayout root
 * and the header TextView. Both inflate overloads create the row and pass it to bind, and callers
 * with an existing view can call bind themselves, so every instance comes out of bind's lookup. A
 * layout that lacks the header therefore fails when the holder is built, not later when the field
 * is first read.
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

import in.co.caltazo.caltazo.R;

public final class LayoutNotificationLabelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textviewNotificationHeader;

  public LayoutNotificationLabelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textviewNotificationHeader) {
    this.rootView = rootView;
    this.textviewNotificationHeader = textviewNotificationHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from it
    // without adding the view; attaching is left to the step below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationLabelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId:
    {
      id = R.id.textview_notification_header;
      TextView textviewNotificationHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationHeader == null) {
        break missingId;
      }

      return new LayoutNotificationLabelItemBinding((ConstraintLayout) rootView,
          textviewNotificationHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
