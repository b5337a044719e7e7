/*
 * Binds the fragment_authv2_select_user_category layout to typed fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up five required child
 * views by id, in a fixed order, and throws on the first one that is absent. One child is an
 * included layout: bind builds that layout's own binding from the found view and stores it in
 * place of a plain View. Once constructed, every field is final and refers to a view in that one
 * tree.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class FragmentAuthv2SelectUserCategoryBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonSubmit;

  @NonNull
  public final TextView contactSupportLabel;

  @NonNull
  public final ImageView iconCategoryInfo;

  /**
   * Wraps the included row layout as its own binding, so its inner views are reached through this
   * object instead of by more id lookups on the root.
   */
  @NonNull
  public final LayoutSelectUserCategoryFragmentRecyclerItemBinding layoutSelectedCategory;

  @NonNull
  public final RecyclerView userCategoryRecyclerView;

  /**
   * Stores the references as given, with no checks. Only bind guarantees that none of them is
   * null.
   */
  public FragmentAuthv2SelectUserCategoryBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonSubmit, @NonNull TextView contactSupportLabel,
      @NonNull ImageView iconCategoryInfo,
      @NonNull LayoutSelectUserCategoryFragmentRecyclerItemBinding layoutSelectedCategory,
      @NonNull RecyclerView userCategoryRecyclerView) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.contactSupportLabel = contactSupportLabel;
    this.iconCategoryInfo = iconCategoryInfo;
    this.layoutSelectedCategory = layoutSelectedCategory;
    this.userCategoryRecyclerView = userCategoryRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the ViewBinding return type to ScrollView, so callers get the layout's top view
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentAuthv2SelectUserCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthv2SelectUserCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, but the parent still supplies layout params
    // for the root. The attach is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_authv2_select_user_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthv2SelectUserCategoryBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before it runs. After a break, id therefore still holds the id of the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.button_submit;
      // Searches the root's descendants for this id. A null result means the layout has no such
      // view.
      TextView buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.contact_support_label;
      TextView contactSupportLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportLabel == null) {
        break missingId;
      }

      id = R.id.icon_category_info;
      ImageView iconCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconCategoryInfo == null) {
        break missingId;
      }

      id = R.id.layout_selected_category;
      View layoutSelectedCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedCategory == null) {
        break missingId;
      }
      // If the included layout lacks its own required views, this nested bind throws before the
      // recycler view below is checked.
      LayoutSelectUserCategoryFragmentRecyclerItemBinding binding_layoutSelectedCategory = LayoutSelectUserCategoryFragmentRecyclerItemBinding.bind(layoutSelectedCategory);

      id = R.id.user_category_recycler_view;
      RecyclerView userCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userCategoryRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, for example when bind
      // is handed the root of another layout.
      return new FragmentAuthv2SelectUserCategoryBinding((ScrollView) rootView, buttonSubmit,
          contactSupportLabel, iconCategoryInfo, binding_layoutSelectedCategory,
          userCategoryRecyclerView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, so the message ends in something like id/button_submit and says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
