/*
 * Wraps the profile update dialog layout in typed fields. inflate builds the view tree from the
 * layout resource, then bind finds the toolbar and five text inputs, each with its wrapping
 * layout, by resource ID. bind passes all of them to the constructor. The root is cast to
 * CoordinatorLayout, so the layout's top view must be one. If any child is absent, bind throws a
 * NullPointerException that names the missing ID. A binding object therefore holds every view or
 * is never created.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

public final class ProfileUpdateDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText editTextBio;

  @NonNull
  public final TextInputEditText editTextCity;

  @NonNull
  public final TextInputEditText editTextDob;

  @NonNull
  public final TextInputEditText editTextFullName;

  @NonNull
  public final TextInputEditText editTextGender;

  @NonNull
  public final TextInputLayout inputLayoutBio;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutDob;

  @NonNull
  public final TextInputLayout inputLayoutFullName;

  @NonNull
  public final TextInputLayout inputLayoutGender;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the references as given, with no checks. Callers normally arrive through bind, which
   * has already found each argument inside the same view tree whose root is passed here.
   */
  public ProfileUpdateDialogFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText editTextBio, @NonNull TextInputEditText editTextCity,
      @NonNull TextInputEditText editTextDob, @NonNull TextInputEditText editTextFullName,
      @NonNull TextInputEditText editTextGender, @NonNull TextInputLayout inputLayoutBio,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutDob,
      @NonNull TextInputLayout inputLayoutFullName, @NonNull TextInputLayout inputLayoutGender,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.editTextBio = editTextBio;
    this.editTextCity = editTextCity;
    this.editTextDob = editTextDob;
    this.editTextFullName = editTextFullName;
    this.editTextGender = editTextGender;
    this.inputLayoutBio = inputLayoutBio;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutDob = inputLayoutDob;
    this.inputLayoutFullName = inputLayoutFullName;
    this.inputLayoutGender = inputLayoutGender;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileUpdateDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while holding attachment back lets the inflater build layout params for that
    // parent. The view is added by addView only when requested. With attachToParent true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.profile_update_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileUpdateDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; "id" holds the one that went missing.
    int id;
    // Each lookup sets id before searching, so a null result breaks out with id naming that view.
    // For example, if editText_city is absent, the block exits with id equal to R.id.editText_city
    // and the later lookups never run. Reaching the return means all eleven children were found.
    missingId: {
      id = R.id.editText_bio;
      TextInputEditText editTextBio = ViewBindings.findChildViewById(rootView, id);
      if (editTextBio == null) {
        break missingId;
      }

      id = R.id.editText_city;
      TextInputEditText editTextCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextCity == null) {
        break missingId;
      }

      id = R.id.editText_dob;
      TextInputEditText editTextDob = ViewBindings.findChildViewById(rootView, id);
      if (editTextDob == null) {
        break missingId;
      }

      id = R.id.editText_fullName;
      TextInputEditText editTextFullName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFullName == null) {
        break missingId;
      }

      id = R.id.editText_gender;
      TextInputEditText editTextGender = ViewBindings.findChildViewById(rootView, id);
      if (editTextGender == null) {
        break missingId;
      }

      id = R.id.inputLayout_bio;
      TextInputLayout inputLayoutBio = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBio == null) {
        break missingId;
      }

      id = R.id.inputLayout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.inputLayout_dob;
      TextInputLayout inputLayoutDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDob == null) {
        break missingId;
      }

      id = R.id.inputLayout_fullName;
      TextInputLayout inputLayoutFullName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFullName == null) {
        break missingId;
      }

      id = R.id.inputLayout_gender;
      TextInputLayout inputLayoutGender = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGender == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a CoordinatorLayout.
      return new ProfileUpdateDialogFragmentBinding((CoordinatorLayout) rootView, editTextBio,
          editTextCity, editTextDob, editTextFullName, editTextGender, inputLayoutBio,
          inputLayoutCity, inputLayoutDob, inputLayoutFullName, inputLayoutGender, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
