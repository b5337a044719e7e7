/*
 * Binds activity_phone_verification: bind finds the two mobile number inputs, the submit button
 * and the contact-support text under the LinearLayout root in a fixed order. The first id it
 * cannot find raises a NullPointerException with that id's resource name.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.co.caltazo.caltazo.R;

/**
 * Typed references to the views of the activity_phone_verification layout.
 */
public final class ActivityPhoneVerificationBinding implements ViewBinding {
  /**
   * Public here, so callers can read the root directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText newMobileEditText;

  @NonNull
  public final TextInputEditText oldMobile;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView txtContactSupport;

  /**
   * Public and unchecked; only bind guarantees that the views come from one inflated tree.
   */
  public ActivityPhoneVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText newMobileEditText, @NonNull TextInputEditText oldMobile,
      @NonNull MaterialButton submit, @NonNull TextView txtContactSupport) {
    this.rootView = rootView;
    this.newMobileEditText = newMobileEditText;
    this.oldMobile = oldMobile;
    this.submit = submit;
    this.txtContactSupport = txtContactSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own view even when a parent is given.
    View root = inflater.inflate(R.layout.activity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after the block; a complete set of views returns from
    // inside it.
    missingId: {
      id = R.id.new_mobile_edit_text;
      // Searches only the root's descendants and yields null when the id is absent.
      TextInputEditText newMobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (newMobileEditText == null) {
        break missingId;
      }

      id = R.id.old_mobile;
      TextInputEditText oldMobile = ViewBindings.findChildViewById(rootView, id);
      if (oldMobile == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // If only this view is missing, the first three lookups pass and the message names
      // txt_contactSupport.
      id = R.id.txt_contactSupport;
      TextView txtContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtContactSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityPhoneVerificationBinding((LinearLayout) rootView, newMobileEditText,
          oldMobile, submit, txtContactSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
