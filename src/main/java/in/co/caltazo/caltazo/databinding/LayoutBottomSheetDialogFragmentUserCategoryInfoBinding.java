/*
 * Wraps the views of the layout_bottom_sheet_dialog_fragment_user_category_info layout in one
 * object with typed, final fields. Both inflate overloads inflate that layout and then call bind.
 * bind finds the three required children in order and throws at the first missing one, so a
 * returned object always has all of its views.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutBottomSheetDialogFragmentUserCategoryInfoBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is cast only at construction time in bind, after all the
   * child lookups have passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final TextView headerTitle;

  /**
   * Held as a plain View, so any view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View lineSeparator;

  public LayoutBottomSheetDialogFragmentUserCategoryInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull TextView headerTitle,
      @NonNull View lineSeparator) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.headerTitle = headerTitle;
    this.lineSeparator = lineSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetDialogFragmentUserCategoryInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetDialogFragmentUserCategoryInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from it without
    // adding the view; adding happens below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_dialog_fragment_user_category_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetDialogFragmentUserCategoryInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing child is found before the root cast, so a tree that is short a view fails with
      // NullPointerException even if its root is not a RelativeLayout.
      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only after
      // every child was found.
      return new LayoutBottomSheetDialogFragmentUserCategoryInfoBinding((RelativeLayout) rootView,
          categoriesRecyclerView, headerTitle, lineSeparator);
    }
    // id is the lookup that failed. With header_title absent, the message ends in id/header_title
    // and line_separator is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
