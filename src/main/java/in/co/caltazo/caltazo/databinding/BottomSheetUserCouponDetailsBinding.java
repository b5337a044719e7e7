/*
 * Holds typed references to the fifteen views of the bottom_sheet_user_coupon_details layout,
 * whose root is a ScrollView. The two inflate overloads create the tree from that layout and
 * forward its root to bind. bind can also be called on an existing tree. bind resolves the
 * children one id at a time in a fixed order and constructs an instance only if none is missing,
 * so a returned binding never holds a null field. The first absent id is turned into a
 * NullPointerException carrying that resource's name.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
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

public final class BottomSheetUserCouponDetailsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView buttonClaimNow;

  @NonNull
  public final ConstraintLayout containerBrandDetails;

  @NonNull
  public final ImageView imageViewBackButton;

  @NonNull
  public final ShapeableImageView imageViewBrandProfilePicture;

  @NonNull
  public final ImageView imageViewCouponCoverPic;

  @NonNull
  public final ResizableDrawableTextView textViewBrandName;

  @NonNull
  public final TextView textViewCouponCode;

  @NonNull
  public final SocialTextView textViewCouponHowToRedeem;

  @NonNull
  public final SocialTextView textViewCouponSummary;

  @NonNull
  public final SocialTextView textViewCouponTnC;

  @NonNull
  public final TextView textViewLabelBrandDetails;

  @NonNull
  public final TextView textViewLabelCouponSummary;

  @NonNull
  public final TextView textViewLabelHowToRedeem;

  @NonNull
  public final TextView textViewLabelTnC;

  /**
   * Stores each argument as given, without checks. Only bind confirms that every argument is a
   * real child found under the root, so code calling this constructor directly must supply
   * matching views itself.
   */
  public BottomSheetUserCouponDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView buttonClaimNow, @NonNull ConstraintLayout containerBrandDetails,
      @NonNull ImageView imageViewBackButton,
      @NonNull ShapeableImageView imageViewBrandProfilePicture,
      @NonNull ImageView imageViewCouponCoverPic,
      @NonNull ResizableDrawableTextView textViewBrandName, @NonNull TextView textViewCouponCode,
      @NonNull SocialTextView textViewCouponHowToRedeem,
      @NonNull SocialTextView textViewCouponSummary, @NonNull SocialTextView textViewCouponTnC,
      @NonNull TextView textViewLabelBrandDetails, @NonNull TextView textViewLabelCouponSummary,
      @NonNull TextView textViewLabelHowToRedeem, @NonNull TextView textViewLabelTnC) {
    this.rootView = rootView;
    this.buttonClaimNow = buttonClaimNow;
    this.containerBrandDetails = containerBrandDetails;
    this.imageViewBackButton = imageViewBackButton;
    this.imageViewBrandProfilePicture = imageViewBrandProfilePicture;
    this.imageViewCouponCoverPic = imageViewCouponCoverPic;
    this.textViewBrandName = textViewBrandName;
    this.textViewCouponCode = textViewCouponCode;
    this.textViewCouponHowToRedeem = textViewCouponHowToRedeem;
    this.textViewCouponSummary = textViewCouponSummary;
    this.textViewCouponTnC = textViewCouponTnC;
    this.textViewLabelBrandDetails = textViewLabelBrandDetails;
    this.textViewLabelCouponSummary = textViewLabelCouponSummary;
    this.textViewLabelHowToRedeem = textViewLabelHowToRedeem;
    this.textViewLabelTnC = textViewLabelTnC;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed at construction; this is the view a dialog or sheet should use
    // as its content.
    return rootView;
  }

  @NonNull
  public static BottomSheetUserCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and attachToParent false. The returned root is
    // detached and has no container from which to take layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and a possibly non-null parent lets the inflater derive
    // layout params from parent while keeping the returned view as the layout's own root. Passing
    // true would make the call return the parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.bottom_sheet_user_coupon_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserCouponDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The lookups share one id variable so the exit below can name whichever lookup failed. The
    // order here decides which id is reported when several views are absent. Example: if both
    // textView_couponCode and textView_labelTnC are missing, only textView_couponCode is named,
    // because it is checked first.
    missingId: {
      id = R.id.button_claimNow;
      TextView buttonClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonClaimNow == null) {
        break missingId;
      }

      id = R.id.container_brandDetails;
      ConstraintLayout containerBrandDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerBrandDetails == null) {
        break missingId;
      }

      id = R.id.imageView_backButton;
      ImageView imageViewBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackButton == null) {
        break missingId;
      }

      id = R.id.imageView_brandProfilePicture;
      ShapeableImageView imageViewBrandProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBrandProfilePicture == null) {
        break missingId;
      }

      id = R.id.imageView_couponCoverPic;
      ImageView imageViewCouponCoverPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCouponCoverPic == null) {
        break missingId;
      }

      id = R.id.textView_brandName;
      ResizableDrawableTextView textViewBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBrandName == null) {
        break missingId;
      }

      id = R.id.textView_couponCode;
      TextView textViewCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponCode == null) {
        break missingId;
      }

      id = R.id.textView_couponHowToRedeem;
      SocialTextView textViewCouponHowToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponHowToRedeem == null) {
        break missingId;
      }

      id = R.id.textView_couponSummary;
      SocialTextView textViewCouponSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponSummary == null) {
        break missingId;
      }

      id = R.id.textView_couponTnC;
      SocialTextView textViewCouponTnC = ViewBindings.findChildViewById(rootView, id);
      if (textViewCouponTnC == null) {
        break missingId;
      }

      id = R.id.textView_labelBrandDetails;
      TextView textViewLabelBrandDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBrandDetails == null) {
        break missingId;
      }

      id = R.id.textView_labelCouponSummary;
      TextView textViewLabelCouponSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelCouponSummary == null) {
        break missingId;
      }

      id = R.id.textView_labelHowToRedeem;
      TextView textViewLabelHowToRedeem = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelHowToRedeem == null) {
        break missingId;
      }

      id = R.id.textView_labelTnC;
      TextView textViewLabelTnC = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTnC == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null. The cast then requires the
      // inflated root itself to be a ScrollView, or a ClassCastException is thrown.
      return new BottomSheetUserCouponDetailsBinding((ScrollView) rootView, buttonClaimNow,
          containerBrandDetails, imageViewBackButton, imageViewBrandProfilePicture,
          imageViewCouponCoverPic, textViewBrandName, textViewCouponCode,
          textViewCouponHowToRedeem, textViewCouponSummary, textViewCouponTnC,
          textViewLabelBrandDetails, textViewLabelCouponSummary, textViewLabelHowToRedeem,
          textViewLabelTnC);
    }
    // Converts the numeric id captured before the failed lookup into its resource name, so the
    // exception message shows a readable name such as package:id/entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
