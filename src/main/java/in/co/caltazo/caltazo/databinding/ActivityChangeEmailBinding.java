/*
 * Holds typed references to the six required views of the activity_change_email layout under its
 * LinearLayout root. inflate builds the layout and passes its root to bind; bind looks up each id
 * in turn, constructs the object only when all are present, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout currentEmailLayout;

  @NonNull
  public final TextInputEditText newEmail;

  @NonNull
  public final TextInputLayout newEmailLayout;

  /**
   * Bound to R.id.old_email, while the layout around it is bound separately as currentEmailLayout;
   * each is looked up on its own, so each must carry its own id.
   */
  @NonNull
  public final TextInputEditText oldEmail;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView txtContactSupport;

  public ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout currentEmailLayout, @NonNull TextInputEditText newEmail,
      @NonNull TextInputLayout newEmailLayout, @NonNull TextInputEditText oldEmail,
      @NonNull MaterialButton submit, @NonNull TextView txtContactSupport) {
    this.rootView = rootView;
    this.currentEmailLayout = currentEmailLayout;
    this.newEmail = newEmail;
    this.newEmailLayout = newEmailLayout;
    this.oldEmail = oldEmail;
    this.submit = submit;
    this.txtContactSupport = txtContactSupport;
  }

  /**
   * Narrows the return to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout root that bind expects; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order: if both newEmailLayout and submit are missing, the message names
      // newEmailLayout because it is reached first.
      id = R.id.currentEmailLayout;
      TextInputLayout currentEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailLayout == null) {
        break missingId;
      }

      id = R.id.new_email;
      TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.newEmailLayout;
      TextInputLayout newEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (newEmailLayout == null) {
        break missingId;
      }

      id = R.id.old_email;
      TextInputEditText oldEmail = ViewBindings.findChildViewById(rootView, id);
      if (oldEmail == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txt_contactSupport;
      TextView txtContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtContactSupport == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, currentEmailLayout, newEmail,
          newEmailLayout, oldEmail, submit, txtContactSupport);
    }
    // Converts the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
