/*
 * Binds the fragment_authv2_otp_verifcation layout, storing its ScrollView root and nine child
 * views in final fields that callers read directly, among them a PinView and an ImageView. Both
 * inflate overloads converge on bind. bind tries every required id under the root in the same
 * order as the fields and stops at the first it cannot find, turning that id into a resource name
 * for a NullPointerException. No other state is kept, and a binding cannot exist unless all nine
 * of its views were found.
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

public final class FragmentAuthv2OtpVerifcationBinding implements ViewBinding {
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

  public FragmentAuthv2OtpVerifcationBinding(@NonNull ScrollView rootView,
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
  public static FragmentAuthv2OtpVerifcationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached view whose root has no parent-derived LayoutParams; the caller is
    // responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2OtpVerifcationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false; parent only shapes the root's
    // LayoutParams, so the addView below is the single point where attaching happens.
    View root = inflater.inflate(R.layout.fragment_authv2_otp_verifcation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2OtpVerifcationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every check reassigns id before searching, so the break leaves the failing id behind; for
    // instance, if only lottie_animation_view is absent, seven lookups pass, the eighth check
    // breaks out, and text_view_otp_sent_on is never searched.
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
      // The lookup result is cast to PinView through the declared type, so a view with this id of
      // another class raises ClassCastException rather than counting as missing.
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
      ImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text_view_otp_sent_on;
      TextView textViewOtpSentOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtpSentOn == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; bind on any other root type throws ClassCastException
      // here once all nine children have been found.
      return new FragmentAuthv2OtpVerifcationBinding((ScrollView) rootView, buttonSubmit,
          contactSupportLabel, inputOtpWidget, labelEditEmailOrPhone, labelResend, labelTryManually,
          labelVerifyEmailOrPhone, lottieAnimationView, textViewOtpSentOn);
    }
    // Only a break reaches here; the full package:type/entry name of the failing id is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
