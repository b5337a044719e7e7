/*
 * Binds a selectable bank-account row built on a ConstraintLayout, giving callers the logo, a
 * selection-status image and three text fields. inflate creates the row and passes it to bind,
 * which casts the root first and then looks up five children by ID in order, throwing with the
 * name of the first one missing. containerParent is not looked up: it is the root view itself, so
 * containerParent and rootView refer to the same object.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;

public final class LayoutBankAccountItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final ShapeableImageView imageViewBankLogo;

  @NonNull
  public final ImageView imageViewSelectionStatus;

  @NonNull
  public final TextView textViewAccountHolderName;

  @NonNull
  public final TextView textViewBankAccountNumber;

  @NonNull
  public final TextView textViewIfsc;

  /**
   * When called from bind, rootView and containerParent are the same layout; a direct caller gets
   * no such check.
   */
  public LayoutBankAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerParent, @NonNull ShapeableImageView imageViewBankLogo,
      @NonNull ImageView imageViewSelectionStatus, @NonNull TextView textViewAccountHolderName,
      @NonNull TextView textViewBankAccountNumber, @NonNull TextView textViewIfsc) {
    this.rootView = rootView;
    this.containerParent = containerParent;
    this.imageViewBankLogo = imageViewBankLogo;
    this.imageViewSelectionStatus = imageViewSelectionStatus;
    this.textViewAccountHolderName = textViewAccountHolderName;
    this.textViewBankAccountNumber = textViewBankAccountNumber;
    this.textViewIfsc = textViewIfsc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller adds the row to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row itself, then added to parent only
    // on request; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_bank_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with a ClassCastException
      // before any child lookup.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.id.imageView_bankLogo;
      ShapeableImageView imageViewBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBankLogo == null) {
        break missingId;
      }

      id = R.id.imageView_selectionStatus;
      ImageView imageViewSelectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectionStatus == null) {
        break missingId;
      }

      id = R.id.textView_accountHolderName;
      TextView textViewAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (textViewAccountHolderName == null) {
        break missingId;
      }

      id = R.id.textView_bankAccountNumber;
      TextView textViewBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankAccountNumber == null) {
        break missingId;
      }

      // Last required lookup; if it fails, id still holds this value and the message names
      // textView_ifsc.
      id = R.id.textView_ifsc;
      TextView textViewIfsc = ViewBindings.findChildViewById(rootView, id);
      if (textViewIfsc == null) {
        break missingId;
      }

      return new LayoutBankAccountItemBinding((ConstraintLayout) rootView, containerParent,
          imageViewBankLogo, imageViewSelectionStatus, textViewAccountHolderName,
          textViewBankAccountNumber, textViewIfsc);
    }
    // Reached only through a break, with id naming the first child that findChildViewById could
    // not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
