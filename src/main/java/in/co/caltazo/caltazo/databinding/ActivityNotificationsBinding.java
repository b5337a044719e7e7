/*
 * Binds activity_notifications: bind looks up the indicator include, the text views, the swipe
 * layout, the progress container, the list and the toolbar under the LinearLayout root, stopping
 * at the first missing id with a NullPointerException. The include is bound through
 * LayoutNewNotificationsIndicatorBinding.bind, so its inner row must also exist, and it is exposed
 * as a nested binding rather than a raw view.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

/**
 * Typed references to the views of activity_notifications, found once at bind time.
 */
public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included indicator layout, giving access to its inner row and its own
   * root.
   */
  @NonNull
  public final LayoutNewNotificationsIndicatorBinding newNotificationsIndicator;

  @NonNull
  public final TextView noNotifview;

  @NonNull
  public final SwipeRefreshLayout parentLayout;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerViewNotifications;

  @NonNull
  public final TextView textviewMarkAllReadLabel;

  @NonNull
  public final TextView textviewNewNotificationsLabel;

  @NonNull
  public final TextView textviewNoRecordsLabel;

  @NonNull
  public final Toolbar toolbarNotifications;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNewNotificationsIndicatorBinding newNotificationsIndicator,
      @NonNull TextView noNotifview, @NonNull SwipeRefreshLayout parentLayout,
      @NonNull FrameLayout progressContainer, @NonNull RecyclerView recyclerViewNotifications,
      @NonNull TextView textviewMarkAllReadLabel, @NonNull TextView textviewNewNotificationsLabel,
      @NonNull TextView textviewNoRecordsLabel, @NonNull Toolbar toolbarNotifications) {
    this.rootView = rootView;
    this.newNotificationsIndicator = newNotificationsIndicator;
    this.noNotifview = noNotifview;
    this.parentLayout = parentLayout;
    this.progressContainer = progressContainer;
    this.recyclerViewNotifications = recyclerViewNotifications;
    this.textviewMarkAllReadLabel = textviewMarkAllReadLabel;
    this.textviewNewNotificationsLabel = textviewNewNotificationsLabel;
    this.textviewNoRecordsLabel = textviewNoRecordsLabel;
    this.toolbarNotifications = toolbarNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root stays the layout's own view; the parent is used only for layout
    // params and an optional addView.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id naming
    // the view that was absent.
    missingId:
    {
      id = R.id.new_notifications_indicator;
      // Looked up as a plain View because its type is set by the included layout's root, which the
      // nested bind casts.
      View newNotificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (newNotificationsIndicator == null) {
        break missingId;
      }
      // This nested bind throws on its own if the include lacks ll_new_notifications_indicator,
      // before any later id here is checked, and its message names that inner id.
      LayoutNewNotificationsIndicatorBinding binding_newNotificationsIndicator =
          LayoutNewNotificationsIndicatorBinding.bind(newNotificationsIndicator);

      id = R.id.no_notifview;
      TextView noNotifview = ViewBindings.findChildViewById(rootView, id);
      if (noNotifview == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      // A SwipeRefreshLayout found below the root, not the root itself, so it is looked up by id
      // like the others.
      SwipeRefreshLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view_notifications;
      RecyclerView recyclerViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotifications == null) {
        break missingId;
      }

      id = R.id.textview_mark_all_read_label;
      TextView textviewMarkAllReadLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewMarkAllReadLabel == null) {
        break missingId;
      }

      id = R.id.textview_new_notifications_label;
      TextView textviewNewNotificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewNewNotificationsLabel == null) {
        break missingId;
      }

      id = R.id.textview_no_records_label;
      TextView textviewNoRecordsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoRecordsLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_notifications;
      Toolbar toolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotifications == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast fails if the layout's top view
      // is not a LinearLayout.
      return new ActivityNotificationsBinding((LinearLayout) rootView,
          binding_newNotificationsIndicator, noNotifview, parentLayout, progressContainer,
          recyclerViewNotifications, textviewMarkAllReadLabel, textviewNewNotificationsLabel,
          textviewNoRecordsLabel, toolbarNotifications);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
