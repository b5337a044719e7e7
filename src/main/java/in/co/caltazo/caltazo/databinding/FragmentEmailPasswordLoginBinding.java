/*
 * Holds the views of the email and password login form so a fragment can read the two text fields
 * and react to the submit view without repeated lookups. Either inflate or a direct bind call
 * produces an instance. bind must find five views by ID, in order, and throws on the first one
 * that is missing. The root is a ScrollView returned by getRoot.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class FragmentEmailPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as a plain TextView, so any click handling is attached to a text view rather than to a
   * Button widget.
   */
  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextInputEditText editTextEmail;

  @NonNull
  public final TextInputEditText editTextPassword;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  /**
   * Looked up by the ID newEmailLayout, which has no view-type prefix. A layout that renames it
   * breaks bind at this step.
   */
  @NonNull
  public final TextInputLayout newEmailLayout;

  public FragmentEmailPasswordLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextInputEditText editTextEmail,
      @NonNull TextInputEditText editTextPassword, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout newEmailLayout) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.inputLayoutPassword = inputLayoutPassword;
    this.newEmailLayout = newEmailLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets the next step add the view, so bind always receives the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_email_password_login, parent, false);
    // parent must be supplied when attaching, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailPasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing view the block is left with id naming that view. For example, if
    // inputLayout_password is absent, the three earlier lookups pass and the exception names
    // inputLayout_password.
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_email;
      TextInputEditText editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      TextInputEditText editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.inputLayout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.newEmailLayout;
      TextInputLayout newEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (newEmailLayout == null) {
        break missingId;
      }

      // Runs only when every lookup found its view. The root must really be a ScrollView or the
      // cast throws ClassCastException.
      return new FragmentEmailPasswordLoginBinding((ScrollView) rootView, buttonSubmit, editTextEmail,
          editTextPassword, inputLayoutPassword, newEmailLayout);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
