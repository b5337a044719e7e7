/*
 * Binds a list header row of three text views. inflate expands the layout and bind looks up each
 * view by id in order, textView_th1 first. It returns a holder only if all three are found;
 * otherwise it throws, naming the first missing id.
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

public final class LayoutListHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewTh1;

  @NonNull
  public final TextView textViewTh2;

  @NonNull
  public final TextView textViewTh3;

  public LayoutListHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewTh1, @NonNull TextView textViewTh2, @NonNull TextView textViewTh3) {
    this.rootView = rootView;
    this.textViewTh1 = textViewTh1;
    this.textViewTh2 = textViewTh2;
    this.textViewTh3 = textViewTh3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the header row itself, so bind gets the right root. The
    // parent, if given, still supplies layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView_th1;
      TextView textViewTh1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTh1 == null) {
        break missingId;
      }

      id = R.id.textView_th2;
      TextView textViewTh2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTh2 == null) {
        break missingId;
      }

      id = R.id.textView_th3;
      TextView textViewTh3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTh3 == null) {
        break missingId;
      }

      // The header's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutListHeaderItemBinding((ConstraintLayout) rootView, textViewTh1, textViewTh2,
          textViewTh3);
    }
    // For example, if textView_th1 and textView_th2 are found but textView_th3 is not, id still
    // holds R.id.textView_th3. getResourceName turns it into the package:type/entry name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
