/*
 * Wraps the fragment_auth_setup_caltazo_account layout in an object that exposes its ScrollView
 * root and its child views, including a Material checkbox, two plain EditTexts, a
 * ShapeableImageView, and a TextInputEditText with its TextInputLayout. Both inflate overloads
 * inflate the layout, attach it to a parent only when asked, and return the result of bind on the
 * root. bind resolves each child id in sequence and constructs the binding only after every lookup
 * succeeds. Otherwise it throws NullPointerException naming the first id it could not find, so
 * callers never get a binding with a null field.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

/**
 * Typed handles to fragment_auth_setup_caltazo_account, rooted in a ScrollView. All nine child
 * fields are non-null once built.
 */
public final class FragmentAuthSetupCaltazoAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final MaterialCheckBox checkBoxConnectOnWa;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextReferralCode;

  @NonNull
  public final ShapeableImageView imageViewProfilePic;

  @NonNull
  public final TextInputEditText inputLocation;

  @NonNull
  public final TextView labelCaltazo;

  @NonNull
  public final TextInputLayout layoutLoactionPicker;

  /**
   * Assigns each argument to its field unchanged; the constructor validates nothing, so the
   * guarantee of non-null fields comes from bind.
   */
  public FragmentAuthSetupCaltazoAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull MaterialCheckBox checkBoxConnectOnWa,
      @NonNull TextView contactSupportLabel, @NonNull EditText editTextName,
      @NonNull EditText editTextReferralCode, @NonNull ShapeableImageView imageViewProfilePic,
      @NonNull TextInputEditText inputLocation, @NonNull TextView labelCaltazo,
      @NonNull TextInputLayout layoutLoactionPicker) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxConnectOnWa = checkBoxConnectOnWa;
    this.contactSupportLabel = contactSupportLabel;
    this.editTextName = editTextName;
    this.editTextReferralCode = editTextReferralCode;
    this.imageViewProfilePic = imageViewProfilePic;
    this.inputLocation = inputLocation;
    this.labelCaltazo = labelCaltazo;
    this.layoutLoactionPicker = layoutLoactionPicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSetupCaltazoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so layout_ attributes on the root are not applied and the
    // caller must attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSetupCaltazoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and makes it return the layout
    // root, not parent. The manual addView then requires a non-null parent whenever attachToParent
    // is true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_setup_caltazo_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSetupCaltazoAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the lookup in progress, so a break leaves it at the failing view. Example:
    // with button_submit and check_box_connect_on_wa present but contact_support_label absent, id
    // is R.id.contact_support_label, and the six lookups after it are skipped.
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The generic lookup result is cast to MaterialCheckBox on assignment, so a view with this
      // id but of another type throws ClassCastException instead of reaching the missing-view
      // message.
      id = R.id.check_box_connect_on_wa;
      MaterialCheckBox checkBoxConnectOnWa = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConnectOnWa == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.editText_name;
      // Typed as plain EditText, so any EditText subclass placed under this id in the layout is
      // accepted.
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_referralCode;
      EditText editTextReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextReferralCode == null) {
        break missingId;
      }

      id = R.id.imageView_profilePic;
      ShapeableImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.input_location;
      // The text field and the TextInputLayout that contains it are looked up separately by their
      // own ids; either one missing stops the bind.
      TextInputEditText inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.label_caltazo;
      TextView labelCaltazo = ViewBindings.findChildViewById(rootView, id);
      if (labelCaltazo == null) {
        break missingId;
      }

      id = R.id.layout_loaction_picker;
      TextInputLayout layoutLoactionPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoactionPicker == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast throws ClassCastException if
      // the root element is not a ScrollView.
      return new FragmentAuthSetupCaltazoAccountBinding((ScrollView) rootView, buttonSubmit,
          checkBoxConnectOnWa, contactSupportLabel, editTextName, editTextReferralCode,
          imageViewProfilePic, inputLocation, labelCaltazo, layoutLoactionPicker);
    }
    // Turns the last attempted id into its resource name, so the exception message shows, for
    // example, an entry ending in id/editText_name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
