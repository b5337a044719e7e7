/*
 * Holds typed references to the views of the activity_cart layout that bind requires, so callers
 * reach them as fields instead of looking each one up. Callers get an instance from inflate, which
 * builds the layout and then hands its root to bind, or from bind directly on a view tree that was
 * already inflated. bind looks up each required id in a fixed order and constructs the object only
 * once all twenty-one have been found, so an instance from bind never has a null field. A missing
 * id stops the lookup and raises a NullPointerException naming that id.
 */
package in.co.caltazo.caltazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.co.caltazo.caltazo.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the layout root
 * through getRoot.
 */
public final class ActivityCartBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it is given to CoordinatorLayout, so the layout root
   * must be of that type or bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CardView containerOrderSummary;

  @NonNull
  public final ConstraintLayout containerPaymentMethodRazorpay;

  @NonNull
  public final ConstraintLayout containerPaymentMethodWallet;

  @NonNull
  public final CardView containerPaymentMethods;

  @NonNull
  public final TextInputEditText editTextCouponCode;

  @NonNull
  public final ShapeableImageView imageViewRazorpayLogo;

  @NonNull
  public final TextInputLayout inputLayoutCouponCode;

  @NonNull
  public final TextView labelPayVia;

  /**
   * Only the RecyclerView itself is bound here; its rows come from whatever adapter the caller
   * sets, not from this class.
   */
  @NonNull
  public final RecyclerView recyclerViewCart;

  @NonNull
  public final TextView textViewCartTotal;

  @NonNull
  public final TextView textViewDiscountTotal;

  @NonNull
  public final TextView textViewLabelBillDetails;

  @NonNull
  public final TextView textViewLabelCartTotal;

  @NonNull
  public final TextView textViewLabelDiscountTotal;

  @NonNull
  public final TextView textViewLabelOrderTotal;

  @NonNull
  public final TextView textViewLabelRazorpay;

  @NonNull
  public final TextView textViewLabelTaxTotal;

  @NonNull
  public final TextView textViewLabelYouCart;

  @NonNull
  public final TextView textViewOrderTotal;

  @NonNull
  public final TextView textViewTaxTotal;

  /**
   * Bound even though it is a plain View, because it carries an id in the layout; bind treats it
   * as required like every other field.
   */
  @NonNull
  public final View viewHr1;

  /**
   * Stores each reference as passed, with no null or type checks; bind is the path that ensures
   * every argument was found under the same root.
   */
  public ActivityCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView containerOrderSummary,
      @NonNull ConstraintLayout containerPaymentMethodRazorpay,
      @NonNull ConstraintLayout containerPaymentMethodWallet,
      @NonNull CardView containerPaymentMethods, @NonNull TextInputEditText editTextCouponCode,
      @NonNull ShapeableImageView imageViewRazorpayLogo,
      @NonNull TextInputLayout inputLayoutCouponCode, @NonNull TextView labelPayVia,
      @NonNull RecyclerView recyclerViewCart, @NonNull TextView textViewCartTotal,
      @NonNull TextView textViewDiscountTotal, @NonNull TextView textViewLabelBillDetails,
      @NonNull TextView textViewLabelCartTotal, @NonNull TextView textViewLabelDiscountTotal,
      @NonNull TextView textViewLabelOrderTotal, @NonNull TextView textViewLabelRazorpay,
      @NonNull TextView textViewLabelTaxTotal, @NonNull TextView textViewLabelYouCart,
      @NonNull TextView textViewOrderTotal, @NonNull TextView textViewTaxTotal,
      @NonNull View viewHr1) {
    this.rootView = rootView;
    this.containerOrderSummary = containerOrderSummary;
    this.containerPaymentMethodRazorpay = containerPaymentMethodRazorpay;
    this.containerPaymentMethodWallet = containerPaymentMethodWallet;
    this.containerPaymentMethods = containerPaymentMethods;
    this.editTextCouponCode = editTextCouponCode;
    this.imageViewRazorpayLogo = imageViewRazorpayLogo;
    this.inputLayoutCouponCode = inputLayoutCouponCode;
    this.labelPayVia = labelPayVia;
    this.recyclerViewCart = recyclerViewCart;
    this.textViewCartTotal = textViewCartTotal;
    this.textViewDiscountTotal = textViewDiscountTotal;
    this.textViewLabelBillDetails = textViewLabelBillDetails;
    this.textViewLabelCartTotal = textViewLabelCartTotal;
    this.textViewLabelDiscountTotal = textViewLabelDiscountTotal;
    this.textViewLabelOrderTotal = textViewLabelOrderTotal;
    this.textViewLabelRazorpay = textViewLabelRazorpay;
    this.textViewLabelTaxTotal = textViewLabelTaxTotal;
    this.textViewLabelYouCart = textViewLabelYouCart;
    this.textViewOrderTotal = textViewOrderTotal;
    this.textViewTaxTotal = textViewTaxTotal;
    this.viewHr1 = viewHr1;
  }

  /**
   * Returns the concrete CoordinatorLayout type, narrowing ViewBinding's View return so callers
   * can use it without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container; use the
   * three-argument form when the root will be placed in a known ViewGroup.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater returns the parent
    // instead of the layout's own root, and bind would then search the wrong view. Passing parent
    // still lets the inflater build LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it; adding
    // after inflation gives the same attached result while root stays the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from activity_cart, including one inflated elsewhere, by
   * searching the views under rootView for each id.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id already
    // set, so no per-view flag or nested if is needed.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are missing:
      // if container_orderSummary exists but both payment-method containers are absent, the
      // message names container_paymentMethod_razorpay because it is checked first.
      id = R.id.container_orderSummary;
      // findChildViewById returns whatever view carries the id, cast to the declared type at this
      // assignment; a view of another type throws ClassCastException rather than taking the
      // missing-id path.
      CardView containerOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderSummary == null) {
        break missingId;
      }

      id = R.id.container_paymentMethod_razorpay;
      ConstraintLayout containerPaymentMethodRazorpay = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMethodRazorpay == null) {
        break missingId;
      }

      id = R.id.container_paymentMethod_wallet;
      ConstraintLayout containerPaymentMethodWallet = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMethodWallet == null) {
        break missingId;
      }

      id = R.id.container_paymentMethods;
      CardView containerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.editText_couponCode;
      TextInputEditText editTextCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextCouponCode == null) {
        break missingId;
      }

      id = R.id.imageView_razorpayLogo;
      ShapeableImageView imageViewRazorpayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRazorpayLogo == null) {
        break missingId;
      }

      id = R.id.inputLayout_couponCode;
      TextInputLayout inputLayoutCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCouponCode == null) {
        break missingId;
      }

      id = R.id.label_pay_via;
      TextView labelPayVia = ViewBindings.findChildViewById(rootView, id);
      if (labelPayVia == null) {
        break missingId;
      }

      id = R.id.recyclerView_cart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.textView_cartTotal;
      TextView textViewCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewCartTotal == null) {
        break missingId;
      }

      id = R.id.textView_discountTotal;
      TextView textViewDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiscountTotal == null) {
        break missingId;
      }

      id = R.id.textView_labelBillDetails;
      TextView textViewLabelBillDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelBillDetails == null) {
        break missingId;
      }

      id = R.id.textView_labelCartTotal;
      TextView textViewLabelCartTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelCartTotal == null) {
        break missingId;
      }

      id = R.id.textView_labelDiscountTotal;
      TextView textViewLabelDiscountTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelDiscountTotal == null) {
        break missingId;
      }

      id = R.id.textView_labelOrderTotal;
      TextView textViewLabelOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelOrderTotal == null) {
        break missingId;
      }

      id = R.id.textView_label_razorpay;
      TextView textViewLabelRazorpay = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelRazorpay == null) {
        break missingId;
      }

      id = R.id.textView_labelTaxTotal;
      TextView textViewLabelTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelTaxTotal == null) {
        break missingId;
      }

      id = R.id.textView_labelYouCart;
      TextView textViewLabelYouCart = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelYouCart == null) {
        break missingId;
      }

      id = R.id.textView_orderTotal;
      TextView textViewOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTotal == null) {
        break missingId;
      }

      id = R.id.textView_taxTotal;
      TextView textViewTaxTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxTotal == null) {
        break missingId;
      }

      id = R.id.view_hr1;
      View viewHr1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHr1 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast assumes the layout root is a
      // CoordinatorLayout; another root type throws ClassCastException here.
      return new ActivityCartBinding((CoordinatorLayout) rootView, containerOrderSummary,
          containerPaymentMethodRazorpay, containerPaymentMethodWallet, containerPaymentMethods,
          editTextCouponCode,
          imageViewRazorpayLogo, inputLayoutCouponCode, labelPayVia, recyclerViewCart,
          textViewCartTotal, textViewDiscountTotal, textViewLabelBillDetails,
          textViewLabelCartTotal, textViewLabelDiscountTotal, textViewLabelOrderTotal,
          textViewLabelRazorpay, textViewLabelTaxTotal, textViewLabelYouCart, textViewOrderTotal,
          textViewTaxTotal, viewHr1);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails at bind time instead of later, when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
