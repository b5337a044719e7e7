/*
 * Binds the fragment_layout_comment_and_reply layout, whose root is a CoordinatorLayout, to twenty
 * typed fields. The views include a RecyclerView, an EditText, a NestedScrollView, a
 * SwipeRefreshLayout, several layouts and TextViews, and plain Views. inflate creates the tree and
 * calls bind. bind checks each of the twenty IDs in alphabetical order, turns the
 * layout_comment_view child into a LayoutFeedCommentItemBinding, and only then calls the
 * constructor. Any absent ID ends the search with a NullPointerException that names it, so no
 * binding is ever returned for a partial tree.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class FragmentLayoutCommentAndReplyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView commentsRecycler;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ShapeableImageView imageActiveUserProfilePic;

  @NonNull
  public final ImageView imageButtonCancel;

  @NonNull
  public final ShapeableImageView imageDisabledInput;

  @NonNull
  public final EditText inputCommentAndReply;

  @NonNull
  public final TextView labelCommentsDisabled;

  @NonNull
  public final FrameLayout layoutCommentOrReplies;

  /**
   * Holds a binding object for the child with ID layout_comment_view rather than the raw view, so
   * code reaches that child's views through this object.
   */
  @NonNull
  public final LayoutFeedCommentItemBinding layoutCommentView;

  @NonNull
  public final LinearLayout layoutDisabledInputCommentAndReply;

  @NonNull
  public final ConstraintLayout layoutEnabledInputCommentAndReply;

  @NonNull
  public final RelativeLayout layoutMain;

  @NonNull
  public final NestedScrollView layoutScrollView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefreshLayout;

  /**
   * Typed only as View, so any view class may carry this ID without a cast failing in bind; the
   * same holds for separatorHeaderAndComments.
   */
  @NonNull
  public final View lineSeparator1;

  @NonNull
  public final ImageView noContentIllustration;

  @NonNull
  public final View separatorHeaderAndComments;

  @NonNull
  public final TextView textButtonPost;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textScreenTitle;

  public FragmentLayoutCommentAndReplyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView commentsRecycler, @NonNull ConstraintLayout headerLayout,
      @NonNull ShapeableImageView imageActiveUserProfilePic, @NonNull ImageView imageButtonCancel,
      @NonNull ShapeableImageView imageDisabledInput, @NonNull EditText inputCommentAndReply,
      @NonNull TextView labelCommentsDisabled, @NonNull FrameLayout layoutCommentOrReplies,
      @NonNull LayoutFeedCommentItemBinding layoutCommentView,
      @NonNull LinearLayout layoutDisabledInputCommentAndReply,
      @NonNull ConstraintLayout layoutEnabledInputCommentAndReply,
      @NonNull RelativeLayout layoutMain, @NonNull NestedScrollView layoutScrollView,
      @NonNull SwipeRefreshLayout layoutSwipeRefreshLayout, @NonNull View lineSeparator1,
      @NonNull ImageView noContentIllustration, @NonNull View separatorHeaderAndComments,
      @NonNull TextView textButtonPost, @NonNull TextView textHint,
      @NonNull TextView textScreenTitle) {
    this.rootView = rootView;
    this.commentsRecycler = commentsRecycler;
    this.headerLayout = headerLayout;
    this.imageActiveUserProfilePic = imageActiveUserProfilePic;
    this.imageButtonCancel = imageButtonCancel;
    this.imageDisabledInput = imageDisabledInput;
    this.inputCommentAndReply = inputCommentAndReply;
    this.labelCommentsDisabled = labelCommentsDisabled;
    this.layoutCommentOrReplies = layoutCommentOrReplies;
    this.layoutCommentView = layoutCommentView;
    this.layoutDisabledInputCommentAndReply = layoutDisabledInputCommentAndReply;
    this.layoutEnabledInputCommentAndReply = layoutEnabledInputCommentAndReply;
    this.layoutMain = layoutMain;
    this.layoutScrollView = layoutScrollView;
    this.layoutSwipeRefreshLayout = layoutSwipeRefreshLayout;
    this.lineSeparator1 = lineSeparator1;
    this.noContentIllustration = noContentIllustration;
    this.separatorHeaderAndComments = separatorHeaderAndComments;
    this.textButtonPost = textButtonPost;
    this.textHint = textHint;
    this.textScreenTitle = textScreenTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutCommentAndReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutCommentAndReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Inflating with true would return parent instead of the layout
    // root, and the CoordinatorLayout cast in bind would then fail. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_layout_comment_and_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutCommentAndReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view in the
    // order below.
    missingId: {
      id = R.id.comments_recycler;
      RecyclerView commentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (commentsRecycler == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_active_user_profile_pic;
      ShapeableImageView imageActiveUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageActiveUserProfilePic == null) {
        break missingId;
      }

      id = R.id.image_button_cancel;
      ImageView imageButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCancel == null) {
        break missingId;
      }

      id = R.id.image_disabled_input;
      ShapeableImageView imageDisabledInput = ViewBindings.findChildViewById(rootView, id);
      if (imageDisabledInput == null) {
        break missingId;
      }

      id = R.id.input_comment_and_reply;
      EditText inputCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentAndReply == null) {
        break missingId;
      }

      id = R.id.label_comments_disabled;
      TextView labelCommentsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (labelCommentsDisabled == null) {
        break missingId;
      }

      id = R.id.layout_comment_or_replies;
      FrameLayout layoutCommentOrReplies = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentOrReplies == null) {
        break missingId;
      }

      id = R.id.layout_comment_view;
      // Fetched as a plain View because it is only handed to LayoutFeedCommentItemBinding.bind,
      // and only that call's result is kept.
      View layoutCommentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentView == null) {
        break missingId;
      }
      // This runs before the remaining eleven lookups. An exception thrown inside this call is not
      // caught by the labeled block, so it reaches the caller directly instead of producing the
      // missing-ID message.
      LayoutFeedCommentItemBinding binding_layoutCommentView = LayoutFeedCommentItemBinding.bind(layoutCommentView);

      id = R.id.layout_disabled_input_comment_and_reply;
      LinearLayout layoutDisabledInputCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabledInputCommentAndReply == null) {
        break missingId;
      }

      id = R.id.layout_enabled_input_comment_and_reply;
      ConstraintLayout layoutEnabledInputCommentAndReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnabledInputCommentAndReply == null) {
        break missingId;
      }

      id = R.id.layout_main;
      RelativeLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_scroll_view;
      NestedScrollView layoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollView == null) {
        break missingId;
      }

      id = R.id.layout_swipe_refresh_layout;
      SwipeRefreshLayout layoutSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.line_separator_1;
      // findChildViewById searches the root's children in order and returns the first match, so if
      // an ID appeared twice in the tree, the earlier occurrence would be bound.
      View lineSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator1 == null) {
        break missingId;
      }

      id = R.id.no_content_illustration;
      ImageView noContentIllustration = ViewBindings.findChildViewById(rootView, id);
      if (noContentIllustration == null) {
        break missingId;
      }

      id = R.id.separator_header_and_comments;
      View separatorHeaderAndComments = ViewBindings.findChildViewById(rootView, id);
      if (separatorHeaderAndComments == null) {
        break missingId;
      }

      id = R.id.text_button_post;
      TextView textButtonPost = ViewBindings.findChildViewById(rootView, id);
      if (textButtonPost == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_screen_title;
      TextView textScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScreenTitle == null) {
        break missingId;
      }

      // Arguments are positional and several share a type; textButtonPost, textHint and
      // textScreenTitle are all TextViews. Swapping two of them would still compile but would wire
      // fields to the wrong views, so keep this order in step with the constructor.
      return new FragmentLayoutCommentAndReplyBinding((CoordinatorLayout) rootView, commentsRecycler,
          headerLayout, imageActiveUserProfilePic, imageButtonCancel, imageDisabledInput,
          inputCommentAndReply, labelCommentsDisabled, layoutCommentOrReplies,
          binding_layoutCommentView, layoutDisabledInputCommentAndReply,
          layoutEnabledInputCommentAndReply, layoutMain, layoutScrollView,
          layoutSwipeRefreshLayout, lineSeparator1, noContentIllustration,
          separatorHeaderAndComments, textButtonPost, textHint, textScreenTitle);
    }
    // Suppose every ID before text_hint was found but text_hint was not. Then id is R.id.text_hint
    // here, and the message ends in package:id/text_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
