/*
 * Wraps the views of the activity_invoice layout in one object with a field per view, rooted at a
 * ScrollView. inflate creates the layout and delegates to bind. bind resolves each id in turn and
 * either returns a complete binding or throws, naming the first view it could not find. Unlike
 * some layouts, the root has no second field here; every other view comes from an id lookup.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.co.caltazo.caltazo.R;

/**
 * References are fixed at construction, so a binding stays tied to one inflated ScrollView tree
 * for its whole life.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * The layout's root, checked only by the cast in bind, not by any id lookup.
   */
  public final ScrollView rootView;

  @NonNull
  public final TextView contactSupport;

  @NonNull
  public final View dashedSeparator1;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ImageView imageViewPaymentGateway;

  @NonNull
  public final TextView labelCartAmount;

  @NonNull
  public final TextView labelDiscount;

  @NonNull
  public final TextView labelFinalAmount;

  @NonNull
  public final TextView labelTaxAmount;

  @NonNull
  public final RecyclerView recyclerViewBillingDetails;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final TextView textViewFinalAmount;

  @NonNull
  public final TextView textViewPaymentAmount;

  @NonNull
  public final TextView textViewPaymentMethod;

  @NonNull
  public final TextView textViewPaymentStatus;

  @NonNull
  public final TextView textViewPaymentTiming;

  @NonNull
  public final TextView textViewPaymentTitle;

  @NonNull
  public final TextView textViewTotalCartAmount;

  @NonNull
  public final TextView textViewTransactionId;

  /**
   * Assigns each reference directly, with no null or type checks; callers that build it by hand
   * rather than through bind must supply every view themselves.
   */
  public ActivityInvoiceBinding(@NonNull ScrollView rootView, @NonNull TextView contactSupport,
      @NonNull View dashedSeparator1, @NonNull TextView discountAmount,
      @NonNull ImageView imageViewPaymentGateway, @NonNull TextView labelCartAmount,
      @NonNull TextView labelDiscount, @NonNull TextView labelFinalAmount,
      @NonNull TextView labelTaxAmount, @NonNull RecyclerView recyclerViewBillingDetails,
      @NonNull TextView taxAmount, @NonNull TextView textViewFinalAmount,
      @NonNull TextView textViewPaymentAmount, @NonNull TextView textViewPaymentMethod,
      @NonNull TextView textViewPaymentStatus, @NonNull TextView textViewPaymentTiming,
      @NonNull TextView textViewPaymentTitle, @NonNull TextView textViewTotalCartAmount,
      @NonNull TextView textViewTransactionId) {
    this.rootView = rootView;
    this.contactSupport = contactSupport;
    this.dashedSeparator1 = dashedSeparator1;
    this.discountAmount = discountAmount;
    this.imageViewPaymentGateway = imageViewPaymentGateway;
    this.labelCartAmount = labelCartAmount;
    this.labelDiscount = labelDiscount;
    this.labelFinalAmount = labelFinalAmount;
    this.labelTaxAmount = labelTaxAmount;
    this.recyclerViewBillingDetails = recyclerViewBillingDetails;
    this.taxAmount = taxAmount;
    this.textViewFinalAmount = textViewFinalAmount;
    this.textViewPaymentAmount = textViewPaymentAmount;
    this.textViewPaymentMethod = textViewPaymentMethod;
    this.textViewPaymentStatus = textViewPaymentStatus;
    this.textViewPaymentTiming = textViewPaymentTiming;
    this.textViewPaymentTitle = textViewPaymentTitle;
    this.textViewTotalCartAmount = textViewTotalCartAmount;
    this.textViewTransactionId = textViewTransactionId;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is an unattached tree whose root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the ScrollView root itself; parent, when
    // present, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // unconditionally.
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id names the view that was not found; a complete match returns from inside, so
    // control reaches the code after the block only on failure.
    missingId: {
      id = R.id.contact_support;
      TextView contactSupport = ViewBindings.findChildViewById(rootView, id);
      if (contactSupport == null) {
        break missingId;
      }

      // Declared as a plain View, so any view type carrying this id passes the lookup.
      id = R.id.dashed_separator_1;
      View dashedSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (dashedSeparator1 == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.image_view_payment_gateway;
      ImageView imageViewPaymentGateway = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentGateway == null) {
        break missingId;
      }

      id = R.id.label_cart_amount;
      TextView labelCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelCartAmount == null) {
        break missingId;
      }

      id = R.id.label_discount;
      TextView labelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (labelDiscount == null) {
        break missingId;
      }

      id = R.id.label_final_amount;
      TextView labelFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelFinalAmount == null) {
        break missingId;
      }

      id = R.id.label_tax_amount;
      TextView labelTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelTaxAmount == null) {
        break missingId;
      }

      id = R.id.recyclerView_billing_details;
      RecyclerView recyclerViewBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBillingDetails == null) {
        break missingId;
      }

      id = R.id.tax_amount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.text_view_final_amount;
      TextView textViewFinalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewFinalAmount == null) {
        break missingId;
      }

      id = R.id.text_view_payment_amount;
      TextView textViewPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentAmount == null) {
        break missingId;
      }

      id = R.id.text_view_payment_method;
      TextView textViewPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_view_payment_status;
      TextView textViewPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentStatus == null) {
        break missingId;
      }

      id = R.id.text_view_payment_timing;
      TextView textViewPaymentTiming = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentTiming == null) {
        break missingId;
      }

      id = R.id.text_view_payment_title;
      TextView textViewPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentTitle == null) {
        break missingId;
      }

      // The id spellings differ, such as textView_total_cart_amount beside text_view_final_amount;
      // field names drop the underscores, so search by the R.id name when tracing a field back to
      // the layout.
      id = R.id.textView_total_cart_amount;
      TextView textViewTotalCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalCartAmount == null) {
        break missingId;
      }

      id = R.id.text_view_transaction_id;
      TextView textViewTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textViewTransactionId == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView, even after all the id
      // lookups succeeded.
      return new ActivityInvoiceBinding((ScrollView) rootView, contactSupport, dashedSeparator1,
          discountAmount, imageViewPaymentGateway, labelCartAmount, labelDiscount, labelFinalAmount,
          labelTaxAmount, recyclerViewBillingDetails, taxAmount, textViewFinalAmount,
          textViewPaymentAmount, textViewPaymentMethod, textViewPaymentStatus,
          textViewPaymentTiming, textViewPaymentTitle, textViewTotalCartAmount,
          textViewTransactionId);
    }
    // For example, if contact_support is found but dashed_separator_1 is not, the search stops
    // there; id holds R.id.dashed_separator_1, and the message ends with a name ending in
    // id/dashed_separator_1. Any later missing view goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never yields null; failure is always this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
