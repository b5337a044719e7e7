/*
 * Holds typed references to the views of the drawer menu layout. Both inflate overloads build the
 * view tree from R.layout.layout_drawer_menu and hand it to bind. Callers that already have an
 * inflated view can call bind directly. bind looks up every required child by id and builds the
 * immutable holder only when all of them are found, so a layout missing a view fails when the
 * binding is created rather than later when a field is read. The root must be a LinearLayout,
 * because bind casts it for two fields.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutDrawerMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in layoutDrawerMenuParent.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView drawerUserProfilePic;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so this field and
   * rootView always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDrawerMenuParent;

  @NonNull
  public final ConstraintLayout layoutNavigationHeader;

  @NonNull
  public final ListView listViewNavigationMenu;

  @NonNull
  public final TextView textViewUserEmail;

  @NonNull
  public final TextView textViewUserName;

  public LayoutDrawerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView drawerUserProfilePic,
      @NonNull LinearLayout layoutDrawerMenuParent,
      @NonNull ConstraintLayout layoutNavigationHeader, @NonNull ListView listViewNavigationMenu,
      @NonNull TextView textViewUserEmail, @NonNull TextView textViewUserName) {
    this.rootView = rootView;
    this.drawerUserProfilePic = drawerUserProfilePic;
    this.layoutDrawerMenuParent = layoutDrawerMenuParent;
    this.layoutNavigationHeader = layoutNavigationHeader;
    this.listViewNavigationMenu = listViewNavigationMenu;
    this.textViewUserEmail = textViewUserEmail;
    this.textViewUserName = textViewUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Attaching
    // happens below through addView, so bind receives the inflated root and not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_drawer_menu, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource id.
    int id;
    // The lookups run in a fixed order, and id always holds the id being tried, so the exception
    // names the first missing view. For example, if both textView_userEmail and textView_userName
    // are absent, only textView_userEmail is reported.
    missingId: {
      id = R.id.drawer_userProfilePic;
      ShapeableImageView drawerUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (drawerUserProfilePic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      LinearLayout layoutDrawerMenuParent = (LinearLayout) rootView;

      id = R.id.layout_navigationHeader;
      ConstraintLayout layoutNavigationHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNavigationHeader == null) {
        break missingId;
      }

      id = R.id.listView_navigationMenu;
      ListView listViewNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewNavigationMenu == null) {
        break missingId;
      }

      id = R.id.textView_userEmail;
      TextView textViewUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserEmail == null) {
        break missingId;
      }

      id = R.id.textView_userName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      return new LayoutDrawerMenuBinding((LinearLayout) rootView, drawerUserProfilePic,
          layoutDrawerMenuParent, layoutNavigationHeader, listViewNavigationMenu, textViewUserEmail,
          textViewUserName);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
