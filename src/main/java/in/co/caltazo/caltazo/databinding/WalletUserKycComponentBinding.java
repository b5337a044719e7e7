/*
 * Binds the views of the wallet KYC status layout to typed fields, so callers need no view lookups
 * of their own. Both inflate methods inflate the layout without attaching it, add the root to the
 * parent only when asked, and then pass the root to bind. bind finds each required child by ID and
 * throws, naming the missing view's resource, if any child is absent. The root view fills both
 * rootView and walletKycStatusComp.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class WalletUserKycComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView kycStatusImage;

  @NonNull
  public final ResizableDrawableTextView walletKycStatusAction;

  /**
   * Same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout walletKycStatusComp;

  @NonNull
  public final TextView walletKycStatusTextview;

  public WalletUserKycComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView kycStatusImage,
      @NonNull ResizableDrawableTextView walletKycStatusAction,
      @NonNull ConstraintLayout walletKycStatusComp, @NonNull TextView walletKycStatusTextview) {
    this.rootView = rootView;
    this.kycStatusImage = kycStatusImage;
    this.walletKycStatusAction = walletKycStatusAction;
    this.walletKycStatusComp = walletKycStatusComp;
    this.walletKycStatusTextview = walletKycStatusTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletUserKycComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletUserKycComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params; attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_user_kyc_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletUserKycComponentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, so the code after the block can report exactly which view is missing.
    missingId: {
      id = R.id.kyc_status_image;
      ShapeableImageView kycStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (kycStatusImage == null) {
        break missingId;
      }

      id = R.id.wallet_kyc_status_action;
      ResizableDrawableTextView walletKycStatusAction = ViewBindings.findChildViewById(rootView, id);
      if (walletKycStatusAction == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout walletKycStatusComp = (ConstraintLayout) rootView;

      id = R.id.wallet_kyc_status_textview;
      TextView walletKycStatusTextview = ViewBindings.findChildViewById(rootView, id);
      if (walletKycStatusTextview == null) {
        break missingId;
      }

      return new WalletUserKycComponentBinding((ConstraintLayout) rootView, kycStatusImage,
          walletKycStatusAction, walletKycStatusComp, walletKycStatusTextview);
    }
    // Turns the int ID into its "package:type/entry" resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
