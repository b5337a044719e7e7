/*
 * Binds a three-step layout: a ConstraintLayout root with a TextView label for each of three
 * steps, three included step-item layouts, and two ImageViews named link1 and link2. inflate
 * builds the tree and calls bind, which looks up every child in a fixed order. The three step
 * layouts are found as plain views, and each is turned at once into a nested
 * LayoutExploreStepItemBinding. Callers therefore reach the inner views of each step through
 * layoutStep1 to layoutStep3. The first view that cannot be found ends binding with an exception
 * naming its id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

public final class LayoutExploreGenericThreeStepComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelStep1;

  @NonNull
  public final TextView labelStep2;

  @NonNull
  public final TextView labelStep3;

  /**
   * A nested binding, not a view: bind builds it with LayoutExploreStepItemBinding.bind from the
   * view found under the layout_step_1 id; the other two step fields work the same way.
   */
  @NonNull
  public final LayoutExploreStepItemBinding layoutStep1;

  @NonNull
  public final LayoutExploreStepItemBinding layoutStep2;

  @NonNull
  public final LayoutExploreStepItemBinding layoutStep3;

  @NonNull
  public final ImageView link1;

  @NonNull
  public final ImageView link2;

  /**
   * Stores the arguments as given, with no lookups or null checks; only bind verifies the views
   * before calling this.
   */
  public LayoutExploreGenericThreeStepComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelStep1, @NonNull TextView labelStep2, @NonNull TextView labelStep3,
      @NonNull LayoutExploreStepItemBinding layoutStep1,
      @NonNull LayoutExploreStepItemBinding layoutStep2,
      @NonNull LayoutExploreStepItemBinding layoutStep3, @NonNull ImageView link1,
      @NonNull ImageView link2) {
    this.rootView = rootView;
    this.labelStep1 = labelStep1;
    this.labelStep2 = labelStep2;
    this.labelStep3 = labelStep3;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.link1 = link1;
    this.link2 = link2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreGenericThreeStepComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreGenericThreeStepComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_explore_generic_three_step_component, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreGenericThreeStepComponentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is the three labels, then the three step layouts, then the two links; the
    // first absent view ends the block, and id then holds that view's id for the message below.
    missingId: {
      id = R.id.label_step_1;
      TextView labelStep1 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep1 == null) {
        break missingId;
      }

      id = R.id.label_step_2;
      TextView labelStep2 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep2 == null) {
        break missingId;
      }

      id = R.id.label_step_3;
      TextView labelStep3 = ViewBindings.findChildViewById(rootView, id);
      if (labelStep3 == null) {
        break missingId;
      }

      id = R.id.layout_step_1;
      // Found as a plain View and wrapped on the next line, so the field ends up holding a
      // LayoutExploreStepItemBinding rather than this view.
      View layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }
      // Each wrap happens right after its own lookup, before the next id is checked, so anything
      // LayoutExploreStepItemBinding.bind throws for step 1 surfaces before steps 2 and 3 and the
      // links are looked up.
      LayoutExploreStepItemBinding binding_layoutStep1 = LayoutExploreStepItemBinding.bind(layoutStep1);

      id = R.id.layout_step_2;
      View layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }
      LayoutExploreStepItemBinding binding_layoutStep2 = LayoutExploreStepItemBinding.bind(layoutStep2);

      id = R.id.layout_step_3;
      View layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }
      LayoutExploreStepItemBinding binding_layoutStep3 = LayoutExploreStepItemBinding.bind(layoutStep3);

      id = R.id.link_1;
      ImageView link1 = ViewBindings.findChildViewById(rootView, id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link_2;
      ImageView link2 = ViewBindings.findChildViewById(rootView, id);
      if (link2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups and all three nested binds have succeeded; the cast
      // requires the root to be a ConstraintLayout.
      return new LayoutExploreGenericThreeStepComponentBinding((ConstraintLayout) rootView,
          labelStep1, labelStep2, labelStep3, binding_layoutStep1, binding_layoutStep2,
          binding_layoutStep3, link1, link2);
    }
    // Gives the resource name of whichever id failed last in the chain above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
