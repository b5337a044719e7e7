/*
 * Binds a reply row shown under a feed comment. inflate expands the layout and bind resolves nine
 * children by id in a fixed order. The root is exposed twice, as rootView and as parentLayout,
 * which reference the same object. The first absent id ends the search and is reported by resource
 * name; a wrongly typed view fails with ClassCastException at its assignment instead.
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

public final class LayoutFeedCommentReplyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageButtonLike;

  @NonNull
  public final ShapeableImageView imageProfilePic;

  @NonNull
  public final ImageView imageUserCategoryIcon;

  @NonNull
  public final FrameLayout layoutProfile;

  @NonNull
  public final ConstraintLayout layoutUserDetails;

  /**
   * Set by bind to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textCreatedAt;

  @NonNull
  public final SocialTextView textReply;

  @NonNull
  public final TextView textReplyLikeCount;

  @NonNull
  public final ResizableDrawableTextView textUserName;

  public LayoutFeedCommentReplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageButtonLike, @NonNull ShapeableImageView imageProfilePic,
      @NonNull ImageView imageUserCategoryIcon, @NonNull FrameLayout layoutProfile,
      @NonNull ConstraintLayout layoutUserDetails, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView textCreatedAt, @NonNull SocialTextView textReply,
      @NonNull TextView textReplyLikeCount, @NonNull ResizableDrawableTextView textUserName) {
    this.rootView = rootView;
    this.imageButtonLike = imageButtonLike;
    this.imageProfilePic = imageProfilePic;
    this.imageUserCategoryIcon = imageUserCategoryIcon;
    this.layoutProfile = layoutProfile;
    this.layoutUserDetails = layoutUserDetails;
    this.parentLayout = parentLayout;
    this.textCreatedAt = textCreatedAt;
    this.textReply = textReply;
    this.textReplyLikeCount = textReplyLikeCount;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedCommentReplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated reply row as the returned view, so bind never receives the parent.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_feed_comment_reply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedCommentReplyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_button_like;
      ImageView imageButtonLike = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLike == null) {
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

      id = R.id.layout_profile;
      FrameLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.layout_user_details;
      ConstraintLayout layoutUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserDetails == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, because findChildViewById searches
      // only the root's children and their descendants. id is not updated, since this step cannot
      // reach the missing-view path.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.text_created_at;
      TextView textCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_reply;
      SocialTextView textReply = ViewBindings.findChildViewById(rootView, id);
      if (textReply == null) {
        break missingId;
      }

      id = R.id.text_reply_like_count;
      TextView textReplyLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (textReplyLikeCount == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      ResizableDrawableTextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // rootView and parentLayout receive the same cast object, so a change made through either
      // field is visible through the other.
      return new LayoutFeedCommentReplyItemBinding((ConstraintLayout) rootView, imageButtonLike,
          imageProfilePic, imageUserCategoryIcon, layoutProfile, layoutUserDetails, parentLayout,
          textCreatedAt, textReply, textReplyLikeCount, textUserName);
    }
    // For example, with image_button_like through layout_user_details present but text_reply
    // absent, id holds R.id.text_reply when the block is left, and the message names text_reply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
