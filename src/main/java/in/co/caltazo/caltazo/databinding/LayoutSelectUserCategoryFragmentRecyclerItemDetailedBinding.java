/*
 * Wraps the detailed variant of the user-category list row, with a LinearLayout root and three
 * named child views. Both inflate overloads end in bind, which resolves the description, name and
 * icon by ID in that order. The binding is built only when all three are found; otherwise bind
 * throws with the first missing view's resource name.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView iconUserCategory;

  public LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding(
      @NonNull LinearLayout rootView, @NonNull TextView categoryDescription,
      @NonNull TextView categoryName, @NonNull ImageView iconUserCategory) {
    this.rootView = rootView;
    this.categoryDescription = categoryDescription;
    this.categoryName = categoryName;
    this.iconUserCategory = iconUserCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so the parent only shapes layout params
    // and bind always receives the row root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_user_category_fragment_recycler_item_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding bind(
      @NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it holding the missing ID. For example,
    // a row without icon_user_category passes the first two checks and breaks with that ID.
    missingId: {
      id = R.id.category_description;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.icon_user_category;
      ImageView iconUserCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconUserCategory == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout fails the
      // cast with a ClassCastException.
      return new LayoutSelectUserCategoryFragmentRecyclerItemDetailedBinding(
          (LinearLayout) rootView, categoryDescription, categoryName, iconUserCategory);
    }
    // Turns the ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
