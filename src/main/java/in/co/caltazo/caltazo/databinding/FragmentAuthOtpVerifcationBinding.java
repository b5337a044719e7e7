/*
 * Wraps the fragment_auth_otp_verifcation layout in an object with typed, non-null references to
 * its ScrollView root and nine child views, one of them a PinView. Both inflate overloads inflate
 * the layout without attaching it through the inflater, add it to the parent only when asked, and
 * then pass the root to bind. bind looks up every child by id, in a fixed order, and creates the
 * object only if all nine are found. If any is missing, it throws NullPointerException naming the
 * first missing id, so a caller never receives a partly filled binding.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.credentialsvalidator.PinView;

/**
 * Each field is assigned once in the constructor and never changes afterwards, so a binding stays
 * tied to a single inflated view tree.
 */
public final class FragmentAuthOtpVerifcationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final PinView inputOtpWidget;

  @NonNull
  public final TextView labelEditEmailOrPhone;

  @NonNull
  public final TextView labelResend;

  @NonNull
  public final TextView labelTryManually;

  @NonNull
  public final TextView labelVerifyEmailOrPhone;

  @NonNull
  public final ImageView lottieAnimationView;

  @NonNull
  public final TextView textViewOtpSentOn;

  /**
   * The constructor does no checks of its own; passing views from some other tree would give a
   * binding whose getRoot does not contain its fields.
   */
  public FragmentAuthOtpVerifcationBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView contactSupportLabel,
      @NonNull PinView inputOtpWidget, @NonNull TextView labelEditEmailOrPhone,
      @NonNull TextView labelResend, @NonNull TextView labelTryManually,
      @NonNull TextView labelVerifyEmailOrPhone, @NonNull ImageView lottieAnimationView,
      @NonNull TextView textViewOtpSentOn) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.contactSupportLabel = contactSupportLabel;
    this.inputOtpWidget = inputOtpWidget;
    this.labelEditEmailOrPhone = labelEditEmailOrPhone;
    this.labelResend = labelResend;
    this.labelTryManually = labelTryManually;
    this.labelVerifyEmailOrPhone = labelVerifyEmailOrPhone;
    this.lottieAnimationView = lottieAnimationView;
    this.textViewOtpSentOn = textViewOtpSentOn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthOtpVerifcationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params; the returned view
    // is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthOtpVerifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, so bind always receives
    // the ScrollView and not parent. The manual addView that follows dereferences parent, so a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_auth_otp_verifcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthOtpVerifcationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order below and stop at the first failure. Example: if button_submit and
    // contact_support_label exist but input_otp_widget does not, the break leaves id as
    // R.id.input_otp_widget and no later id is checked.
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

      id = R.id.input_otp_widget;
      // findChildViewById is generic, so the result is cast to PinView on assignment; a view with
      // this id but of another class causes a ClassCastException rather than the missing-view
      // error.
      PinView inputOtpWidget = ViewBindings.findChildViewById(rootView, id);
      if (inputOtpWidget == null) {
        break missingId;
      }

      id = R.id.label_edit_email_or_phone;
      TextView labelEditEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelEditEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.label_resend;
      TextView labelResend = ViewBindings.findChildViewById(rootView, id);
      if (labelResend == null) {
        break missingId;
      }

      id = R.id.label_try_manually;
      TextView labelTryManually = ViewBindings.findChildViewById(rootView, id);
      if (labelTryManually == null) {
        break missingId;
      }

      id = R.id.label_verify_email_or_phone;
      TextView labelVerifyEmailOrPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelVerifyEmailOrPhone == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      // Because the variable is typed ImageView, any ImageView subclass in the layout with this id
      // is accepted.
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text_view_otp_sent_on;
      TextView textViewOtpSentOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpSentOn == null) {
        break missingId;
      }

      // Runs only when all nine lookups return non-null; casting rootView assumes the layout's
      // root element is a ScrollView.
      return new FragmentAuthOtpVerifcationBinding((ScrollView) rootView, buttonSubmit,
          contactSupportLabel, inputOtpWidget, labelEditEmailOrPhone, labelResend, labelTryManually,
          labelVerifyEmailOrPhone, lottieAnimationView, textViewOtpSentOn);
    }
    // Converts the failed numeric id into its resource name, so the exception text is readable in
    // logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
