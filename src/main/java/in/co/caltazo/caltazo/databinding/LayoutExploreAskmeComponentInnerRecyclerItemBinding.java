/*
 * Holds typed references to the views of one list item layout that shows an author picture, name
 * and category line, a posted-on text, an answer count, a dashed separator and a question in a
 * SocialTextView. Callers get an instance from either inflate overload, which inflates
 * R.layout.layout_explore_askme_component_inner_recycler_item and hands the root to bind, or by
 * calling bind on a view that already holds that layout. bind looks up seven child ids in a fixed
 * order and either returns a binding holding all of them or throws, so a binding never exists with
 * a field unset.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

/**
 * All fields are final and set only in the constructor, so a binding stays tied to the views it
 * was built from; to point at another inflated layout, call bind again on that layout's root.
 */
@SuppressWarnings("unused")
public final class LayoutExploreAskmeComponentInnerRecyclerItemBinding implements ViewBinding {
  /**
   * Top view of the layout, which bind casts to ConstraintLayout; getRoot returns it so callers
   * can add it to a parent themselves.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View hrSeparatorDashed;

  @NonNull
  public final ShapeableImageView imageAuthorProfilePic;

  @NonNull
  public final TextView textAnswerCount;

  @NonNull
  public final TextView textAuthorName;

  @NonNull
  public final TextView textAuthorSportOrCategory;

  @NonNull
  public final TextView textPostedOn;

  @NonNull
  public final SocialTextView textQuestion;

  public LayoutExploreAskmeComponentInnerRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hrSeparatorDashed, @NonNull ShapeableImageView imageAuthorProfilePic,
      @NonNull TextView textAnswerCount, @NonNull TextView textAuthorName,
      @NonNull TextView textAuthorSportOrCategory, @NonNull TextView textPostedOn,
      @NonNull SocialTextView textQuestion) {
    this.rootView = rootView;
    this.hrSeparatorDashed = hrSeparatorDashed;
    this.imageAuthorProfilePic = imageAuthorProfilePic;
    this.textAnswerCount = textAnswerCount;
    this.textAuthorName = textAuthorName;
    this.textAuthorSportOrCategory = textAuthorSportOrCategory;
    this.textPostedOn = textPostedOn;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreAskmeComponentInnerRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreAskmeComponentInnerRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root's layout attributes
    // resolve against it, and attaching happens below. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_explore_askme_component_inner_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreAskmeComponentInnerRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Reaching the return means all seven lookups succeeded. Example: if text_author_name is
    // absent, the first three lookups pass, id holds R.id.text_author_name at the break, and the
    // thrown message names that id.
    missingId: {
      id = R.id.hr_separator_dashed;
      View hrSeparatorDashed = ViewBindings.findChildViewById(rootView, id);
      if (hrSeparatorDashed == null) {
        break missingId;
      }

      id = R.id.image_author_profile_pic;
      ShapeableImageView imageAuthorProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageAuthorProfilePic == null) {
        break missingId;
      }

      id = R.id.text_answer_count;
      TextView textAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (textAnswerCount == null) {
        break missingId;
      }

      id = R.id.text_author_name;
      TextView textAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (textAuthorName == null) {
        break missingId;
      }

      id = R.id.text_author_sport_or_category;
      TextView textAuthorSportOrCategory = ViewBindings.findChildViewById(rootView, id);
      if (textAuthorSportOrCategory == null) {
        break missingId;
      }

      id = R.id.text_posted_on;
      TextView textPostedOn = ViewBindings.findChildViewById(rootView, id);
      if (textPostedOn == null) {
        break missingId;
      }

      id = R.id.text_question;
      SocialTextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new LayoutExploreAskmeComponentInnerRecyclerItemBinding((ConstraintLayout) rootView,
          hrSeparatorDashed, imageAuthorProfilePic, textAnswerCount, textAuthorName,
          textAuthorSportOrCategory, textPostedOn, textQuestion);
    }
    // getResourceName turns the numeric id into its full package, type and entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
