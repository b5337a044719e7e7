/*
 * Binds an account setup form layout, rooted in a ScrollView, to typed references for its text
 * inputs, checkboxes, pick rows, labels and submit button. inflate builds the tree from the layout
 * resource and hands the root to bind. bind resolves each child by id in a fixed sequence and
 * stops at the first absent one, throwing an exception that names that id. Each lookup result is
 * assigned to a variable of a specific widget class, so the layout must declare those exact
 * classes (or subclasses) for the binding to succeed.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

/**
 * Holds references to the fragment_authv2_setup_caltazo_account views. The root is a ScrollView,
 * and all twenty child fields are non-null once bind returns.
 */
public final class FragmentAuthv2SetupCaltazoAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final MaterialCheckBox checkBoxConnectOnWa;

  @NonNull
  public final MaterialCheckBox checkBoxMailPassword;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final TextView helperTextInputPhone;

  @NonNull
  public final ImageView iconPickSports;

  /**
   * Typed as the Material TextInputEditText. inputName and inputPhone, by contrast, are plain
   * EditText.
   */
  @NonNull
  public final TextInputEditText inputLocation;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final EditText inputPhone;

  /**
   * Declared as the custom ResizableDrawableTextView, so the layout must use that class for this
   * id.
   */
  @NonNull
  public final ResizableDrawableTextView labelLevelPick;

  @NonNull
  public final ResizableDrawableTextView labelSportPick;

  @NonNull
  public final TextView labelCaltazo;

  @NonNull
  public final TextInputLayout layoutInputPassword;

  @NonNull
  public final TextInputLayout layoutLoactionPicker;

  @NonNull
  public final ConstraintLayout layoutPickLevel;

  @NonNull
  public final ConstraintLayout layoutPickSports;

  @NonNull
  public final TextView pickCountryCode;

  @NonNull
  public final TextView textParticipationLevel;

  @NonNull
  public final TextView txtSports;

  /**
   * Assigns each argument to its field without checks. Many parameters share a type, such as
   * TextView or TextInputLayout, so a swapped argument in bind would still compile and silently
   * wire the wrong view to a field.
   */
  public FragmentAuthv2SetupCaltazoAccountBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull MaterialCheckBox checkBoxConnectOnWa,
      @NonNull MaterialCheckBox checkBoxMailPassword, @NonNull TextView contactSupportLabel,
      @NonNull TextView helperTextInputPhone, @NonNull ImageView iconPickSports,
      @NonNull TextInputEditText inputLocation, @NonNull EditText inputName,
      @NonNull TextInputEditText inputPassword, @NonNull EditText inputPhone,
      @NonNull ResizableDrawableTextView labelLevelPick,
      @NonNull ResizableDrawableTextView labelSportPick, @NonNull TextView labelCaltazo,
      @NonNull TextInputLayout layoutInputPassword, @NonNull TextInputLayout layoutLoactionPicker,
      @NonNull ConstraintLayout layoutPickLevel, @NonNull ConstraintLayout layoutPickSports,
      @NonNull TextView pickCountryCode, @NonNull TextView textParticipationLevel,
      @NonNull TextView txtSports) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.checkBoxConnectOnWa = checkBoxConnectOnWa;
    this.checkBoxMailPassword = checkBoxMailPassword;
    this.contactSupportLabel = contactSupportLabel;
    this.helperTextInputPhone = helperTextInputPhone;
    this.iconPickSports = iconPickSports;
    this.inputLocation = inputLocation;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.inputPhone = inputPhone;
    this.labelLevelPick = labelLevelPick;
    this.labelSportPick = labelSportPick;
    this.labelCaltazo = labelCaltazo;
    this.layoutInputPassword = layoutInputPassword;
    this.layoutLoactionPicker = layoutLoactionPicker;
    this.layoutPickLevel = layoutPickLevel;
    this.layoutPickSports = layoutPickSports;
    this.pickCountryCode = pickCountryCode;
    this.textParticipationLevel = textParticipationLevel;
    this.txtSports = txtSports;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root under its concrete type rather than as a plain View.
    return rootView;
  }

  @NonNull
  public static FragmentAuthv2SetupCaltazoAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2SetupCaltazoAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only informs layout params, and attaching
    // happens below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authv2_setup_caltazo_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2SetupCaltazoAccountBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it holds the id that came up null.
    int id;
    missingId: {
      id = R.id.button_submit;
      // The first of twenty lookups. The order below decides which id is reported when several
      // views are missing at once.
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.check_box_connect_on_wa;
      // Must be a MaterialCheckBox in the layout. A plain CheckBox with this id would throw
      // ClassCastException at this assignment, not the missing-view exception.
      MaterialCheckBox checkBoxConnectOnWa = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConnectOnWa == null) {
        break missingId;
      }

      id = R.id.check_box_mail_password;
      MaterialCheckBox checkBoxMailPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMailPassword == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.helper_text_input_phone;
      TextView helperTextInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (helperTextInputPhone == null) {
        break missingId;
      }

      id = R.id.icon_pick_sports;
      ImageView iconPickSports = ViewBindings.findChildViewById(rootView, id);
      if (iconPickSports == null) {
        break missingId;
      }

      id = R.id.input_location;
      // The Material text field widget is required here, not just any EditText.
      TextInputEditText inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_password;
      // Also a TextInputEditText, like inputLocation.
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.label_level_pick;
      // Both pick labels must be ResizableDrawableTextView instances, or the assignment throws
      // ClassCastException.
      ResizableDrawableTextView labelLevelPick = ViewBindings.findChildViewById(rootView, id);
      if (labelLevelPick == null) {
        break missingId;
      }

      id = R.id.label_sport_pick;
      ResizableDrawableTextView labelSportPick = ViewBindings.findChildViewById(rootView, id);
      if (labelSportPick == null) {
        break missingId;
      }

      id = R.id.label_caltazo;
      TextView labelCaltazo = ViewBindings.findChildViewById(rootView, id);
      if (labelCaltazo == null) {
        break missingId;
      }

      id = R.id.layout_input_password;
      // Material TextInputLayout containers. Their lookups are checked the same way as the fields
      // they wrap.
      TextInputLayout layoutInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPassword == null) {
        break missingId;
      }

      // The id keeps the spelling loaction, matching the layout resource. Renaming one without the
      // other makes this lookup return null.
      id = R.id.layout_loaction_picker;
      TextInputLayout layoutLoactionPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoactionPicker == null) {
        break missingId;
      }

      id = R.id.layout_pick_level;
      // The two pick rows must be ConstraintLayout containers.
      ConstraintLayout layoutPickLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickLevel == null) {
        break missingId;
      }

      id = R.id.layout_pick_sports;
      ConstraintLayout layoutPickSports = ViewBindings.findChildViewById(rootView, id);
      if (layoutPickSports == null) {
        break missingId;
      }

      id = R.id.pick_country_code;
      // A plain TextView, not a picker widget class.
      TextView pickCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (pickCountryCode == null) {
        break missingId;
      }

      id = R.id.text_participation_level;
      TextView textParticipationLevel = ViewBindings.findChildViewById(rootView, id);
      if (textParticipationLevel == null) {
        break missingId;
      }

      id = R.id.txt_sports;
      // The final lookup. Control reaches the constructor only when this one also succeeds.
      TextView txtSports = ViewBindings.findChildViewById(rootView, id);
      if (txtSports == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentAuthv2SetupCaltazoAccountBinding((ScrollView) rootView, buttonSubmit,
          checkBoxConnectOnWa, checkBoxMailPassword, contactSupportLabel, helperTextInputPhone,
          iconPickSports, inputLocation, inputName, inputPassword, inputPhone, labelLevelPick,
          labelSportPick, labelCaltazo, layoutInputPassword, layoutLoactionPicker,
          layoutPickLevel, layoutPickSports, pickCountryCode, textParticipationLevel, txtSports);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, a missing input_phone is reported by its id/input_phone name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
