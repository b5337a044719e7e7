/*
 * Binds the user profile status component's views to typed fields. bind resolves three required
 * children by id in a fixed order. One of them is a container that is wrapped in its own
 * LayoutExploreGenericThreeStepComponentBinding, so callers reach its children through that nested
 * binding rather than through fields here. The first absent id ends the search and is reported by
 * its resource name.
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

public final class LayoutExploreUserProfileStatusComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageActionRemove;

  @NonNull
  public final LayoutExploreGenericThreeStepComponentBinding layoutThreeStepProcedure;

  @NonNull
  public final TextView textLabelHeader;

  public LayoutExploreUserProfileStatusComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageActionRemove,
      @NonNull LayoutExploreGenericThreeStepComponentBinding layoutThreeStepProcedure,
      @NonNull TextView textLabelHeader) {
    this.rootView = rootView;
    this.imageActionRemove = imageActionRemove;
    this.layoutThreeStepProcedure = layoutThreeStepProcedure;
    this.textLabelHeader = textLabelHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreUserProfileStatusComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreUserProfileStatusComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, so bind receives the component itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_explore_user_profile_status_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreUserProfileStatusComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_action_remove;
      ImageView imageActionRemove = ViewBindings.findChildViewById(rootView, id);
      if (imageActionRemove == null) {
        break missingId;
      }

      id = R.id.layout_three_step_procedure;
      // Held as a plain View because only its presence is checked here, before it is handed to the
      // nested binding's bind.
      View layoutThreeStepProcedure = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreeStepProcedure == null) {
        break missingId;
      }
      // This call sits outside the null checks, so anything it throws reaches the caller directly
      // instead of producing the missing-id message below. It also runs before text_label_header
      // is checked.
      LayoutExploreGenericThreeStepComponentBinding binding_layoutThreeStepProcedure = LayoutExploreGenericThreeStepComponentBinding.bind(layoutThreeStepProcedure);

      id = R.id.text_label_header;
      TextView textLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (textLabelHeader == null) {
        break missingId;
      }

      return new LayoutExploreUserProfileStatusComponentBinding((ConstraintLayout) rootView,
          imageActionRemove, binding_layoutThreeStepProcedure, textLabelHeader);
    }
    // For example, if image_action_remove and layout_three_step_procedure are found but
    // text_label_header is not, id still holds R.id.text_label_header. The message then names that
    // id in the resources' package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
