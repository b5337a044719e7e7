/*
 * Holds direct references to the views of one wallet transaction row: an icon, the payout amount,
 * narration, status and timestamp texts, and a divider view. Both inflate overloads create the row
 * and pass it to bind, and only bind constructs the holder, after each of the six children has
 * been found. If any is missing, bind throws a NullPointerException naming the first absent ID in
 * its lookup order rather than returning a partly filled holder.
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

public final class LayoutWalletTransactionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageViewIcon;

  @NonNull
  public final TextView textViewPayoutAmount;

  @NonNull
  public final TextView textViewPayoutNarration;

  @NonNull
  public final TextView textViewPayoutStatus;

  @NonNull
  public final TextView textViewPayoutTimestamp;

  /**
   * Held as a plain View, so bind accepts any view type under this ID.
   */
  @NonNull
  public final View viewHr1;

  public LayoutWalletTransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageViewIcon, @NonNull TextView textViewPayoutAmount,
      @NonNull TextView textViewPayoutNarration, @NonNull TextView textViewPayoutStatus,
      @NonNull TextView textViewPayoutTimestamp, @NonNull View viewHr1) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewPayoutAmount = textViewPayoutAmount;
    this.textViewPayoutNarration = textViewPayoutNarration;
    this.textViewPayoutStatus = textViewPayoutStatus;
    this.textViewPayoutTimestamp = textViewPayoutTimestamp;
    this.viewHr1 = viewHr1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout params until
    // the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the parent is used only for layout params; addView below
    // attaches the row and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_wallet_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletTransactionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code with id already
    // set to the missing view.
    missingId:
    {
      id = R.id.imageView_icon;
      ShapeableImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView_payoutAmount;
      TextView textViewPayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayoutAmount == null) {
        break missingId;
      }

      id = R.id.textView_payoutNarration;
      TextView textViewPayoutNarration = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayoutNarration == null) {
        break missingId;
      }

      id = R.id.textView_payoutStatus;
      TextView textViewPayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayoutStatus == null) {
        break missingId;
      }

      id = R.id.textView_payoutTimestamp;
      TextView textViewPayoutTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewPayoutTimestamp == null) {
        break missingId;
      }

      id = R.id.view_hr1;
      View viewHr1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHr1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new LayoutWalletTransactionItemBinding((ConstraintLayout) rootView, imageViewIcon,
          textViewPayoutAmount, textViewPayoutNarration, textViewPayoutStatus,
          textViewPayoutTimestamp, viewHr1);
    }
    // For example, a missing divider gives a message ending in id/view_hr1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
