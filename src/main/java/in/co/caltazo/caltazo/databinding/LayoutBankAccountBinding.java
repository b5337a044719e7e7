/*
 * Holds typed references to the views of the bank-account card so callers can fill them without
 * repeated lookups. A binding comes either from inflate, where the one-argument form delegates to
 * the three-argument form, which then hands the new view to bind, or from passing an already
 * inflated view straight to bind. bind looks up each required child by ID in a fixed order and
 * throws with the name of the first one not found, so every field of a returned binding is
 * non-null. The card itself is the root.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.widget.ResizableDrawableTextView;

/**
 * A view binding for {@code res/layout/layout_bank_account.xml}.
 */
public final class LayoutBankAccountBinding implements ViewBinding {
  /**
   * The inflated card itself; getRoot returns this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton buttonDeleteBank;

  @NonNull
  public final MaterialButton buttonEditBank;

  @NonNull
  public final LinearLayout containerActionButtons;

  @NonNull
  public final ShapeableImageView imageViewBankLogo;

  @NonNull
  public final TextView textViewAccountHolderName;

  @NonNull
  public final TextView textViewBankAccountNumber;

  @NonNull
  public final TextView textViewBankName;

  /**
   * Declared as the app's own ResizableDrawableTextView, so the layout must use that class for
   * this ID or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ResizableDrawableTextView textViewStatus;

  /**
   * Stores the views it is given without lookups or checks; only bind guarantees that they were
   * all found under one inflated card.
   */
  public LayoutBankAccountBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonDeleteBank, @NonNull MaterialButton buttonEditBank,
      @NonNull LinearLayout containerActionButtons,
      @NonNull ShapeableImageView imageViewBankLogo,
      @NonNull TextView textViewAccountHolderName, @NonNull TextView textViewBankAccountNumber,
      @NonNull TextView textViewBankName, @NonNull ResizableDrawableTextView textViewStatus) {
    this.rootView = rootView;
    this.buttonDeleteBank = buttonDeleteBank;
    this.buttonEditBank = buttonEditBank;
    this.containerActionButtons = containerActionButtons;
    this.imageViewBankLogo = imageViewBankLogo;
    this.textViewAccountHolderName = textViewAccountHolderName;
    this.textViewBankAccountNumber = textViewBankAccountNumber;
    this.textViewBankName = textViewBankName;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LayoutBankAccountBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @return The generated binding
   */
  @NonNull
  public static LayoutBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LayoutBankAccountBinding} for use with {@link ViewGroup#addView(View)}.
   *
   * @param inflater The LayoutInflater
   * @param parent The parent that this view will eventually be attached to
   * @return The generated binding
   */
  @NonNull
  public static LayoutBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the card
    // rather than parent, while parent still supplies layout params. Because the card is added by
    // hand afterwards, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided View to a new instance of {@link LayoutBankAccountBinding}.
   *
   * @param rootView A View from which to get bindings.
   *     This View will always be set as the root.
   * @return The generated binding.
   */
  @NonNull
  public static LayoutBankAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. The first missing ID
    // wins: if both the edit button and the status view are absent, only button_editBank is
    // reported.
    missingId: {
      id = R.id.button_deleteBank;
      // Searches the views below rootView, not rootView itself, and yields null when no view has
      // the ID.
      MaterialButton buttonDeleteBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteBank == null) {
        break missingId;
      }

      id = R.id.button_editBank;
      MaterialButton buttonEditBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditBank == null) {
        break missingId;
      }

      id = R.id.container_actionButtons;
      LinearLayout containerActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (containerActionButtons == null) {
        break missingId;
      }

      id = R.id.imageView_bankLogo;
      ShapeableImageView imageViewBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBankLogo == null) {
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

      id = R.id.textView_bankName;
      TextView textViewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankName == null) {
        break missingId;
      }

      id = R.id.textView_status;
      ResizableDrawableTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a CardView or this cast
      // throws.
      return new LayoutBankAccountBinding((CardView) rootView, buttonDeleteBank, buttonEditBank,
          containerActionButtons, imageViewBankLogo, textViewAccountHolderName,
          textViewBankAccountNumber, textViewBankName, textViewStatus);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
