/*
 * Wraps the explore profile-views component layout, whose root is a LinearLayout, and gives typed
 * access to ten child views found by ID plus the root itself. Inflation goes through the two
 * inflate overloads and always ends in bind. bind resolves each child in a fixed order and builds
 * the binding only if every lookup succeeds; otherwise it throws, naming the first ID it could not
 * find. The root is exposed twice: as rootView, which getRoot returns, and as layoutParent.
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

import com.github.mikephil.charting.charts.PieChart;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.avatargroupview.AvatarGroupView;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreProfileViewComponentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AvatarGroupView avatarGroupProfileViews;

  @NonNull
  public final ImageView imageIconNext;

  @NonNull
  public final TextView labelProfileViewDesc;

  @NonNull
  public final ResizableDrawableTextView labelProfileViews;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutLastWeekViews;

  /**
   * Holds the same object as rootView and is never looked up separately, so changes made through
   * either field affect the same view.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final TextView textCountProfileView;

  @NonNull
  public final TextView textLabelLastWeek;

  @NonNull
  public final PieChart viewsPieChart;

  /**
   * Assigns every view exactly as passed. The field order here matches the argument order used in
   * bind, and a swap between same-typed arguments, such as the TextViews, would bind the wrong
   * view without any error.
   */
  public LayoutExploreProfileViewComponentBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarGroupView avatarGroupProfileViews, @NonNull ImageView imageIconNext,
      @NonNull TextView labelProfileViewDesc,
      @NonNull ResizableDrawableTextView labelProfileViews, @NonNull LinearLayout layoutBody,
      @NonNull ConstraintLayout layoutLastWeekViews, @NonNull LinearLayout layoutParent,
      @NonNull View lineSeparator1, @NonNull TextView textCountProfileView,
      @NonNull TextView textLabelLastWeek, @NonNull PieChart viewsPieChart) {
    this.rootView = rootView;
    this.avatarGroupProfileViews = avatarGroupProfileViews;
    this.imageIconNext = imageIconNext;
    this.labelProfileViewDesc = labelProfileViewDesc;
    this.labelProfileViews = labelProfileViews;
    this.layoutBody = layoutBody;
    this.layoutLastWeekViews = layoutLastWeekViews;
    this.layoutParent = layoutParent;
    this.lineSeparator1 = lineSeparator1;
    this.textCountProfileView = textCountProfileView;
    this.textLabelLastWeek = textLabelLastWeek;
    this.viewsPieChart = viewsPieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreProfileViewComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreProfileViewComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes the layout params; the root is added
    // afterwards so bind gets the layout's root rather than the parent. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_profile_view_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreProfileViewComponentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is rewritten before every lookup, so after a break it holds the first missing ID. For
    // example, if label_profile_views is absent, the checks for avatar_group_profile_views through
    // label_profile_view_desc pass and the fourth breaks with that ID.
    missingId: {
      id = R.id.avatar_group_profile_views;
      AvatarGroupView avatarGroupProfileViews = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroupProfileViews == null) {
        break missingId;
      }

      id = R.id.image_icon_next;
      ImageView imageIconNext = ViewBindings.findChildViewById(rootView, id);
      if (imageIconNext == null) {
        break missingId;
      }

      id = R.id.label_profile_view_desc;
      TextView labelProfileViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (labelProfileViewDesc == null) {
        break missingId;
      }

      id = R.id.label_profile_views;
      ResizableDrawableTextView labelProfileViews = ViewBindings.findChildViewById(rootView, id);
      if (labelProfileViews == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_last_week_views;
      ConstraintLayout layoutLastWeekViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastWeekViews == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it can never be missing and id is
      // left unchanged here. The cast fails with a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.line_separator_1;
      View lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.text_count_profile_view;
      TextView textCountProfileView = ViewBindings.findChildViewById(rootView, id);
      if (textCountProfileView == null) {
        break missingId;
      }

      id = R.id.text_label_last_week;
      TextView textLabelLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (textLabelLastWeek == null) {
        break missingId;
      }

      id = R.id.viewsPieChart;
      PieChart viewsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (viewsPieChart == null) {
        break missingId;
      }

      // Runs only after all ten lookups returned non-null views. The root is cast again for the
      // rootView argument, so rootView and layoutParent receive the same object.
      return new LayoutExploreProfileViewComponentBinding((LinearLayout) rootView,
          avatarGroupProfileViews, imageIconNext, labelProfileViewDesc, labelProfileViews,
          layoutBody, layoutLastWeekViews, layoutParent, lineSeparator1, textCountProfileView,
          textLabelLastWeek, viewsPieChart);
    }
    // Only reachable by a break. getResourceName turns the stored numeric ID into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
