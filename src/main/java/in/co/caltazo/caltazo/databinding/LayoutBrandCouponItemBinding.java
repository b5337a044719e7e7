/*
 * Binds a brand coupon card, exposing three image views and five text fields. As with the other
 * bindings, inflate produces the view and bind wires it, checking eight child IDs in a fixed order
 * and throwing on the first missing one, so no field is ever null. cardViewParentLayout is the
 * root card itself, cast directly rather than looked up, so it and rootView are the same object
 * and a listener or style set on one applies to both.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

/**
 * A view binding for {@code res/layout/layout_brand_coupon_item.xml}.
 */
public final class LayoutBrandCouponItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a child lookup.
   */
  @NonNull
  public final CardView cardViewParentLayout;

  @NonNull
  public final ImageView imageViewCopyCode;

  @NonNull
  public final ImageView imageViewCouponDP;

  @NonNull
  public final ImageView imageViewOpenWebsite;

  @NonNull
  public final TextView textViewCouponCode;

  @NonNull
  public final TextView textViewCouponExpiresIn;

  @NonNull
  public final TextView textViewCouponTitle;

  @NonNull
  public final TextView textViewDiscountValue;

  @NonNull
  public final TextView textViewMinCartValue;

  /**
   * Assigns fields without checks; bind is what guarantees every view was found under one root.
   */
  public LayoutBrandCouponItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewParentLayout, @NonNull ImageView imageViewCopyCode,
      @NonNull ImageView imageViewCouponDP, @NonNull ImageView imageViewOpenWebsite,
      @NonNull TextView textViewCouponCode, @NonNull TextView textViewCouponExpiresIn,
      @NonNull TextView textViewCouponTitle, @NonNull TextView textViewDiscountValue,
      @NonNull TextView textViewMinCartValue) {
    this.rootView = rootView;
    this.cardViewParentLayout = cardViewParentLayout;
    this.imageViewCopyCode = imageViewCopyCode;
    this.imageViewCouponDP = imageViewCouponDP;
    this.imageViewOpenWebsite = imageViewOpenWebsite;
    this.textViewCouponCode = textViewCouponCode;
    this.textViewCouponExpiresIn = textViewCouponExpiresIn;
    this.textViewCouponTitle = textViewCouponTitle;
    this.textViewDiscountValue = textViewDiscountValue;
    this.textViewMinCartValue = textViewMinCartValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutBrandCouponItemBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @return The generated binding
   */
  @NonNull
  public static LayoutBrandCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the card's root, and nothing
    // is attached here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutBrandCouponItemBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @param parent The parent that this view will eventually be attached to
   * @return The generated binding
   */
  @NonNull
  public static LayoutBrandCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the card, not parent, is what bind receives; parent must be
    // non-null whenever attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.layout_brand_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of {@link LayoutBrandCouponItemBinding}.
   *
   * @param rootView A View from which to get bindings.
   *     This View will always be set as the root.
   * @return The generated binding.
   */
  @NonNull
  public static LayoutBrandCouponItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error below names the right view.
    int id;
    // Any failed lookup breaks out of this block and skips the return, leading to the exception
    // after it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView throws a
      // ClassCastException even when every child exists.
      CardView cardViewParentLayout = (CardView) rootView;

      id = R.id.imageView_copyCode;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent; this first check decides the message if several views are missing.
      ImageView imageViewCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopyCode == null) {
        break missingId;
      }

      id = R.id.imageView_couponDP;
      ImageView imageViewCouponDP = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCouponDP == null) {
        break missingId;
      }

      id = R.id.imageView_openWebsite;
      ImageView imageViewOpenWebsite = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOpenWebsite == null) {
        break missingId;
      }

      id = R.id.textView_couponCode;
      TextView textViewCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponCode == null) {
        break missingId;
      }

      id = R.id.textView_couponExpiresIn;
      TextView textViewCouponExpiresIn = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponExpiresIn == null) {
        break missingId;
      }

      id = R.id.textView_couponTitle;
      TextView textViewCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponTitle == null) {
        break missingId;
      }

      id = R.id.textView_discountValue;
      TextView textViewDiscountValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountValue == null) {
        break missingId;
      }

      id = R.id.textView_minCartValue;
      TextView textViewMinCartValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinCartValue == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is passed twice, as rootView and as
      // cardViewParentLayout.
      return new LayoutBrandCouponItemBinding((CardView) rootView, cardViewParentLayout,
          imageViewCopyCode, imageViewCouponDP, imageViewOpenWebsite, textViewCouponCode,
          textViewCouponExpiresIn, textViewCouponTitle, textViewDiscountValue,
          textViewMinCartValue);
    }
    // If imageView_copyCode were missing, the message would end with its full resource name in the
    // form package:id/imageView_copyCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
