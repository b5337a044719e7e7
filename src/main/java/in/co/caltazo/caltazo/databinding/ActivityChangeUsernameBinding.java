/*
 * Binds the four required views of the activity_change_username layout, whose root is a
 * ScrollView, to final fields. Instances come from inflate, which inflates the layout unattached
 * and then calls bind, or from bind on an existing tree; bind stops at the first id it cannot find
 * and throws a NullPointerException naming it.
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

public final class ActivityChangeUsernameBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextInputEditText editTextUsername;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView txtContactSupport;

  /**
   * Assigns the arguments without checks; only bind ensures they all came from the same tree.
   */
  public ActivityChangeUsernameBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText editTextUsername, @NonNull TextInputLayout inputLayoutUsername,
      @NonNull MaterialButton submit, @NonNull TextView txtContactSupport) {
    this.rootView = rootView;
    this.editTextUsername = editTextUsername;
    this.inputLayoutUsername = inputLayoutUsername;
    this.submit = submit;
    this.txtContactSupport = txtContactSupport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the ScrollView itself, which bind needs for its cast;
    // attaching is done afterward by addView when requested.
    View root = inflater.inflate(R.layout.activity_change_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUsernameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The edit text is checked before its inputLayout_username container, so when both are
      // absent the error names editText_username.
      id = R.id.editText_username;
      TextInputEditText editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.inputLayout_username;
      TextInputLayout inputLayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txt_contactSupport;
      TextView txtContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtContactSupport == null) {
        break missingId;
      }

      // Casting to ScrollView requires the layout root to be one; findChildViewById searches
      // beneath it, so the ScrollView's nested content is still found.
      return new ActivityChangeUsernameBinding((ScrollView) rootView, editTextUsername,
          inputLayoutUsername, submit, txtContactSupport);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
