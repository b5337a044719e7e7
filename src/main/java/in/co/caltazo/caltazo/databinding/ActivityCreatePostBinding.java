/*
 * Builds a typed holder for the views of the activity_create_post layout, so callers can reach
 * each view through a field instead of by id. Either inflate method creates the layout and hands
 * its root to bind. bind looks up each required view by id and stops at the first one it cannot
 * find. It then turns that id into a resource name and throws, so a returned binding always has
 * every lookup filled. The root CoordinatorLayout is stored twice, once as rootView and once as
 * parentContainer.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

/**
 * Each field is final and set once in the constructor, so a binding always points at the view tree
 * it was built from.
 */
public final class ActivityCreatePostBinding implements ViewBinding {
  /**
   * Same object as parentContainer; getRoot hands it out.
   */
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomSheetAddMedia;

  @NonNull
  public final RelativeLayout compactBottomsheet;

  @NonNull
  public final AutoCompleteTextView editTextPostContent;

  @NonNull
  public final ImageView imageButtonAddMediaItem;

  @NonNull
  public final ImageView imageViewAddHashtag;

  @NonNull
  public final ImageView imageViewAddImage;

  @NonNull
  public final ImageView imageViewAddUserTag;

  @NonNull
  public final ImageView imageViewAuthorProfilePic;

  @NonNull
  public final ImageView imageViewMoreOptions;

  @NonNull
  public final ImageView imageViewToggleBottomSheet;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  /**
   * Not found by id: bind fills it with the root view itself, so this lookup can never be the
   * missing one.
   */
  @NonNull
  public final CoordinatorLayout parentContainer;

  @NonNull
  public final RecyclerView recyclerViewMediaItems;

  @NonNull
  public final SwitchMaterial switchCommenting;

  @NonNull
  public final ResizableDrawableTextView textViewAddHashTag;

  @NonNull
  public final TextView textViewMediaItemsUsedLabel;

  @NonNull
  public final ResizableDrawableTextView textViewTagUser;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each argument as given and checks nothing; only bind guarantees the references are
   * non-null, because it calls this only after every lookup succeeded.
   */
  public ActivityCreatePostBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bottomSheetAddMedia, @NonNull RelativeLayout compactBottomsheet,
      @NonNull AutoCompleteTextView editTextPostContent, @NonNull ImageView imageButtonAddMediaItem,
      @NonNull ImageView imageViewAddHashtag, @NonNull ImageView imageViewAddImage,
      @NonNull ImageView imageViewAddUserTag, @NonNull ImageView imageViewAuthorProfilePic,
      @NonNull ImageView imageViewMoreOptions, @NonNull ImageView imageViewToggleBottomSheet,
      @NonNull View line, @NonNull View line1, @NonNull CoordinatorLayout parentContainer,
      @NonNull RecyclerView recyclerViewMediaItems, @NonNull SwitchMaterial switchCommenting,
      @NonNull ResizableDrawableTextView textViewAddHashTag,
      @NonNull TextView textViewMediaItemsUsedLabel,
      @NonNull ResizableDrawableTextView textViewTagUser, @NonNull TextView textViewUserName,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheetAddMedia = bottomSheetAddMedia;
    this.compactBottomsheet = compactBottomsheet;
    this.editTextPostContent = editTextPostContent;
    this.imageButtonAddMediaItem = imageButtonAddMediaItem;
    this.imageViewAddHashtag = imageViewAddHashtag;
    this.imageViewAddImage = imageViewAddImage;
    this.imageViewAddUserTag = imageViewAddUserTag;
    this.imageViewAuthorProfilePic = imageViewAuthorProfilePic;
    this.imageViewMoreOptions = imageViewMoreOptions;
    this.imageViewToggleBottomSheet = imageViewToggleBottomSheet;
    this.line = line;
    this.line1 = line1;
    this.parentContainer = parentContainer;
    this.recyclerViewMediaItems = recyclerViewMediaItems;
    this.switchCommenting = switchCommenting;
    this.textViewAddHashTag = textViewAddHashTag;
    this.textViewMediaItemsUsedLabel = textViewMediaItemsUsedLabel;
    this.textViewTagUser = textViewTagUser;
    this.textViewUserName = textViewUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is built detached, and XML layout params on the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs. A non-null parent still supplies the LayoutParams type; attaching happens
    // only below.
    View root = inflater.inflate(R.layout.activity_create_post, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // Any view missing from the freshly inflated tree surfaces as an exception from this call, not
    // as a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a break leaves id holding the view that was not
    // found. A full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.appBarLayout;
      // A null result means no view with this id was found under rootView; the cast to the field's
      // type is unchecked until the value is used.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheet_addMedia;
      LinearLayout bottomSheetAddMedia = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddMedia == null) {
        break missingId;
      }

      id = R.id.compact_bottomsheet;
      RelativeLayout compactBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (compactBottomsheet == null) {
        break missingId;
      }

      id = R.id.editText_postContent;
      AutoCompleteTextView editTextPostContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextPostContent == null) {
        break missingId;
      }

      id = R.id.imageButton_addMediaItem;
      ImageView imageButtonAddMediaItem = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonAddMediaItem == null) {
        break missingId;
      }

      id = R.id.image_view_add_hashtag;
      ImageView imageViewAddHashtag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddHashtag == null) {
        break missingId;
      }

      id = R.id.image_view_add_image;
      ImageView imageViewAddImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddImage == null) {
        break missingId;
      }

      id = R.id.image_view_add_user_tag;
      ImageView imageViewAddUserTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddUserTag == null) {
        break missingId;
      }

      id = R.id.imageView_authorProfilePic;
      ImageView imageViewAuthorProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthorProfilePic == null) {
        break missingId;
      }

      id = R.id.image_view_more_options;
      ImageView imageViewMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMoreOptions == null) {
        break missingId;
      }

      id = R.id.imageView_toggleBottomSheet;
      ImageView imageViewToggleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToggleBottomSheet == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout; no id is
      // involved, so this step never breaks out.
      CoordinatorLayout parentContainer = (CoordinatorLayout) rootView;

      id = R.id.recyclerView_mediaItems;
      RecyclerView recyclerViewMediaItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMediaItems == null) {
        break missingId;
      }

      id = R.id.switch_commenting;
      SwitchMaterial switchCommenting = ViewBindings.findChildViewById(rootView, id);
      if (switchCommenting == null) {
        break missingId;
      }

      id = R.id.textView_addHashTag;
      ResizableDrawableTextView textViewAddHashTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddHashTag == null) {
        break missingId;
      }

      id = R.id.textView_mediaItems_used_label;
      TextView textViewMediaItemsUsedLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMediaItemsUsedLabel == null) {
        break missingId;
      }

      id = R.id.textView_tagUser;
      ResizableDrawableTextView textViewTagUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewTagUser == null) {
        break missingId;
      }

      id = R.id.textView_userName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first and parentContainer arguments are the same root object.
      return new ActivityCreatePostBinding((CoordinatorLayout) rootView, appBarLayout,
          bottomSheetAddMedia, compactBottomsheet, editTextPostContent, imageButtonAddMediaItem,
          imageViewAddHashtag, imageViewAddImage, imageViewAddUserTag, imageViewAuthorProfilePic,
          imageViewMoreOptions, imageViewToggleBottomSheet, line, line1,
          parentContainer, recyclerViewMediaItems, switchCommenting,
          textViewAddHashTag, textViewMediaItemsUsedLabel, textViewTagUser, textViewUserName,
          toolbar);
    }
    // Only the first missing view is reported, because the lookups stop at the first break. For
    // example, if every view up to line1 is found but recyclerView_mediaItems is absent, id still
    // holds R.id.recyclerView_mediaItems, and getResourceName yields a package:type/entry name
    // ending in id/recyclerView_mediaItems.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always ends in this exception, with the resource
    // name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
