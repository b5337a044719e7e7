/*
 * Bundles the views of the layout_explore_askme_component layout under a ConstraintLayout root
 * into one object with typed, final fields. Both inflate overloads inflate the layout and hand the
 * result to bind, which finds four required children in a fixed order. bind throws with the name
 * of the first id it cannot find, so a returned object has every field non-null.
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
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreAskmeComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewQuestions;

  @NonNull
  public final TextView textButtonReply;

  /**
   * Both this field and textLabelHeader are typed as the project's ResizableDrawableTextView, so
   * each id must map to a view of that class.
   */
  @NonNull
  public final ResizableDrawableTextView textLabelActionSeeAll;

  @NonNull
  public final ResizableDrawableTextView textLabelHeader;

  public LayoutExploreAskmeComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewQuestions, @NonNull TextView textButtonReply,
      @NonNull ResizableDrawableTextView textLabelActionSeeAll,
      @NonNull ResizableDrawableTextView textLabelHeader) {
    this.rootView = rootView;
    this.recyclerViewQuestions = recyclerViewQuestions;
    this.textButtonReply = textButtonReply;
    this.textLabelActionSeeAll = textLabelActionSeeAll;
    this.textLabelHeader = textLabelHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAskmeComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root starts detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAskmeComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here; any parent given only supplies layout params, and adding happens
    // in the next step.
    View root = inflater.inflate(R.layout.layout_explore_askme_component, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAskmeComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // These four lookups run in order, and the first null ends the block with id pointing at
      // that child.
      id = R.id.recycler_view_questions;
      RecyclerView recyclerViewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuestions == null) {
        break missingId;
      }

      id = R.id.text_button_reply;
      TextView textButtonReply = ViewBindings.findChildViewById(rootView, id);
      if (textButtonReply == null) {
        break missingId;
      }

      id = R.id.text_label_action_see_all;
      // The typed assignment casts the result, so a plain TextView under this id throws
      // ClassCastException rather than the missing-view exception.
      ResizableDrawableTextView textLabelActionSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (textLabelActionSeeAll == null) {
        break missingId;
      }

      id = R.id.text_label_header;
      ResizableDrawableTextView textLabelHeader = ViewBindings.findChildViewById(rootView, id);
      if (textLabelHeader == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child was found, so a wrong root
      // type surfaces here.
      return new LayoutExploreAskmeComponentBinding((ConstraintLayout) rootView,
          recyclerViewQuestions, textButtonReply, textLabelActionSeeAll, textLabelHeader);
    }
    // For example, if text_button_reply is missing, recycler_view_questions passes, the second
    // lookup breaks, and the message ends in id/text_button_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
