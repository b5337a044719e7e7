/*
 * Holds typed references to the views of the dialog_add_a_bank_account layout: a ScrollView root
 * with five text fields, the five input layouts that wrap them, a submit button and a title. The
 * inflate overloads build this tree and pass its root to bind. bind can also be called on a tree
 * that already exists. bind checks that every one of the twelve children exists before
 * constructing an instance, so each field is non-null once a binding is returned. The first
 * missing child stops the search, and the method throws a NullPointerException that names its id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class DialogAddABankAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextInputEditText editTextAccountHolderName;

  @NonNull
  public final TextInputEditText editTextBankAccountNumber;

  @NonNull
  public final TextInputEditText editTextBankAccountProof;

  @NonNull
  public final TextInputEditText editTextConfirmBankAccountNumber;

  @NonNull
  public final TextInputEditText editTextIfscCode;

  @NonNull
  public final TextInputLayout inputLayoutAccountHolderName;

  @NonNull
  public final TextInputLayout inputLayoutBankAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutBankAccountProof;

  @NonNull
  public final TextInputLayout inputLayoutConfirmBankAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutIfscCode;

  @NonNull
  public final TextView textViewPageTitle;

  /**
   * Assigns the twelve views and the root as given, without checks. Only bind guarantees each one
   * was actually found under the root, so direct callers must pass matching views themselves.
   */
  public DialogAddABankAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull TextInputEditText editTextAccountHolderName,
      @NonNull TextInputEditText editTextBankAccountNumber,
      @NonNull TextInputEditText editTextBankAccountProof,
      @NonNull TextInputEditText editTextConfirmBankAccountNumber,
      @NonNull TextInputEditText editTextIfscCode,
      @NonNull TextInputLayout inputLayoutAccountHolderName,
      @NonNull TextInputLayout inputLayoutBankAccountNumber,
      @NonNull TextInputLayout inputLayoutBankAccountProof,
      @NonNull TextInputLayout inputLayoutConfirmBankAccountNumber,
      @NonNull TextInputLayout inputLayoutIfscCode, @NonNull TextView textViewPageTitle) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextAccountHolderName = editTextAccountHolderName;
    this.editTextBankAccountNumber = editTextBankAccountNumber;
    this.editTextBankAccountProof = editTextBankAccountProof;
    this.editTextConfirmBankAccountNumber = editTextConfirmBankAccountNumber;
    this.editTextIfscCode = editTextIfscCode;
    this.inputLayoutAccountHolderName = inputLayoutAccountHolderName;
    this.inputLayoutBankAccountNumber = inputLayoutBankAccountNumber;
    this.inputLayoutBankAccountProof = inputLayoutBankAccountProof;
    this.inputLayoutConfirmBankAccountNumber = inputLayoutConfirmBankAccountNumber;
    this.inputLayoutIfscCode = inputLayoutIfscCode;
    this.textViewPageTitle = textViewPageTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root from construction, the view a dialog should set as its content.
    return rootView;
  }

  @NonNull
  public static DialogAddABankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddABankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied so the inflater can create layout params for the root, while attachToRoot
    // stays false so the returned view is the layout's own root and not the parent. bind depends
    // on this, since it searches beneath whatever view it is given.
    View root = inflater.inflate(R.layout.dialog_add_a_bank_account, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is invoked on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddABankAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup a single exit. id is assigned before each
    // search, so at the exit it still identifies the failed view. Each edit text is checked before
    // the input layout that wraps it, so if a whole field group is missing, the edit text's id is
    // the one reported.
    missingId: {
      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editText_accountHolderName;
      TextInputEditText editTextAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAccountHolderName == null) {
        break missingId;
      }

      id = R.id.editText_bankAccountNumber;
      TextInputEditText editTextBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.editText_bankAccountProof;
      TextInputEditText editTextBankAccountProof = ViewBindings.findChildViewById(rootView, id);
      if (editTextBankAccountProof == null) {
        break missingId;
      }

      id = R.id.editText_confirmBankAccountNumber;
      TextInputEditText editTextConfirmBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.editText_ifscCode;
      TextInputEditText editTextIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextIfscCode == null) {
        break missingId;
      }

      id = R.id.inputLayout_accountHolderName;
      TextInputLayout inputLayoutAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAccountHolderName == null) {
        break missingId;
      }

      id = R.id.inputLayout_bankAccountNumber;
      TextInputLayout inputLayoutBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayout_bankAccountProof;
      TextInputLayout inputLayoutBankAccountProof = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBankAccountProof == null) {
        break missingId;
      }

      id = R.id.inputLayout_confirmBankAccountNumber;
      TextInputLayout inputLayoutConfirmBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutConfirmBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.inputLayout_ifscCode;
      TextInputLayout inputLayoutIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIfscCode == null) {
        break missingId;
      }

      id = R.id.textView_pageTitle;
      TextView textViewPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageTitle == null) {
        break missingId;
      }

      // Runs only once all twelve lookups are non-null. The cast further requires the layout's
      // root element to be a ScrollView; otherwise a ClassCastException is thrown here.
      return new DialogAddABankAccountBinding((ScrollView) rootView, buttonSubmit,
          editTextAccountHolderName, editTextBankAccountNumber, editTextBankAccountProof,
          editTextConfirmBankAccountNumber, editTextIfscCode, inputLayoutAccountHolderName,
          inputLayoutBankAccountNumber, inputLayoutBankAccountProof,
          inputLayoutConfirmBankAccountNumber, inputLayoutIfscCode, textViewPageTitle);
    }
    // Resolves the captured id to its full resource name for the message. Example: if
    // inputLayout_ifscCode alone is missing, the earlier ten lookups pass, id is set to
    // R.id.inputLayout_ifscCode, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
