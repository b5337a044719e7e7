/*
 * Gives typed access to the views of the bottom_sheet_redeem_wallet_balance layout: a
 * TextInputEditText with a TextInputLayout, a RecyclerView, a ResizableDrawableTextView and two
 * TextView buttons. inflate produces the view tree and passes its root to bind, which looks up
 * each child by id and builds the binding or throws. The binding only holds references; filling
 * the list, reading the input and handling the buttons are left to callers.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

/**
 * Typed references to the views of the bottom_sheet_redeem_wallet_balance layout, rooted at a
 * NestedScrollView. bind returns an instance only when all six child views are found, so no field
 * is ever null.
 */
public final class BottomSheetRedeemWalletBalanceBinding implements ViewBinding {
  /**
   * Returned by getRoot with its NestedScrollView type, so callers need no cast.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final TextView buttonAddBankAccount;

  @NonNull
  public final TextView buttonRedeem;

  /**
   * Looked up by its own id, separately from inputLayoutRedeemAmount; bind fails unless both ids
   * exist in the layout.
   */
  @NonNull
  public final TextInputEditText editTextRedeemAmount;

  @NonNull
  public final TextInputLayout inputLayoutRedeemAmount;

  @NonNull
  public final RecyclerView recyclerViewBankAccounts;

  @NonNull
  public final ResizableDrawableTextView textViewPreviewTransferAmount;

  /**
   * Stores the views without checks; only bind guarantees that each was found, so direct callers
   * must pass non-null views from the same tree.
   */
  public BottomSheetRedeemWalletBalanceBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView buttonAddBankAccount, @NonNull TextView buttonRedeem, @NonNull TextInputEditText editTextRedeemAmount,
      @NonNull TextInputLayout inputLayoutRedeemAmount,
      @NonNull RecyclerView recyclerViewBankAccounts,
      @NonNull ResizableDrawableTextView textViewPreviewTransferAmount) {
    this.rootView = rootView;
    this.buttonAddBankAccount = buttonAddBankAccount;
    this.buttonRedeem = buttonRedeem;
    this.editTextRedeemAmount = editTextRedeemAmount;
    this.inputLayoutRedeemAmount = inputLayoutRedeemAmount;
    this.recyclerViewBankAccounts = recyclerViewBankAccounts;
    this.textViewPreviewTransferAmount = textViewPreviewTransferAmount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRedeemWalletBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRedeemWalletBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated NestedScrollView as the return value for bind to cast, while parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_redeem_wallet_balance, parent, false);
    if (attachToParent) {
      // Runs before bind, so parent must be non-null here, and a tree that later fails bind has
      // already been added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRedeemWalletBalanceBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Buttons are checked before the input views: if button_redeem and editText_redeemAmount are
      // both missing, the message names button_redeem.
      id = R.id.button_addBankAccount;
      TextView buttonAddBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddBankAccount == null) {
        break missingId;
      }

      id = R.id.button_redeem;
      TextView buttonRedeem = ViewBindings.findChildViewById(rootView, id);
      if (buttonRedeem == null) {
        break missingId;
      }

      id = R.id.editText_redeemAmount;
      TextInputEditText editTextRedeemAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextRedeemAmount == null) {
        break missingId;
      }

      id = R.id.inputLayout_redeemAmount;
      TextInputLayout inputLayoutRedeemAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRedeemAmount == null) {
        break missingId;
      }

      id = R.id.recyclerView_bankAccounts;
      RecyclerView recyclerViewBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBankAccounts == null) {
        break missingId;
      }

      id = R.id.textView_previewTransferAmount;
      ResizableDrawableTextView textViewPreviewTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreviewTransferAmount == null) {
        break missingId;
      }

      // Cast only after all six lookups pass, so a complete tree with a root other than
      // NestedScrollView throws ClassCastException rather than the missing-view error.
      return new BottomSheetRedeemWalletBalanceBinding((NestedScrollView) rootView, buttonAddBankAccount, buttonRedeem,
          editTextRedeemAmount, inputLayoutRedeemAmount, recyclerViewBankAccounts,
          textViewPreviewTransferAmount);
    }
    // The message gives the id's full resource name, for example ending in
    // id/recyclerView_bankAccounts when that RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
