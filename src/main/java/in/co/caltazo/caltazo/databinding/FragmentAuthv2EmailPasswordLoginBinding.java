/*
 * Wraps the fragment_authv2_email_password_login layout, holding its ScrollView root and eight
 * child views in final fields, including a TextInputEditText with a TextInputLayout and a
 * ResizableDrawableTextView. Inflation through either inflate overload ends in bind, and bind
 * alone decides whether a binding exists. It finds every id under the root in declaration order
 * and raises NullPointerException with the resource name of the first one missing. After that the
 * object is just a holder, with no state beyond the references set in the constructor.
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
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class FragmentAuthv2EmailPasswordLoginBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextView labelForgetPassword;

  @NonNull
  public final TextInputLayout layoutInputPassword;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final ResizableDrawableTextView txtLabelWelcomeBack;

  public FragmentAuthv2EmailPasswordLoginBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView contactSupportLabel,
      @NonNull TextView createAccount, @NonNull TextInputEditText inputPassword,
      @NonNull TextView labelForgetPassword, @NonNull TextInputLayout layoutInputPassword,
      @NonNull TextView textViewEmail,
      @NonNull ResizableDrawableTextView txtLabelWelcomeBack) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.contactSupportLabel = contactSupportLabel;
    this.createAccount = createAccount;
    this.inputPassword = inputPassword;
    this.labelForgetPassword = labelForgetPassword;
    this.layoutInputPassword = layoutInputPassword;
    this.textViewEmail = textViewEmail;
    this.txtLabelWelcomeBack = txtLabelWelcomeBack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthv2EmailPasswordLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Skipping the parent means no LayoutParams are produced from a container, so the caller must
    // attach the returned root itself if it needs to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2EmailPasswordLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed as the attach flag even when attachToParent is true, so the layout is
    // never attached twice; parent serves only to give the root suitable LayoutParams before the
    // optional addView.
    View root = inflater.inflate(R.layout.fragment_authv2_email_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2EmailPasswordLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Because id is reassigned just before each search, its value at the break is the id that
    // failed: with every view present except text_view_email, the first six checks pass, the
    // seventh breaks out, and the message carries text_view_email.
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

      id = R.id.create_account;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.label_forget_password;
      TextView labelForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelForgetPassword == null) {
        break missingId;
      }

      id = R.id.layout_input_password;
      TextInputLayout layoutInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPassword == null) {
        break missingId;
      }

      id = R.id.text_view_email;
      TextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.txt_label_welcome_back;
      // The declared type sets the cast applied to the lookup result, so a view with this id that
      // is not a ResizableDrawableTextView throws ClassCastException here instead of being treated
      // as missing.
      ResizableDrawableTextView txtLabelWelcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelWelcomeBack == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ScrollView, since the cast here throws
      // ClassCastException for any other view type.
      return new FragmentAuthv2EmailPasswordLoginBinding((ScrollView) rootView, buttonSubmit,
          contactSupportLabel, createAccount, inputPassword, labelForgetPassword,
          layoutInputPassword, textViewEmail, txtLabelWelcomeBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
