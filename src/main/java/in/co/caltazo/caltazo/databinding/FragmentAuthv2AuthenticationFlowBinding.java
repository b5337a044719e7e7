/*
 * Inflates the fragment_authv2_authentication_flow layout, or wraps one already inflated, and
 * keeps its ScrollView root and five child views in final typed fields. Both inflate overloads end
 * in bind. bind looks the required ids up under the root one after another, then either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Nothing else is
 * stored, so the fields are ready to read as soon as inflate or bind returns and stay fixed for
 * the object's life.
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

public final class FragmentAuthv2AuthenticationFlowBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final TextView continueGuestButton;

  @NonNull
  public final InputCredentialsWidget credentialsValidator;

  @NonNull
  public final TextView labelTermsAndConditions;

  public FragmentAuthv2AuthenticationFlowBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView contactSupportLabel,
      @NonNull TextView continueGuestButton, @NonNull InputCredentialsWidget credentialsValidator,
      @NonNull TextView labelTermsAndConditions) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.contactSupportLabel = contactSupportLabel;
    this.continueGuestButton = continueGuestButton;
    this.credentialsValidator = credentialsValidator;
    this.labelTermsAndConditions = labelTermsAndConditions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthv2AuthenticationFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive LayoutParams from, so the root's
    // layout_ attributes stay unapplied until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2AuthenticationFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to the inflater while always passing false lets it build the root's
    // LayoutParams from parent without attaching, which leaves the attach to the explicit step
    // below.
    View root = inflater.inflate(R.layout.fragment_authv2_authentication_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2AuthenticationFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // For example, if button_submit is found but contact_support_label is not, the second break
    // leaves id set to contact_support_label, and that name is what the exception reports; later
    // ids are never searched.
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

      id = R.id.continue_guest_button;
      TextView continueGuestButton = ViewBindings.findChildViewById(rootView, id);
      if (continueGuestButton == null) {
        break missingId;
      }

      id = R.id.credentials_validator;
      InputCredentialsWidget credentialsValidator = ViewBindings.findChildViewById(rootView, id);
      if (credentialsValidator == null) {
        break missingId;
      }

      id = R.id.label_terms_and_conditions;
      TextView labelTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (labelTermsAndConditions == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView; any other root class makes this line
      // throw ClassCastException even after all five lookups pass.
      return new FragmentAuthv2AuthenticationFlowBinding((ScrollView) rootView, buttonSubmit,
          contactSupportLabel, continueGuestButton, credentialsValidator, labelTermsAndConditions);
    }
    // Only a break reaches here; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
