/*
 * Binds the profile suggestion explore component: a ConstraintLayout root with two decor views, a
 * RecyclerView and two TextViews found beneath it. bind looks the children up in a fixed order and
 * throws a NullPointerException naming the first absent ID. parentLayout is not looked up but is
 * the root itself, so parentLayout and rootView refer to the same object.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreProfileSuggestionComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View lineDecor1;

  @NonNull
  public final View lineDecor2;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerProfiles;

  @NonNull
  public final TextView textLabelSeeAll;

  @NonNull
  public final TextView textProfileSuggestionType;

  public LayoutExploreProfileSuggestionComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineDecor1, @NonNull View lineDecor2, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView recyclerProfiles, @NonNull TextView textLabelSeeAll,
      @NonNull TextView textProfileSuggestionType) {
    this.rootView = rootView;
    this.lineDecor1 = lineDecor1;
    this.lineDecor2 = lineDecor2;
    this.parentLayout = parentLayout;
    this.recyclerProfiles = recyclerProfiles;
    this.textLabelSeeAll = textLabelSeeAll;
    this.textProfileSuggestionType = textProfileSuggestionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreProfileSuggestionComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreProfileSuggestionComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; false keeps the ConstraintLayout as the returned view,
    // and the manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_profile_suggestion_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreProfileSuggestionComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first absent view; if
    // line_decor_2 and recycler_profiles are both absent, only line_decor_2 is reported.
    missingId: {
      id = R.id.line_decor_1;
      View lineDecor1 = ViewBindings.findChildViewById(rootView, id);
      if (lineDecor1 == null) {
        break missingId;
      }

      id = R.id.line_decor_2;
      View lineDecor2 = ViewBindings.findChildViewById(rootView, id);
      if (lineDecor2 == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own view is taken by
      // casting; this throws ClassCastException before the remaining lookups if the root is not a
      // ConstraintLayout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.recycler_profiles;
      RecyclerView recyclerProfiles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProfiles == null) {
        break missingId;
      }

      id = R.id.text_label_see_all;
      TextView textLabelSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textLabelSeeAll == null) {
        break missingId;
      }

      id = R.id.text_profile_suggestion_type;
      TextView textProfileSuggestionType = ViewBindings.findChildViewById(rootView, id);
      if (textProfileSuggestionType == null) {
        break missingId;
      }

      return new LayoutExploreProfileSuggestionComponentBinding((ConstraintLayout) rootView,
          lineDecor1, lineDecor2, parentLayout, recyclerProfiles, textLabelSeeAll,
          textProfileSuggestionType);
    }
    // The numeric ID becomes a "package:id/name" string, so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
