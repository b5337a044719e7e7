/*
 * Gives typed access to the fragment_authv2_forgot_password layout: a ScrollView root, two
 * TextViews and an InputCredentialsWidget, each held in a final field. Either inflate overload
 * inflates the layout and hands it to bind, which finds the three children in turn and throws
 * NullPointerException naming the first that is absent.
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

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;

public final class FragmentAuthv2ForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final InputCredentialsWidget credentialsValidator;

  public FragmentAuthv2ForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView contactSupportLabel,
      @NonNull InputCredentialsWidget credentialsValidator) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.contactSupportLabel = contactSupportLabel;
    this.credentialsValidator = credentialsValidator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthv2ForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2ForgotPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies LayoutParams for the root,
    // and the add happens below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authv2_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2ForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With three lookups, a missing credentials_validator is found last: both TextViews pass, the
    // third check breaks out, and id still holds credentials_validator for the message.
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.credentials_validator;
      InputCredentialsWidget credentialsValidator = ViewBindings.findChildViewById(rootView, id);
      if (credentialsValidator == null) {
        break missingId;
      }

      // The bound root must be a ScrollView or this cast throws ClassCastException.
      return new FragmentAuthv2ForgotPasswordBinding((ScrollView) rootView, buttonSubmit,
          contactSupportLabel, credentialsValidator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
