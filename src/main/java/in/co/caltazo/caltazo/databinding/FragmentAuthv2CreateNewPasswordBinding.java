/*
 * Builds a typed handle on the fragment_authv2_create_new_password layout: a ScrollView root plus
 * nine required children, among them a MaterialCheckBox, two TextInputEditText fields and two
 * TextInputLayout containers. Either inflate overload inflates the layout and passes the result to
 * bind, which checks each id in turn and throws at the first one absent. Within this class, bind
 * is the only caller of the constructor. The resulting fields are final and never reassigned, so a
 * binding always points at the same view instances it was built from.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class FragmentAuthv2CreateNewPasswordBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final MaterialCheckBox checkBoxMailPassword;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final TextInputEditText inputConfirmPassword;

  @NonNull
  public final TextInputEditText inputNewPassword;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView labelForgetPassword;

  @NonNull
  public final TextInputLayout layoutInputConfirmPassword;

  @NonNull
  public final TextInputLayout layoutInputNewPassword;

  public FragmentAuthv2CreateNewPasswordBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull MaterialCheckBox checkBoxMailPassword,
      @NonNull TextView contactSupportLabel, @NonNull TextInputEditText inputConfirmPassword,
      @NonNull TextInputEditText inputNewPassword, @NonNull TextView label1,
      @NonNull TextView labelForgetPassword,
      @NonNull TextInputLayout layoutInputConfirmPassword,
      @NonNull TextInputLayout layoutInputNewPassword) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxMailPassword = checkBoxMailPassword;
    this.contactSupportLabel = contactSupportLabel;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputNewPassword = inputNewPassword;
    this.label1 = label1;
    this.labelForgetPassword = labelForgetPassword;
    this.layoutInputConfirmPassword = layoutInputConfirmPassword;
    this.layoutInputNewPassword = layoutInputNewPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthv2CreateNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view comes back detached and without
    // parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2CreateNewPasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false regardless of attachToParent, so the inflater never
    // attaches; parent only informs the root's LayoutParams, and attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.fragment_authv2_create_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2CreateNewPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order the fields are declared, nine in all; if, say, the first six
    // succeed and label_forget_password is absent, the break at that check leaves id on
    // label_forget_password and the two TextInputLayout ids are never looked up.
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.check_box_mail_password;
      // findChildViewById returns its result typed as whatever the variable declares, so a view
      // carrying this id that is not a MaterialCheckBox fails with ClassCastException rather than
      // reaching the null check.
      MaterialCheckBox checkBoxMailPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMailPassword == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.input_confirm_password;
      TextInputEditText inputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.input_new_password;
      TextInputEditText inputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_forget_password;
      TextView labelForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelForgetPassword == null) {
        break missingId;
      }

      id = R.id.layout_input_confirm_password;
      TextInputLayout layoutInputConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layout_input_new_password;
      TextInputLayout layoutInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNewPassword == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException at this cast, after every child
      // has been found.
      return new FragmentAuthv2CreateNewPasswordBinding((ScrollView) rootView, buttonSubmit,
          checkBoxMailPassword, contactSupportLabel, inputConfirmPassword, inputNewPassword, label1,
          labelForgetPassword, layoutInputConfirmPassword, layoutInputNewPassword);
    }
    // getResourceName yields the full package:type/entry form of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
