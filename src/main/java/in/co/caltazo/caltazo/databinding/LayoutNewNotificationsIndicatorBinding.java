/*
 * Binds layout_new_notifications_indicator, whose root is a HorizontalScrollView holding one
 * LinearLayout row. ActivityNotificationsBinding.bind calls bind on the included view, so a
 * missing row makes that outer binding fail too.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

/**
 * Typed references to the views of layout_new_notifications_indicator: a scrolling row that holds
 * the new-notification indicators.
 */
public final class LayoutNewNotificationsIndicatorBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as HorizontalScrollView.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout llNewNotificationsIndicator;

  /**
   * Private, so bind is the only constructor path and the row is never null.
   */
  private LayoutNewNotificationsIndicatorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llNewNotificationsIndicator) {
    this.rootView = rootView;
    this.llNewNotificationsIndicator = llNewNotificationsIndicator;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewNotificationsIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewNotificationsIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; root remains the scroll view that bind expects.
    View root = inflater.inflate(R.layout.layout_new_notifications_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewNotificationsIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.ll_new_notifications_indicator;
      // The row is a descendant, so findChildViewById can find it; the root itself is never
      // matched.
      LinearLayout llNewNotificationsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNewNotificationsIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a HorizontalScrollView.
      return new LayoutNewNotificationsIndicatorBinding((HorizontalScrollView) rootView,
          llNewNotificationsIndicator);
    }
    // id can only be ll_new_notifications_indicator at this point, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
