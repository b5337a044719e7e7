/*
 * Binds the moderation list header layout, a title view and two separator views under a
 * ConstraintLayout root. inflate builds the tree from
 * R.layout.layout_campaign_participation_moderation_header_recycler_item and calls bind. bind
 * looks up header_title, separator_0 and separator_1 in that order and throws a
 * NullPointerException naming the first one missing.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutCampaignParticipationModerationHeaderRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be the app's ResizableDrawableTextView, because a view of another class under
   * header_title fails in bind with ClassCastException.
   */
  @NonNull
  public final ResizableDrawableTextView headerTitle;

  @NonNull
  public final View separator0;

  @NonNull
  public final View separator1;

  public LayoutCampaignParticipationModerationHeaderRecyclerItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull ResizableDrawableTextView headerTitle,
      @NonNull View separator0, @NonNull View separator1) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.separator0 = separator0;
    this.separator1 = separator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCampaignParticipationModerationHeaderRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCampaignParticipationModerationHeaderRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call below, and the root is
    // attached only after inflation finishes.
    View root = inflater.inflate(R.layout.layout_campaign_participation_moderation_header_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCampaignParticipationModerationHeaderRecyclerItemBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_title;
      ResizableDrawableTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.separator_0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a non-ConstraintLayout
      // root throws ClassCastException at this point.
      return new LayoutCampaignParticipationModerationHeaderRecyclerItemBinding(
          (ConstraintLayout) rootView, headerTitle, separator0, separator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
