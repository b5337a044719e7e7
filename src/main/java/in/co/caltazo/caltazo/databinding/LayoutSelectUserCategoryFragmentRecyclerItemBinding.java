/*
 * Wraps one row of the user-category list layout, a FrameLayout root holding four named child
 * views. Both inflate overloads end in bind, which finds the children by ID in a fixed order. It
 * builds the binding only if every child is found; otherwise it throws, naming the first ID that
 * is missing.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutSelectUserCategoryFragmentRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView iconSelected;

  @NonNull
  public final LinearLayout layoutContent;

  public LayoutSelectUserCategoryFragmentRecyclerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryName,
      @NonNull ImageView iconSelected, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.iconSelected = iconSelected;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectUserCategoryFragmentRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectUserCategoryFragmentRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. The root is then added
    // by hand so bind receives the row root itself; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_select_user_category_fragment_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectUserCategoryFragmentRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break carries the missing ID out of the block. For
    // example, if category_icon and category_name exist but icon_selected does not, the third
    // check breaks with R.id.icon_selected.
    missingId: {
      id = R.id.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.icon_selected;
      ImageView iconSelected = ViewBindings.findChildViewById(rootView, id);
      if (iconSelected == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws a ClassCastException after all four
      // lookups succeeded.
      return new LayoutSelectUserCategoryFragmentRecyclerItemBinding((FrameLayout) rootView,
          categoryIcon, categoryName, iconSelected, layoutContent);
    }
    // Only reached through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
