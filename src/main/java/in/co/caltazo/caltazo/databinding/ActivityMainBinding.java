/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding two included sub-layouts.
 * bind finds each included layout's root view by id and passes it to that sub-layout's own binding
 * class. The result nests those bindings as fields, beside the root stored twice as rootView and
 * drawerLayout.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class ActivityMainBinding implements ViewBinding {
  public final DrawerLayout rootView;

  /**
   * A nested binding, not a single view; its own fields reach the views inside the included
   * layout.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutDrawerMenuBinding layoutDrawerMenu;

  public ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutDrawerMenuBinding layoutDrawerMenu) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.layoutDrawerMenu = layoutDrawerMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The view found by id is passed to the nested bind, so it serves as the root for that
      // binding's own lookups.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // The root itself, cast without any lookup; a root of another type throws ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_drawer_menu;
      View layoutDrawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerMenu == null) {
        break missingId;
      }
      LayoutDrawerMenuBinding binding_layoutDrawerMenu = LayoutDrawerMenuBinding.bind(layoutDrawerMenu);

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          binding_layoutDrawerMenu);
    }
    // If app_bar_main is absent, the break comes before layout_drawer_menu is searched, so only
    // R.id.app_bar_main is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
