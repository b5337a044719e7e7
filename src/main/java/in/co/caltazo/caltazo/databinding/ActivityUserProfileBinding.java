/*
 * Holds typed references to the views of the activity_user_profile layout, whose root is a
 * SwipeRefreshLayout. An instance comes from inflate, which builds the view tree and passes its
 * root to bind, or from bind directly for a tree that already exists. bind looks up 26 child ids
 * in a fixed order and either returns a binding or throws, so a returned binding never lacks a
 * view. All fields point into the single tree held by rootView, and parentSwipeRefreshLayout is
 * that same root object. Nothing here sets view content or listeners; callers do that through the
 * fields.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;
import in.co.caltazo.caltazo.ui.widget.socialtextview.SocialTextView;

public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; parentSwipeRefreshLayout refers to
   * the same object, so a change made through one is seen through the other.
   */
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  @NonNull
  public final TextView buttonFollow;

  @NonNull
  public final TextView followersLabel;

  @NonNull
  public final ImageView imageViewCoverPic;

  @NonNull
  public final ShapeableImageView imageViewProfilePic;

  @NonNull
  public final LinearLayout layoutProfileInteractions;

  @NonNull
  public final LinearLayout linearLayoutFollowers;

  @NonNull
  public final LinearLayout linearLayoutInsights;

  @NonNull
  public final LinearLayout linearLayoutMediaCount;

  @NonNull
  public final LinearLayout linearLayoutMediaViews;

  @NonNull
  public final LinearLayout linearLayoutProfileImage;

  /**
   * Not found by id: bind fills it by casting the root view, so it is the same instance as
   * rootView rather than a nested SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout parentSwipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final SocialTextView textViewAboutMe;

  @NonNull
  public final ResizableDrawableTextView textViewAddress;

  @NonNull
  public final ResizableDrawableTextView textViewAge;

  @NonNull
  public final TextView textViewFollowersCount;

  @NonNull
  public final ResizableDrawableTextView textViewGender;

  @NonNull
  public final TextView textViewLabelMediaCount;

  @NonNull
  public final TextView textViewLabelMediaViews;

  @NonNull
  public final TextView textViewMediaCount;

  @NonNull
  public final TextView textViewMediaViews;

  @NonNull
  public final ResizableDrawableTextView textViewProfileName;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View verticalSeparator;

  @NonNull
  public final View verticalSeparator1;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view as given with no checks; only bind verifies that every view was found, so
   * code calling this constructor directly must itself pass non-null views from one tree.
   */
  public ActivityUserProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout2, @NonNull TextView buttonFollow,
      @NonNull TextView followersLabel, @NonNull ImageView imageViewCoverPic,
      @NonNull ShapeableImageView imageViewProfilePic,
      @NonNull LinearLayout layoutProfileInteractions,
      @NonNull LinearLayout linearLayoutFollowers, @NonNull LinearLayout linearLayoutInsights,
      @NonNull LinearLayout linearLayoutMediaCount, @NonNull LinearLayout linearLayoutMediaViews,
      @NonNull LinearLayout linearLayoutProfileImage,
      @NonNull SwipeRefreshLayout parentSwipeRefreshLayout, @NonNull TabLayout tabLayout,
      @NonNull SocialTextView textViewAboutMe,
      @NonNull ResizableDrawableTextView textViewAddress,
      @NonNull ResizableDrawableTextView textViewAge, @NonNull TextView textViewFollowersCount,
      @NonNull ResizableDrawableTextView textViewGender,
      @NonNull TextView textViewLabelMediaCount, @NonNull TextView textViewLabelMediaViews,
      @NonNull TextView textViewMediaCount, @NonNull TextView textViewMediaViews,
      @NonNull ResizableDrawableTextView textViewProfileName, @NonNull MaterialToolbar toolbar,
      @NonNull View verticalSeparator, @NonNull View verticalSeparator1,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.buttonFollow = buttonFollow;
    this.followersLabel = followersLabel;
    this.imageViewCoverPic = imageViewCoverPic;
    this.imageViewProfilePic = imageViewProfilePic;
    this.layoutProfileInteractions = layoutProfileInteractions;
    this.linearLayoutFollowers = linearLayoutFollowers;
    this.linearLayoutInsights = linearLayoutInsights;
    this.linearLayoutMediaCount = linearLayoutMediaCount;
    this.linearLayoutMediaViews = linearLayoutMediaViews;
    this.linearLayoutProfileImage = linearLayoutProfileImage;
    this.parentSwipeRefreshLayout = parentSwipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.textViewAboutMe = textViewAboutMe;
    this.textViewAddress = textViewAddress;
    this.textViewAge = textViewAge;
    this.textViewFollowersCount = textViewFollowersCount;
    this.textViewGender = textViewGender;
    this.textViewLabelMediaCount = textViewLabelMediaCount;
    this.textViewLabelMediaViews = textViewLabelMediaViews;
    this.textViewMediaCount = textViewMediaCount;
    this.textViewMediaViews = textViewMediaViews;
    this.textViewProfileName = textViewProfileName;
    this.toolbar = toolbar;
    this.verticalSeparator = verticalSeparator;
    this.verticalSeparator1 = verticalSeparator1;
    this.viewPager = viewPager;
}

  /**
   * Narrows the View return type of ViewBinding.getRoot to SwipeRefreshLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the root element, since there
   * is no container to build layout params for.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the inflated root rather than parent, which bind
    // needs to search and cast; passing parent still lets the root get layout params of the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the incomplete
    // tree has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; each lookup uses ViewBindings.findChildViewById,
   * which searches rootView's child views for the id and yields null when none matches.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // Lookup order decides the report: if both button_follow and toolbar are absent, only
    // button_follow is named, since its check comes first and the later ones never run.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.button_follow;
      TextView buttonFollow = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollow == null) {
        break missingId;
      }

      id = R.id.followers_label;
      TextView followersLabel = ViewBindings.findChildViewById(rootView, id);
      if (followersLabel == null) {
        break missingId;
      }

      id = R.id.imageView_coverPic;
      ImageView imageViewCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCoverPic == null) {
        break missingId;
      }

      id = R.id.imageView_profilePic;
      ShapeableImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.layout_profile_interactions;
      LinearLayout layoutProfileInteractions = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileInteractions == null) {
        break missingId;
      }

      id = R.id.linearLayout_followers;
      LinearLayout linearLayoutFollowers = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFollowers == null) {
        break missingId;
      }

      id = R.id.linear_layout_insights;
      LinearLayout linearLayoutInsights = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInsights == null) {
        break missingId;
      }

      id = R.id.linearLayout_media_count;
      LinearLayout linearLayoutMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMediaCount == null) {
        break missingId;
      }

      id = R.id.linearLayout_mediaViews;
      LinearLayout linearLayoutMediaViews = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMediaViews == null) {
        break missingId;
      }

      id = R.id.linearLayout_profile_image;
      LinearLayout linearLayoutProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProfileImage == null) {
        break missingId;
      }

      // The root itself becomes parentSwipeRefreshLayout. This cast runs only after the first
      // eleven lookups pass, so a root of another type throws ClassCastException here, while a
      // view missing among those eleven still ends in the NullPointerException below.
      SwipeRefreshLayout parentSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView_aboutMe;
      SocialTextView textViewAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (textViewAboutMe == null) {
        break missingId;
      }

      id = R.id.textView_address;
      ResizableDrawableTextView textViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textView_age;
      ResizableDrawableTextView textViewAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textView_followersCount;
      TextView textViewFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFollowersCount == null) {
        break missingId;
      }

      id = R.id.textView_gender;
      ResizableDrawableTextView textViewGender = ViewBindings.findChildViewById(rootView, id);
      if (textViewGender == null) {
        break missingId;
      }

      id = R.id.textView_labelMediaCount;
      TextView textViewLabelMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMediaCount == null) {
        break missingId;
      }

      id = R.id.textView_labelMediaViews;
      TextView textViewLabelMediaViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelMediaViews == null) {
        break missingId;
      }

      id = R.id.textView_mediaCount;
      TextView textViewMediaCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMediaCount == null) {
        break missingId;
      }

      id = R.id.textView_mediaViews;
      TextView textViewMediaViews = ViewBindings.findChildViewById(rootView, id);
      if (textViewMediaViews == null) {
        break missingId;
      }

      id = R.id.textView_profileName;
      ResizableDrawableTextView textViewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vertical_separator;
      View verticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator == null) {
        break missingId;
      }

      id = R.id.vertical_separator1;
      View verticalSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeparator1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; rootView is passed twice, as the root and
      // again as parentSwipeRefreshLayout.
      return new ActivityUserProfileBinding((SwipeRefreshLayout) rootView, appBarLayout2,
          buttonFollow, followersLabel, imageViewCoverPic, imageViewProfilePic,
          layoutProfileInteractions, linearLayoutFollowers, linearLayoutInsights,
          linearLayoutMediaCount, linearLayoutMediaViews, linearLayoutProfileImage,
          parentSwipeRefreshLayout, tabLayout, textViewAboutMe, textViewAddress, textViewAge,
          textViewFollowersCount, textViewGender, textViewLabelMediaCount,
          textViewLabelMediaViews, textViewMediaCount, textViewMediaViews, textViewProfileName,
          toolbar, verticalSeparator, verticalSeparator1, viewPager);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so a
    // missing age view yields a message ending in id/textView_age.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; it means the inflated layout lacks a
    // view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
