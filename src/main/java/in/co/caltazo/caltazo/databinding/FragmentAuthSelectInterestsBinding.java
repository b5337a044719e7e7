/*
 * Wraps the fragment_auth_select_interests layout in an object with typed, non-null references to
 * its ScrollView root, a submit TextView, a Material ChipGroup and a label. inflate builds the
 * view tree, attaches it to a parent only on request, and hands the root to bind. bind checks the
 * three children in order and throws on the first one it cannot find, so an instance exists only
 * when all three are present.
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

import com.google.android.material.chip.ChipGroup;

import in.co.caltazo.caltazo.R;

/**
 * Holds no state beyond the four final view references set by the constructor.
 */
public final class FragmentAuthSelectInterestsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final ChipGroup sportsChipGroup;

  @NonNull
  public final TextView textViewSelectCategoryLabel;

  public FragmentAuthSelectInterestsBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull ChipGroup sportsChipGroup,
      @NonNull TextView textViewSelectCategoryLabel) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.sportsChipGroup = sportsChipGroup;
    this.textViewSelectCategoryLabel = textViewSelectCategoryLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSelectInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSelectInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the call returns the ScrollView root itself;
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_auth_select_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSelectInterestsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id set to that view's id. For example, a missing
    // sports_chip_group leaves id as R.id.sports_chip_group, and textView_selectCategoryLabel is
    // never looked up.
    missingId: {
      id = R.id.button_submit;
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.sports_chip_group;
      ChipGroup sportsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sportsChipGroup == null) {
        break missingId;
      }

      id = R.id.textView_selectCategoryLabel;
      TextView textViewSelectCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectCategoryLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentAuthSelectInterestsBinding((ScrollView) rootView, buttonSubmit,
          sportsChipGroup, textViewSelectCategoryLabel);
    }
    // The resource name, in package:type/entry form, goes into the exception message in place of
    // the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
