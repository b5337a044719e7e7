/*
 * Inflates the dialog_create_or_edit_kyc layout, rooted at a ScrollView, and holds typed
 * references to a MaterialButton plus five TextInputEditText and five TextInputLayout views.
 * inflate builds the view tree and passes it to bind. bind finds all eleven children by ID, in the
 * order the constructor takes them, and constructs the binding only when every lookup succeeds.
 * Any missing child ends the lookup early with an exception naming that child's ID, so callers
 * never receive a binding with null fields. Each field is final, so one binding always refers to
 * the same tree.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class DialogCreateOrEditKycBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonSubmit;

  @NonNull
  public final TextInputEditText editTextDobOnDocument;

  @NonNull
  public final TextInputEditText editTextDocumentFile;

  @NonNull
  public final TextInputEditText editTextDocumentId;

  @NonNull
  public final TextInputEditText editTextDocumentType;

  @NonNull
  public final TextInputEditText editTextNameOnDocument;

  @NonNull
  public final TextInputLayout inputLayoutDobOnDocument;

  @NonNull
  public final TextInputLayout inputLayoutDocumentFile;

  @NonNull
  public final TextInputLayout inputLayoutDocumentId;

  @NonNull
  public final TextInputLayout inputLayoutDocumentType;

  @NonNull
  public final TextInputLayout inputLayoutNameOnDocument;

  /**
   * The eleven child arguments follow the field order; the constructor stores them as given and
   * performs no lookup or null check of its own.
   */
  public DialogCreateOrEditKycBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonSubmit, @NonNull TextInputEditText editTextDobOnDocument,
      @NonNull TextInputEditText editTextDocumentFile,
      @NonNull TextInputEditText editTextDocumentId,
      @NonNull TextInputEditText editTextDocumentType,
      @NonNull TextInputEditText editTextNameOnDocument,
      @NonNull TextInputLayout inputLayoutDobOnDocument,
      @NonNull TextInputLayout inputLayoutDocumentFile,
      @NonNull TextInputLayout inputLayoutDocumentId,
      @NonNull TextInputLayout inputLayoutDocumentType,
      @NonNull TextInputLayout inputLayoutNameOnDocument) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextDobOnDocument = editTextDobOnDocument;
    this.editTextDocumentFile = editTextDocumentFile;
    this.editTextDocumentId = editTextDocumentId;
    this.editTextDocumentType = editTextDocumentType;
    this.editTextNameOnDocument = editTextNameOnDocument;
    this.inputLayoutDobOnDocument = inputLayoutDobOnDocument;
    this.inputLayoutDocumentFile = inputLayoutDocumentFile;
    this.inputLayoutDocumentId = inputLayoutDocumentId;
    this.inputLayoutDocumentType = inputLayoutDocumentType;
    this.inputLayoutNameOnDocument = inputLayoutNameOnDocument;
  }

  /**
   * Returns the ScrollView that wraps the whole layout, the view to hand to a dialog as its
   * content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrEditKycBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrEditKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while still returning the root itself instead of the parent.
    View root = inflater.inflate(R.layout.dialog_create_or_edit_kyc, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it; when
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrEditKycBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups go button first, then the five edit texts, then the five input layouts, and id
    // always holds the ID of the lookup in progress; if only inputLayout_documentId were missing,
    // eight lookups would succeed and the message would name that ID.
    missingId: {
      id = R.id.button_submit;
      MaterialButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }
      id = R.id.editText_dobOnDocument;
      TextInputEditText editTextDobOnDocument = ViewBindings.findChildViewById(rootView, id);
      if (editTextDobOnDocument == null) {
        break missingId;
      }
      id = R.id.editText_documentFile;
      TextInputEditText editTextDocumentFile = ViewBindings.findChildViewById(rootView, id);
      if (editTextDocumentFile == null) {
        break missingId;
      }
      id = R.id.editText_documentId;
      TextInputEditText editTextDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (editTextDocumentId == null) {
        break missingId;
      }
      id = R.id.editText_documentType;
      TextInputEditText editTextDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (editTextDocumentType == null) {
        break missingId;
      }
      id = R.id.editText_nameOnDocument;
      TextInputEditText editTextNameOnDocument = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameOnDocument == null) {
        break missingId;
      }
      // Each input layout is found by its own ID, independently of the edit texts looked up above,
      // so both kinds of view must be present in the tree.
      id = R.id.inputLayout_dobOnDocument;
      TextInputLayout inputLayoutDobOnDocument = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDobOnDocument == null) {
        break missingId;
      }
      id = R.id.inputLayout_documentFile;
      TextInputLayout inputLayoutDocumentFile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDocumentFile == null) {
        break missingId;
      }
      id = R.id.inputLayout_documentId;
      TextInputLayout inputLayoutDocumentId = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDocumentId == null) {
        break missingId;
      }
      id = R.id.inputLayout_documentType;
      TextInputLayout inputLayoutDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDocumentType == null) {
        break missingId;
      }
      id = R.id.inputLayout_nameOnDocument;
      TextInputLayout inputLayoutNameOnDocument = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNameOnDocument == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a ScrollView; another root type fails here with
      // ClassCastException.
      return new DialogCreateOrEditKycBinding((ScrollView) rootView, buttonSubmit,
          editTextDobOnDocument, editTextDocumentFile, editTextDocumentId, editTextDocumentType,
          editTextNameOnDocument, inputLayoutDobOnDocument, inputLayoutDocumentFile,
          inputLayoutDocumentId, inputLayoutDocumentType, inputLayoutNameOnDocument);
    }
    // Reached only by a break, with id still set to the failed lookup's value; getResourceName
    // converts it to a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
