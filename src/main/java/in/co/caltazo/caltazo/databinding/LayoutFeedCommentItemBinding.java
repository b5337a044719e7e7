/*
 * Binds a feed comment row to typed fields. inflate expands the layout and passes its root to
 * bind, which looks up fourteen required children in a fixed order. Each found view is assigned to
 * the widget type its field declares, including the app's ResizableDrawableTextView and
 * SocialTextView widgets. A binding is returned only when every lookup succeeds. The first absent
 * id ends the search and is reported by resource name, so a row is never half-bound.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

/**
 * Holds view references only, and no field is reassigned after construction. When built through
 * bind, every field is non-null, because bind returns only after all lookups succeed.
 */
public final class LayoutFeedCommentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageButtonLike;

  @NonNull
  public final ImageView imageButtonMenu;

  @NonNull
  public final ShapeableImageView imageProfilePic;

  @NonNull
  public final ImageView imageUserCategoryIcon;

  @NonNull
  public final ResizableDrawableTextView labelReply;

  @NonNull
  public final TextView labelViewAllReply;

  @NonNull
  public final ConstraintLayout layoutCommentInteractions;

  @NonNull
  public final FrameLayout layoutProfile;

  @NonNull
  public final View lineSeparator;

  /**
   * Typed as ShapeableImageView, unlike lineSeparator, which is a plain View. If the layout
   * changes either widget's type, these declarations must change with it, or bind fails.
   */
  @NonNull
  public final ShapeableImageView separator;

  @NonNull
  public final SocialTextView textComment;

  @NonNull
  public final TextView textCreatedAt;

  @NonNull
  public final TextView textLikeCount;

  @NonNull
  public final ResizableDrawableTextView textUserName;

  public LayoutFeedCommentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageButtonLike, @NonNull ImageView imageButtonMenu,
      @NonNull ShapeableImageView imageProfilePic, @NonNull ImageView imageUserCategoryIcon,
      @NonNull ResizableDrawableTextView labelReply, @NonNull TextView labelViewAllReply,
      @NonNull ConstraintLayout layoutCommentInteractions, @NonNull FrameLayout layoutProfile,
      @NonNull View lineSeparator, @NonNull ShapeableImageView separator,
      @NonNull SocialTextView textComment, @NonNull TextView textCreatedAt,
      @NonNull TextView textLikeCount, @NonNull ResizableDrawableTextView textUserName) {
    this.rootView = rootView;
    this.imageButtonLike = imageButtonLike;
    this.imageButtonMenu = imageButtonMenu;
    this.imageProfilePic = imageProfilePic;
    this.imageUserCategoryIcon = imageUserCategoryIcon;
    this.labelReply = labelReply;
    this.labelViewAllReply = labelViewAllReply;
    this.layoutCommentInteractions = layoutCommentInteractions;
    this.layoutProfile = layoutProfile;
    this.lineSeparator = lineSeparator;
    this.separator = separator;
    this.textComment = textComment;
    this.textCreatedAt = textCreatedAt;
    this.textLikeCount = textLikeCount;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the comment row itself, not the parent, so bind always sees the
    // ConstraintLayout root. A non-null parent is still needed when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_feed_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_button_like;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment rather than through the missing-id path. The same
      // holds for every typed lookup below.
      ImageView imageButtonLike = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLike == null) {
        break missingId;
      }

      id = R.id.image_button_menu;
      ImageView imageButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMenu == null) {
        break missingId;
      }

      id = R.id.image_profile_pic;
      ShapeableImageView imageProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageProfilePic == null) {
        break missingId;
      }

      id = R.id.image_user_category_icon;
      ImageView imageUserCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageUserCategoryIcon == null) {
        break missingId;
      }

      id = R.id.label_reply;
      ResizableDrawableTextView labelReply = ViewBindings.findChildViewById(rootView, id);
      if (labelReply == null) {
        break missingId;
      }

      id = R.id.label_view_all_reply;
      TextView labelViewAllReply = ViewBindings.findChildViewById(rootView, id);
      if (labelViewAllReply == null) {
        break missingId;
      }

      id = R.id.layout_comment_interactions;
      ConstraintLayout layoutCommentInteractions = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentInteractions == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      FrameLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.line_separator;
      // Only View is required here, so any widget type under line_separator is accepted.
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.separator;
      ShapeableImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_comment;
      SocialTextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.text_created_at;
      TextView textCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_like_count;
      TextView textLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (textLikeCount == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      ResizableDrawableTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout. The argument
      // order must match the constructor's parameter order, since several neighbouring parameters
      // share a type and a swap would still compile.
      return new LayoutFeedCommentItemBinding((ConstraintLayout) rootView, imageButtonLike,
          imageButtonMenu, imageProfilePic, imageUserCategoryIcon, labelReply, labelViewAllReply,
          layoutCommentInteractions, layoutProfile, lineSeparator, separator, textComment,
          textCreatedAt, textLikeCount, textUserName);
    }
    // For example, if both label_reply and text_comment are absent, the search stops at
    // label_reply, which is checked first, so only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
