/*
 * Wraps a ConstraintLayout-rooted layout that holds two image views and two text views. inflate
 * builds the tree, and bind finds each child by ID before calling the constructor.
 * containerOfferCTA is taken from the root itself rather than searched for. If any of the four
 * children is absent, bind throws a NullPointerException naming that ID, so a binding holds every
 * view or is never created.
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

import in.co.caltazo.caltazo.R;

public final class WalletOffersComponentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerOfferCTA;

  @NonNull
  public final ImageView imageViewCta;

  @NonNull
  public final ImageView imageViewOfferIcon;

  @NonNull
  public final TextView textViewOfferLabel1;

  @NonNull
  public final TextView textViewOfferLabel2;

  public WalletOffersComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerOfferCTA, @NonNull ImageView imageViewCta,
      @NonNull ImageView imageViewOfferIcon, @NonNull TextView textViewOfferLabel1,
      @NonNull TextView textViewOfferLabel2) {
    this.rootView = rootView;
    this.containerOfferCTA = containerOfferCTA;
    this.imageViewCta = imageViewCta;
    this.imageViewOfferIcon = imageViewOfferIcon;
    this.textViewOfferLabel1 = textViewOfferLabel1;
    this.textViewOfferLabel2 = textViewOfferLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletOffersComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so the caller attaches getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletOffersComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are built against parent, but the view is attached only when attachToParent is
    // true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.wallet_offers_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletOffersComponentBinding bind(@NonNull View rootView) {
    // Looks up each required child; "id" holds the one that went missing.
    int id;
    // The four lookups run in order, and the first one that returns null ends the block with id
    // still set to its resource ID. For example, a missing textView_offerLabel1 leaves id at
    // R.id.textView_offerLabel1 and skips the last lookup.
    missingId: {
      // This is a cast of the root, not a lookup, so it can never be reported as missing and does
      // not set id. The rootView and containerOfferCTA fields end up holding the same object.
      ConstraintLayout containerOfferCTA = (ConstraintLayout) rootView;

      id = R.id.imageView_cta;
      ImageView imageViewCta = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCta == null) {
        break missingId;
      }

      id = R.id.imageView_offerIcon;
      ImageView imageViewOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOfferIcon == null) {
        break missingId;
      }

      id = R.id.textView_offerLabel1;
      TextView textViewOfferLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferLabel1 == null) {
        break missingId;
      }

      id = R.id.textView_offerLabel2;
      TextView textViewOfferLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferLabel2 == null) {
        break missingId;
      }

      return new WalletOffersComponentBinding((ConstraintLayout) rootView, containerOfferCTA,
          imageViewCta, imageViewOfferIcon, textViewOfferLabel1, textViewOfferLabel2);
    }
    // Reached only after a break. The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
