/*
 * Binds one home tab item: a LinearLayout root holding a tab icon, a ConstraintLayout content
 * area, a title and a bottom-line view. inflate builds the tree from the layout resource and then
 * calls bind. bind checks for the four children in a fixed order. It returns a binding holding
 * them all, or throws a NullPointerException naming the first one not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreHomeTabItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageTabIcon;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TextView textTabTitle;

  /**
   * Held as a plain View, so bind accepts any view class under this id and callers get only View
   * methods on it.
   */
  @NonNull
  public final View viewTabBottomLine;

  /**
   * Stores the views as given, without lookups or null checks; bind is where their presence is
   * verified.
   */
  public LayoutExploreHomeTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageTabIcon, @NonNull ConstraintLayout layoutContent,
      @NonNull TextView textTabTitle, @NonNull View viewTabBottomLine) {
    this.rootView = rootView;
    this.imageTabIcon = imageTabIcon;
    this.layoutContent = layoutContent;
    this.textTabTitle = textTabTitle;
    this.viewTabBottomLine = viewTabBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_home_tab_item, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreHomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run icon, content area, title, then bottom line; the first null breaks out with
    // id still set, so only that first absent view is reported.
    missingId: {
      id = R.id.image_tab_icon;
      ImageView imageTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageTabIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // The result is assigned to ConstraintLayout, so a view under this id of another class
      // throws ClassCastException at this assignment.
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_tab_title;
      TextView textTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTabTitle == null) {
        break missingId;
      }

      id = R.id.view_tab_bottom_line;
      View viewTabBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTabBottomLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LayoutExploreHomeTabItemBinding((LinearLayout) rootView, imageTabIcon,
          layoutContent, textTabTitle, viewTabBottomLine);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
