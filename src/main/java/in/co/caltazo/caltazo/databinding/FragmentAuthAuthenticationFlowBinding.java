/*
 * Wraps the fragment_auth_authentication_flow layout in an object that gives typed, non-null
 * references to its ScrollView root and six child views. Callers use inflate to build the layout
 * and optionally attach it to a parent, or call bind on a root they already have. Both paths end
 * in bind, which looks up every child by id and builds the object only if all of them are found.
 * If any child is missing, bind throws, so a returned binding never holds a null field.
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

/**
 * The public final fields are set once in the constructor and read directly by callers; the
 * binding keeps no other state.
 */
public final class FragmentAuthAuthenticationFlowBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView buttonUsingEmail;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final TextInputEditText editTextMobileNumber;

  @NonNull
  public final TextInputLayout inputLayoutMobileNumber;

  @NonNull
  public final TextView labelTermsAndConditions;

  /**
   * Stores the references exactly as passed, with no checks; only bind confirms that each one was
   * actually found in the layout.
   */
  public FragmentAuthAuthenticationFlowBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView buttonUsingEmail,
      @NonNull TextView contactSupportLabel, @NonNull TextInputEditText editTextMobileNumber,
      @NonNull TextInputLayout inputLayoutMobileNumber,
      @NonNull TextView labelTermsAndConditions) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.buttonUsingEmail = buttonUsingEmail;
    this.contactSupportLabel = contactSupportLabel;
    this.editTextMobileNumber = editTextMobileNumber;
    this.inputLayoutMobileNumber = inputLayoutMobileNumber;
    this.labelTermsAndConditions = labelTermsAndConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAuthenticationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout_ attributes on the root produce no layout params, so the
    // caller must size or attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAuthenticationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs;
    // parent only supplies layout params here, and attaching by hand needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_authentication_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAuthenticationFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On a break, id still holds the lookup that failed, so control skips the return and reaches
    // the throw. Example: if button_submit and button_usingEmail are found but
    // contact_support_label is not, id equals R.id.contact_support_label.
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.button_usingEmail;
      TextView buttonUsingEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsingEmail == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.editText_mobileNumber;
      TextInputEditText editTextMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMobileNumber == null) {
        break missingId;
      }

      id = R.id.inputLayout_mobileNumber;
      TextInputLayout inputLayoutMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobileNumber == null) {
        break missingId;
      }

      id = R.id.label_terms_and_conditions;
      TextView labelTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (labelTermsAndConditions == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentAuthAuthenticationFlowBinding((ScrollView) rootView, buttonSubmit,
          buttonUsingEmail, contactSupportLabel, editTextMobileNumber, inputLayoutMobileNumber,
          labelTermsAndConditions);
    }
    // getResourceName gives the package:type/entry form, so the message names the missing view,
    // for example ending in id/contact_support_label, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
