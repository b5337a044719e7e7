/*
 * Binds the change password form. inflate loads the layout and passes its root to bind, which
 * looks up the three input layouts, their three text fields, the submit button and the contact
 * support text by id, then returns them in one holder. Lookups run in a fixed order and stop at
 * the first one that fails, which becomes a NullPointerException naming that resource.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * Each field below is final and set once in the constructor, so a binding always refers to the
   * views it was built from.
   */
  @NonNull
  public final TextInputLayout confirmPassLayout;

  @NonNull
  public final TextInputEditText newConfirmPassword;

  @NonNull
  public final TextInputLayout newPassLayout;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout oldPassLayout;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView txtContactSupport;

  public ActivityChangePasswordBinding(@NonNull ScrollView rootScrollView,
      @NonNull TextInputLayout confirmPassLayout,
      @NonNull TextInputEditText newConfirmPassword, @NonNull TextInputLayout newPassLayout,
      @NonNull TextInputEditText newPassword, @NonNull TextInputLayout oldPassLayout,
      @NonNull TextInputEditText oldPassword, @NonNull MaterialButton submit,
      @NonNull TextView txtContactSupport) {
    this.rootScrollView = rootScrollView;
    this.confirmPassLayout = confirmPassLayout;
    this.newConfirmPassword = newConfirmPassword;
    this.newPassLayout = newPassLayout;
    this.newPassword = newPassword;
    this.oldPassLayout = oldPassLayout;
    this.oldPassword = oldPassword;
    this.submit = submit;
    this.txtContactSupport = txtContactSupport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets the parent supply layout params
    // without the inflater attaching the view.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name it.
    int id;
    missingId: {
      // Example: if confirmPassLayout is found but new_confirmPassword is not, id equals
      // R.id.new_confirmPassword when the block is left, and the message reports that resource
      // name.
      id = R.id.confirmPassLayout;
      TextInputLayout confirmPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassLayout == null) {
        break missingId;
      }

      id = R.id.new_confirmPassword;
      TextInputEditText newConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (newConfirmPassword == null) {
        break missingId;
      }

      id = R.id.newPassLayout;
      TextInputLayout newPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPassLayout == null) {
        break missingId;
      }

      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.oldPassLayout;
      TextInputLayout oldPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPassLayout == null) {
        break missingId;
      }

      id = R.id.old_password;
      TextInputEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // The submit button and contact text are looked up after the password fields, so a layout
      // missing several views reports the first one in this order.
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

      // Reached only when all eight lookups succeed; the root must be a ScrollView or the cast
      // throws.
      return new ActivityChangePasswordBinding((ScrollView) rootView, confirmPassLayout,
          newConfirmPassword, newPassLayout, newPassword, oldPassLayout, oldPassword, submit,
          txtContactSupport);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
