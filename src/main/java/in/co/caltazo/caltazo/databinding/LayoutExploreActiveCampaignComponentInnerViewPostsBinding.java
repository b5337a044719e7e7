/*
 * Holds typed views of the layout_explore_active_campaign_component_inner_view_posts layout, with
 * a FrameLayout root. Both inflate overloads inflate the layout and end in bind, which looks up
 * three required children in order and either builds the object or throws with the name of the
 * first id that is missing.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class LayoutExploreActiveCampaignComponentInnerViewPostsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconVideoFlag;

  @NonNull
  public final ImageView imagePostContent;

  /**
   * Declared as the project's ResizableDrawableTextView, so the view in the layout with this id
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final ResizableDrawableTextView textPostLikeCount;

  public LayoutExploreActiveCampaignComponentInnerViewPostsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconVideoFlag, @NonNull ImageView imagePostContent,
      @NonNull ResizableDrawableTextView textPostLikeCount) {
    this.rootView = rootView;
    this.iconVideoFlag = iconVideoFlag;
    this.imagePostContent = imagePostContent;
    this.textPostLikeCount = textPostLikeCount;
  }

  /**
   * Returns the FrameLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreActiveCampaignComponentInnerViewPostsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is neither given a container's layout params nor
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreActiveCampaignComponentInnerViewPostsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only supplies layout params, and the check below does
    // any adding, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_explore_active_campaign_component_inner_view_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreActiveCampaignComponentInnerViewPostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null decides the id that is reported.
      id = R.id.icon_video_flag;
      ImageView iconVideoFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoFlag == null) {
        break missingId;
      }

      id = R.id.image_post_content;
      ImageView imagePostContent = ViewBindings.findChildViewById(rootView, id);
      if (imagePostContent == null) {
        break missingId;
      }

      id = R.id.text_post_like_count;
      // The generic result is cast on assignment, so a different view class under this id throws
      // ClassCastException rather than the missing-view exception.
      ResizableDrawableTextView textPostLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (textPostLikeCount == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a wrong root type is seen only once all
      // three children exist.
      return new LayoutExploreActiveCampaignComponentInnerViewPostsBinding((FrameLayout) rootView,
          iconVideoFlag, imagePostContent, textPostLikeCount);
    }
    // With image_post_content missing, for example, the first lookup passes, the second breaks,
    // and the message ends in id/image_post_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
