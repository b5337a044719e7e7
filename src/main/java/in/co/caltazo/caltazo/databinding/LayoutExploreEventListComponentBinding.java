/*
 * Gives typed access to one event card layout: a banner image, a header frame, a details
 * container, start and end duration groups with day and month texts, location, name and prize
 * money texts, and an AvatarGroupView for sports. Both inflate overloads inflate
 * R.layout.layout_explore_event_list_component and pass the root to bind; bind can also wrap a
 * view inflated elsewhere. bind looks up twelve child ids in a fixed order and builds the binding
 * only when all are found; otherwise it stops at the first missing id and throws a
 * NullPointerException naming it. The top view is a CardView, so getRoot and the root field are
 * typed as CardView rather than ConstraintLayout.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.avatargroupview.AvatarGroupView;

/**
 * Fields are final and set only in the constructor, so the card's view references never change
 * after binding.
 */
@SuppressWarnings("unused")
public final class LayoutExploreEventListComponentBinding implements ViewBinding {
  /**
   * Top view of the card; bind casts the passed view to CardView to fill it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageEventBanner;

  @NonNull
  public final LinearLayout layoutEventDetails;

  @NonNull
  public final LinearLayout layoutEventDuration;

  @NonNull
  public final FrameLayout layoutEventHeader;

  /**
   * Typed as ConstraintLayout, so the view with id layout_event_start_duration must be of that
   * class.
   */
  @NonNull
  public final ConstraintLayout layoutEventStartDuration;

  /**
   * The app's AvatarGroupView type; a different view class under sports_avatar_view throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AvatarGroupView sportsAvatarView;

  @NonNull
  public final TextView textEventDurationDay;

  @NonNull
  public final TextView textEventEndDurationMonth;

  @NonNull
  public final TextView textEventLocation;

  @NonNull
  public final TextView textEventName;

  @NonNull
  public final TextView textEventPrizeMoney;

  @NonNull
  public final TextView textEventStartDurationMonth;

  public LayoutExploreEventListComponentBinding(@NonNull CardView rootView,
      @NonNull ImageView imageEventBanner, @NonNull LinearLayout layoutEventDetails,
      @NonNull LinearLayout layoutEventDuration, @NonNull FrameLayout layoutEventHeader,
      @NonNull ConstraintLayout layoutEventStartDuration,
      @NonNull AvatarGroupView sportsAvatarView, @NonNull TextView textEventDurationDay,
      @NonNull TextView textEventEndDurationMonth, @NonNull TextView textEventLocation,
      @NonNull TextView textEventName, @NonNull TextView textEventPrizeMoney,
      @NonNull TextView textEventStartDurationMonth) {
    this.rootView = rootView;
    this.imageEventBanner = imageEventBanner;
    this.layoutEventDetails = layoutEventDetails;
    this.layoutEventDuration = layoutEventDuration;
    this.layoutEventHeader = layoutEventHeader;
    this.layoutEventStartDuration = layoutEventStartDuration;
    this.sportsAvatarView = sportsAvatarView;
    this.textEventDurationDay = textEventDurationDay;
    this.textEventEndDurationMonth = textEventEndDurationMonth;
    this.textEventLocation = textEventLocation;
    this.textEventName = textEventName;
    this.textEventPrizeMoney = textEventPrizeMoney;
    this.textEventStartDurationMonth = textEventStartDurationMonth;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreEventListComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreEventListComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout params, and addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_explore_event_list_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreEventListComponentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from image_event_banner through text_event_start_duration_month in field order.
    // Example: if layout_event_header and text_event_name are both absent, the first three lookups
    // pass, the fourth breaks, and the message names layout_event_header.
    missingId: {
      id = R.id.image_event_banner;
      ImageView imageEventBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageEventBanner == null) {
        break missingId;
      }

      id = R.id.layout_event_details;
      LinearLayout layoutEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDetails == null) {
        break missingId;
      }

      id = R.id.layout_event_duration;
      LinearLayout layoutEventDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventDuration == null) {
        break missingId;
      }

      id = R.id.layout_event_header;
      FrameLayout layoutEventHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventHeader == null) {
        break missingId;
      }

      id = R.id.layout_event_start_duration;
      ConstraintLayout layoutEventStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventStartDuration == null) {
        break missingId;
      }

      id = R.id.sports_avatar_view;
      AvatarGroupView sportsAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (sportsAvatarView == null) {
        break missingId;
      }

      id = R.id.text_event_duration_day;
      TextView textEventDurationDay = ViewBindings.findChildViewById(rootView, id);
      if (textEventDurationDay == null) {
        break missingId;
      }

      id = R.id.text_event_end_duration_month;
      TextView textEventEndDurationMonth = ViewBindings.findChildViewById(rootView, id);
      if (textEventEndDurationMonth == null) {
        break missingId;
      }

      id = R.id.text_event_location;
      TextView textEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textEventLocation == null) {
        break missingId;
      }

      id = R.id.text_event_name;
      TextView textEventName = ViewBindings.findChildViewById(rootView, id);
      if (textEventName == null) {
        break missingId;
      }

      id = R.id.text_event_prize_money;
      TextView textEventPrizeMoney = ViewBindings.findChildViewById(rootView, id);
      if (textEventPrizeMoney == null) {
        break missingId;
      }

      id = R.id.text_event_start_duration_month;
      TextView textEventStartDurationMonth = ViewBindings.findChildViewById(rootView, id);
      if (textEventStartDurationMonth == null) {
        break missingId;
      }

      // The layout's top view must be a CardView for this cast; otherwise ClassCastException is
      // thrown after all twelve lookups have passed.
      return new LayoutExploreEventListComponentBinding((CardView) rootView, imageEventBanner,
          layoutEventDetails, layoutEventDuration, layoutEventHeader, layoutEventStartDuration,
          sportsAvatarView, textEventDurationDay, textEventEndDurationMonth, textEventLocation,
          textEventName, textEventPrizeMoney, textEventStartDurationMonth);
    }
    // Converts the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
