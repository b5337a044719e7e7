/*
 * Collects the views of the layout_booking_user_item layout into one object with typed, final
 * fields, with the root also exposed as a container field. Both inflate overloads inflate that
 * layout and hand the tree to bind. bind runs fourteen child lookups in a fixed order and throws
 * at the first id that is missing, so a returned instance has every field set. Fields are only
 * read, never reassigned, after construction.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutBookingUserItemBinding implements ViewBinding {
  /**
   * bind hands this same object in as containerBookingUserItem as well.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root view itself, so this field and rootView always refer to
   * one object.
   */
  @NonNull
  public final ConstraintLayout containerBookingUserItem;

  @NonNull
  public final LinearLayout containerBookingUserItemContactMethods;

  @NonNull
  public final LinearLayout containerMail;

  @NonNull
  public final LinearLayout containerViewProfile;

  @NonNull
  public final LinearLayout containerWhatsapp;

  /**
   * Typed only as View, so the lookup accepts any view class under this id; code that needs a
   * subclass method must cast it.
   */
  @NonNull
  public final View dotView1;

  @NonNull
  public final View dotView2;

  @NonNull
  public final ShapeableImageView imageViewButtonCall;

  @NonNull
  public final ShapeableImageView imageViewUserProfilePic;

  @NonNull
  public final TextView textViewPersonCategory;

  @NonNull
  public final TextView textViewPersonLevel;

  @NonNull
  public final TextView textViewPersonName;

  @NonNull
  public final TextView textViewPersonSport;

  @NonNull
  public final TextView textViewTimestamp;

  @NonNull
  public final View viewHr1;

  /**
   * Sixteen parameters whose order must match the call in bind. Many of them share a type
   * (LinearLayout, View, TextView), so two swapped arguments would still compile and bind the
   * wrong views.
   */
  public LayoutBookingUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBookingUserItem,
      @NonNull LinearLayout containerBookingUserItemContactMethods,
      @NonNull LinearLayout containerMail, @NonNull LinearLayout containerViewProfile,
      @NonNull LinearLayout containerWhatsapp, @NonNull View dotView1, @NonNull View dotView2,
      @NonNull ShapeableImageView imageViewButtonCall,
      @NonNull ShapeableImageView imageViewUserProfilePic,
      @NonNull TextView textViewPersonCategory, @NonNull TextView textViewPersonLevel,
      @NonNull TextView textViewPersonName, @NonNull TextView textViewPersonSport,
      @NonNull TextView textViewTimestamp, @NonNull View viewHr1) {
    this.rootView = rootView;
    this.containerBookingUserItem = containerBookingUserItem;
    this.containerBookingUserItemContactMethods = containerBookingUserItemContactMethods;
    this.containerMail = containerMail;
    this.containerViewProfile = containerViewProfile;
    this.containerWhatsapp = containerWhatsapp;
    this.dotView1 = dotView1;
    this.dotView2 = dotView2;
    this.imageViewButtonCall = imageViewButtonCall;
    this.imageViewUserProfilePic = imageViewUserProfilePic;
    this.textViewPersonCategory = textViewPersonCategory;
    this.textViewPersonLevel = textViewPersonLevel;
    this.textViewPersonName = textViewPersonName;
    this.textViewPersonSport = textViewPersonSport;
    this.textViewTimestamp = textViewTimestamp;
    this.viewHr1 = viewHr1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when the caller asks to attach, so the inflater only reads
    // layout params from parent and the attach step below does the adding.
    View root = inflater.inflate(R.layout.layout_booking_user_item, parent, false);
    // If attachToParent is true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // lookup runs.
      ConstraintLayout containerBookingUserItem = (ConstraintLayout) rootView;

      // The order of the lookups decides which id the exception names, because the block is left
      // at the first null even if later ids are missing too.
      id = R.id.container_bookingUserItemContactMethods;
      LinearLayout containerBookingUserItemContactMethods = ViewBindings.findChildViewById(rootView, id);
      if (containerBookingUserItemContactMethods == null) {
        break missingId;
      }

      id = R.id.container_mail;
      LinearLayout containerMail = ViewBindings.findChildViewById(rootView, id);
      if (containerMail == null) {
        break missingId;
      }

      id = R.id.container_viewProfile;
      LinearLayout containerViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerViewProfile == null) {
        break missingId;
      }

      id = R.id.container_whatsapp;
      LinearLayout containerWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (containerWhatsapp == null) {
        break missingId;
      }

      id = R.id.dotView1;
      View dotView1 = ViewBindings.findChildViewById(rootView, id);
      if (dotView1 == null) {
        break missingId;
      }

      id = R.id.dotView2;
      View dotView2 = ViewBindings.findChildViewById(rootView, id);
      if (dotView2 == null) {
        break missingId;
      }

      id = R.id.imageView_buttonCall;
      // The result is assigned to a typed local, so a view of another class under this id fails
      // with ClassCastException here instead of reaching the exception below.
      ShapeableImageView imageViewButtonCall = ViewBindings.findChildViewById(rootView, id);
      if (imageViewButtonCall == null) {
        break missingId;
      }

      id = R.id.imageView_userProfilePic;
      ShapeableImageView imageViewUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserProfilePic == null) {
        break missingId;
      }

      id = R.id.textView_personCategory;
      TextView textViewPersonCategory = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonCategory == null) {
        break missingId;
      }

      id = R.id.textView_personLevel;
      TextView textViewPersonLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonLevel == null) {
        break missingId;
      }

      id = R.id.textView_personName;
      TextView textViewPersonName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonName == null) {
        break missingId;
      }

      id = R.id.textView_personSport;
      TextView textViewPersonSport = ViewBindings.findChildViewById(rootView, id);
      if (textViewPersonSport == null) {
        break missingId;
      }

      id = R.id.textView_timestamp;
      TextView textViewTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimestamp == null) {
        break missingId;
      }

      id = R.id.view_hr1;
      View viewHr1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHr1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new LayoutBookingUserItemBinding((ConstraintLayout) rootView, containerBookingUserItem,
          containerBookingUserItemContactMethods, containerMail, containerViewProfile,
          containerWhatsapp, dotView1, dotView2, imageViewButtonCall, imageViewUserProfilePic,
          textViewPersonCategory, textViewPersonLevel, textViewPersonName, textViewPersonSport,
          textViewTimestamp, viewHr1);
    }
    // id still holds the failing lookup. If only textView_timestamp is missing, the thirteenth
    // lookup breaks and the message ends in id/textView_timestamp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
