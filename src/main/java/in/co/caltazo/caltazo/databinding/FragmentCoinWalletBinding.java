/*
 * Gives typed, non-null access to the views of the coin wallet screen layout. A caller gets an
 * instance in one of two ways: through inflate, which inflates R.layout.fragment_coin_wallet and
 * passes the result to bind, or by calling bind directly on a view that is already inflated. bind
 * looks up every required child by ID and then hands all of them to the constructor, which only
 * stores them. The instance holds view references and no other state, and getRoot returns the
 * scroll view that must be the layout's top-level element.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

public final class FragmentCoinWalletBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the passed view to NestedScrollView only after every
   * child lookup has succeeded, so a layout with a different root class fails there with
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LottieAnimationView animationNoPayouts;

  @NonNull
  public final LottieAnimationView animationWalletIcon;

  @NonNull
  public final TextView buttonRedeemBalance;

  @NonNull
  public final Button buttonViewPassbook;

  @NonNull
  public final ConstraintLayout containerBankStatus;

  @NonNull
  public final LinearLayout containerKycBankStatus;

  @NonNull
  public final ConstraintLayout containerKycStatusContainer;

  @NonNull
  public final ProgressBar progressBarRedeemEligibility;

  @NonNull
  public final RecyclerView recyclerViewPayouts;

  /**
   * Holds the stub itself. Once the stub is inflated it is replaced in the hierarchy, so this
   * reference no longer points at an on-screen view, and the inflated content must be taken from
   * the stub's inflate return value.
   */
  @NonNull
  public final ViewStub stubCoupons;

  /**
   * Typed as the app's own ResizableDrawableTextView, so the view under this ID must be that
   * class. A different class makes the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final ResizableDrawableTextView textViewBankStatus;

  @NonNull
  public final TextView textViewBankTitle;

  @NonNull
  public final ResizableDrawableTextView textViewKycStatus;

  @NonNull
  public final TextView textViewKycTitle;

  @NonNull
  public final TextView textViewLabelWalletBalance1;

  @NonNull
  public final TextView textViewLabelWalletBalance2;

  @NonNull
  public final TextView textViewTotalCashCredited;

  @NonNull
  public final TextView textViewWalletBalance;

  /**
   * Stores the views as given, with no checks of its own. bind is the path that guarantees each
   * argument was actually found, so calling this directly leaves the non-null promise to the
   * caller.
   */
  public FragmentCoinWalletBinding(@NonNull NestedScrollView rootView,
      @NonNull LottieAnimationView animationNoPayouts,
      @NonNull LottieAnimationView animationWalletIcon, @NonNull TextView buttonRedeemBalance,
      @NonNull Button buttonViewPassbook, @NonNull ConstraintLayout containerBankStatus,
      @NonNull LinearLayout containerKycBankStatus,
      @NonNull ConstraintLayout containerKycStatusContainer,
      @NonNull ProgressBar progressBarRedeemEligibility, @NonNull RecyclerView recyclerViewPayouts,
      @NonNull ViewStub stubCoupons, @NonNull ResizableDrawableTextView textViewBankStatus,
      @NonNull TextView textViewBankTitle, @NonNull ResizableDrawableTextView textViewKycStatus,
      @NonNull TextView textViewKycTitle, @NonNull TextView textViewLabelWalletBalance1,
      @NonNull TextView textViewLabelWalletBalance2, @NonNull TextView textViewTotalCashCredited,
      @NonNull TextView textViewWalletBalance) {
    this.rootView = rootView;
    this.animationNoPayouts = animationNoPayouts;
    this.animationWalletIcon = animationWalletIcon;
    this.buttonRedeemBalance = buttonRedeemBalance;
    this.buttonViewPassbook = buttonViewPassbook;
    this.containerBankStatus = containerBankStatus;
    this.containerKycBankStatus = containerKycBankStatus;
    this.containerKycStatusContainer = containerKycStatusContainer;
    this.progressBarRedeemEligibility = progressBarRedeemEligibility;
    this.recyclerViewPayouts = recyclerViewPayouts;
    this.stubCoupons = stubCoupons;
    this.textViewBankStatus = textViewBankStatus;
    this.textViewBankTitle = textViewBankTitle;
    this.textViewKycStatus = textViewKycStatus;
    this.textViewKycTitle = textViewKycTitle;
    this.textViewLabelWalletBalance1 = textViewLabelWalletBalance1;
    this.textViewLabelWalletBalance2 = textViewLabelWalletBalance2;
    this.textViewTotalCashCredited = textViewTotalCashCredited;
    this.textViewWalletBalance = textViewWalletBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the layout's root are not resolved against
    // any container until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterward. Passing the parent still lets the
    // inflater build matching layout parameters, and bind receives the layout's own root rather
    // than the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_coin_wallet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the first
    // view that was not found.
    int id;
    // Lookups run in a fixed order and break out at the first null, which skips construction. For
    // example, if button_viewPassbook is absent, the three earlier lookups succeed, id is left at
    // R.id.button_viewPassbook, and the code after the block reports that name.
    missingId: {
      id = R.id.animation_noPayouts;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is what triggers the break.
      LottieAnimationView animationNoPayouts = ViewBindings.findChildViewById(rootView, id);
      if (animationNoPayouts == null) {
        break missingId;
      }

      id = R.id.animation_walletIcon;
      LottieAnimationView animationWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (animationWalletIcon == null) {
        break missingId;
      }

      id = R.id.button_redeemBalance;
      TextView buttonRedeemBalance = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeemBalance == null) {
        break missingId;
      }

      id = R.id.button_viewPassbook;
      Button buttonViewPassbook = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewPassbook == null) {
        break missingId;
      }

      id = R.id.container_bankStatus;
      ConstraintLayout containerBankStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerBankStatus == null) {
        break missingId;
      }

      id = R.id.container_kycBankStatus;
      LinearLayout containerKycBankStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerKycBankStatus == null) {
        break missingId;
      }

      id = R.id.container_kycStatusContainer;
      ConstraintLayout containerKycStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (containerKycStatusContainer == null) {
        break missingId;
      }

      id = R.id.progressBar_redeemEligibility;
      ProgressBar progressBarRedeemEligibility = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRedeemEligibility == null) {
        break missingId;
      }

      id = R.id.recyclerView_payouts;
      RecyclerView recyclerViewPayouts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPayouts == null) {
        break missingId;
      }

      id = R.id.stub_coupons;
      ViewStub stubCoupons = ViewBindings.findChildViewById(rootView, id);
      if (stubCoupons == null) {
        break missingId;
      }

      id = R.id.textView_bankStatus;
      ResizableDrawableTextView textViewBankStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankStatus == null) {
        break missingId;
      }

      id = R.id.textView_bankTitle;
      TextView textViewBankTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankTitle == null) {
        break missingId;
      }

      id = R.id.textView_kycStatus;
      ResizableDrawableTextView textViewKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewKycStatus == null) {
        break missingId;
      }

      id = R.id.textView_kycTitle;
      TextView textViewKycTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewKycTitle == null) {
        break missingId;
      }

      id = R.id.textView_labelWalletBalance1;
      TextView textViewLabelWalletBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelWalletBalance1 == null) {
        break missingId;
      }

      id = R.id.textView_labelWalletBalance2;
      TextView textViewLabelWalletBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelWalletBalance2 == null) {
        break missingId;
      }

      id = R.id.textView_totalCashCredited;
      TextView textViewTotalCashCredited = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCashCredited == null) {
        break missingId;
      }

      id = R.id.textView_walletBalance;
      TextView textViewWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalance == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new FragmentCoinWalletBinding((NestedScrollView) rootView, animationNoPayouts,
          animationWalletIcon, buttonRedeemBalance, buttonViewPassbook, containerBankStatus,
          containerKycBankStatus, containerKycStatusContainer, progressBarRedeemEligibility,
          recyclerViewPayouts, stubCoupons, textViewBankStatus, textViewBankTitle, textViewKycStatus,
          textViewKycTitle, textViewLabelWalletBalance1, textViewLabelWalletBalance2,
          textViewTotalCashCredited, textViewWalletBalance);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning a partial binding, so no binding is ever built with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
