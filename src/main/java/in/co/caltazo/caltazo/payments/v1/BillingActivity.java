/*
 * Shows the bill for one cart item passed in the launching Intent and reports payment outcomes.
 * onCreate reads the item, its list position and the deal type from the extras. It then builds a
 * CartModel with a service charge for barter deals and none for cash deals, and registers itself
 * as that cart's listener, so every recalculation redraws the amount views through
 * updateCartViews. A local order id is generated from the current time each time the screen is
 * created. As the Razorpay result listener, it records both outcomes through PaymentsOldAPI. The
 * failure path also finishes with RESULT_CANCELED and sends the item position back.
 */
package in.co.caltazo.caltazo.payments.v1;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.SessionActivity;
import in.co.caltazo.caltazo.Utils;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.data.api.volley.PaymentsOldAPI;
import in.co.caltazo.caltazo.util.interfaces.ScreenAnalytics;

import org.json.JSONException;

import unnamed.BillingActionListener;
import unnamed.CouponIconClickListener;
import unnamed.FaqClickListener;
import unnamed.PaymentRecordCallback;
import unnamed.ScreenAnalyticsLogger;

/**
 * Displays contents of the cart and provides means to apply promo codes.
 */
public class BillingActivity
        extends SessionActivity
        implements CartModel.CartValueListener,
        PaymentResultWithDataListener,
        ScreenAnalytics {
    /**
     * Deal-type codes that onCreate compares against the KEY_DEAL_TYPE extra. Any other value,
     * including the 0 that getInt returns when the extra is missing, makes onCreate throw.
     */
    public static final int DEAL_CASH = 130;

    public static final int DEAL_BARTER = 578;

    /**
     * Extra keys the launching Intent must supply; the cart item must be put in as a Serializable.
     */
    public static final String KEY_DEAL_TYPE = "deal_type";

    public static final String KEY_CART_ITEM = "cart_item";

    /**
     * Also written into the result Bundle on payment failure, so the caller can tell which item
     * failed.
     */
    public static final String KEY_ITEM_POSITION = "position";

    public TextInputLayout couponLayout;

    public TextView cartValueView;

    public TextView serviceChargeValueView;

    public TextView transactionChargeValueView;

    public TextView taxChargeValueView;

    public TextView discountValueView;

    public TextView finalAmountValueView;

    public TextView discountTextView;

    public TextView serviceChargeTextView;

    public CartModel cart;

    public CartItemModel cartItem;

    public PaymentsOldAPI paymentsApi;

    public TextInputEditText couponEditText;

    /**
     * Read with getInt, so it is 0 when the caller omits it; it is only used to build the failure
     * result.
     */
    public Integer position;

    /**
     * Shown on screen and sent as the record id on success. It is rebuilt in every onCreate, so a
     * recreated activity gets a new id.
     */
    public String orderId;

    /**
     * All three listeners are created with this activity at field initialisation; onCreate
     * attaches the pay and coupon ones to their views.
     */
    public final FaqClickListener payClickListener = new FaqClickListener(this, 4);

    public final BillingActionListener billingActionListener = new BillingActionListener(this, 5);

    public final CouponIconClickListener couponIconClickListener = new CouponIconClickListener(this, 4);


    /**
     * Order matters here: the cart must exist before the first updateCartViews, and every view
     * must be looked up before that call, because the cart does not notify its listener during
     * construction.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.activity_billing_activion_bar_msg_billing_payment);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Missing extras or a missing cart item crash the screen with IllegalStateException
        // instead of showing an empty bill.
        Bundle b = getIntent().getExtras();
        if (b == null) {
            throw new IllegalStateException("Insufficient data provided for billing activity");
        }

        cartItem = (CartItemModel) b.getSerializable(KEY_CART_ITEM);

        if (cartItem == null) {
            throw new IllegalStateException("Insufficient data provided for billing activity");
        }
        position = b.getInt(KEY_ITEM_POSITION);
        int dealType = b.getInt(KEY_DEAL_TYPE);
        int cartQuantity = cartItem.getItemQuantity();
        double cartTotal = cartItem.getAmount();

        // Example: deal type 578 builds a barter cart with the 15 percent service charge, and 130
        // builds a cash cart with none. In both cases the item's amount becomes the pre-discount
        // total.
        if (dealType == DEAL_CASH) {
            cart = CartModel.getCashDealCart(cartQuantity, cartTotal, this);
        } else if (dealType == DEAL_BARTER) {
            cart = CartModel.getBarterCart(cartQuantity, cartTotal, this);
        } else {
            throw new IllegalStateException("Invalid deal type");
        }

         // Created before any payment callback can arrive, since both result handlers post their
         // records through it.
         paymentsApi = new PaymentsOldAPI(this);

        TextView itemOrderIDView = (TextView) findViewById(R.id.orderID);
        TextView itemTitleView = (TextView) findViewById(R.id.itemDescription);
        itemTitleView.setText(cartItem.getItemTitle());

       // For example, a current time of 12345 ms gives HNPL/ORDER/12345.
       orderId = String.format(CaltaZo.getDefaultAppLocale(), "HNPL/ORDER/%d",
                System.currentTimeMillis());
        itemOrderIDView.setText(orderId);
        couponLayout = (TextInputLayout) findViewById(R.id.couponLayout);

        couponEditText = (TextInputEditText) findViewById(R.id.couponEditText);
        couponLayout.setEndIconOnClickListener(couponIconClickListener);
        couponLayout.setEndIconDrawable(R.drawable.ic_send);

        cartValueView = (TextView) findViewById(R.id.cartValue);
        taxChargeValueView = (TextView) findViewById(R.id.taxChargeValue);
        serviceChargeValueView = (TextView) findViewById(R.id.serviceChargeValue);
        transactionChargeValueView = (TextView) findViewById(R.id.transactionChargeValue);
        discountValueView = (TextView) findViewById(R.id.discountValue);
        finalAmountValueView = (TextView) findViewById(R.id.finalAmountValue);
        discountTextView = (TextView) findViewById(R.id.discountTextView);
        serviceChargeTextView = (TextView) findViewById(R.id.serviceChargeTextView);
        ((MaterialButton) findViewById(R.id.pay)).setOnClickListener(payClickListener);

        // Explicit first render, because the cart computed its totals before its listener was set.
        updateCartViews();

        // Clears any user data stored by Razorpay Checkout and preloads its resources before a
        // payment is started.
        Checkout.clearUserData(getApplicationContext());
        Checkout.preload(getApplicationContext());
    }

    /**
     * Formats each amount with two decimals after a Rs. prefix, so 1257.939 becomes Rs. 1257.94.
     * The discount and service-charge labels fill format strings from resources with the cart's
     * percentages. Runs once from onCreate and again on every cart recalculation.
     */
    public final void updateCartViews() {

        cartValueView.setText(String.format(CaltaZo.getLocale(), "Rs. %.2f",
                cart.getCartTotal()));

        serviceChargeValueView.setText(String.format(CaltaZo.getLocale(), "Rs. %.2f",
                cart.getServiceChargeValue()));

        taxChargeValueView.setText(String.format(CaltaZo.getLocale(), "Rs. %.2f",
                cart.getTaxChargeValue()));

        transactionChargeValueView.setText(String.format(CaltaZo.getLocale(), "Rs. %.2f",
                cart.getTransactionChargeValue()));

        discountValueView.setText(String.format(CaltaZo.getLocale(), "Rs. %.2f",
                cart.getDiscountValue()));

        finalAmountValueView.setText(String.format(CaltaZo.getLocale(), "Rs. %.2f",
                cart.getFinalAmount()));

        discountTextView.setText(String.format(CaltaZo.getLocale(),
                getString(R.string.activity_billing_discount_txt_format_discount),
                cart.getPercentDiscount()));

        serviceChargeTextView.setText(String.format(CaltaZo.getLocale(),
                getString(R.string.activity_billing_service_change_txt_format_service),
                cart.getPercentServiceCharges()));


    }

    /**
     * Called by the cart after setPercentDiscount or removeDiscount recomputes the totals.
     */
    @Override
    public void onCartValueChanged() {
        updateCartViews();
    }

    /**
     * Only the action-bar Up button is handled, and it is mapped to back navigation; other items
     * return false without reaching the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Records the failure and then finishes with RESULT_CANCELED, whether or not the record call
     * went through.
     */
    @Override
    public void onPaymentError(int errorCode, String description, PaymentData paymentData) {
        Log.e("BillingActivity", "Payment failed due to some error. Description: " + description);
        Utils.showToast(this, null, "Payment FAILED");
        // The amount and description are read from the payment data's JSON. If either key is
        // missing, the JSONException skips the record call and is only printed.
        try {
            paymentsApi.createPaymentRecord(paymentData.getPaymentId(),
                    "FAILURE",
                    paymentData.getData().getString("amount"),
                    null,
                    paymentData.getSignature(),
                    System.currentTimeMillis(),
                    paymentData.getData().getString("description"),
                    null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result carries the item position and the gateway's error text back to the caller.
        Bundle returnArgs = new Bundle();
        returnArgs.putInt(KEY_ITEM_POSITION, position);
        returnArgs.putString("error_description", description);
        Intent returnIntent = new Intent();
        returnIntent.putExtras(returnArgs);
        setResult(RESULT_CANCELED, returnIntent);
        finish();

    }

    /**
     * Records the success under the local order id, with the gateway payment id s as a separate
     * field. This method itself neither sets a result nor finishes the activity;
     * PaymentRecordCallback receives the activity and the payment data.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Utils.showToast(this, null, getString(R.string.activity_billing_toast_msg_payment_success));

        // The amount is the final amount rounded up to whole rupees and multiplied by 100: for
        // example, 1257.939 becomes 1258.0, then "125800.0". The description fills a resource
        // format with the item's title and description.
        paymentsApi.createPaymentRecord(orderId,
                getString(R.string.login_activity_toast_title_success),
                String.valueOf(Math.ceil(cart.getFinalAmount()) * 100),
                s,
                paymentData.getSignature(),
                System.currentTimeMillis(),
                String.format(getString(R.string.activity_billing_current_payment_title_discription), cartItem.getItemTitle(), cartItem.getItemDescription()),
                new PaymentRecordCallback(this, paymentData));
    }

    /**
     * Logs a screen view on every resume, so returning from another screen counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        logScreenViewEvent();
    }

    /**
     * Fixed class and screen identifiers reported through ScreenAnalytics.
     */
    @NonNull
    @Override
    public String getScreenClass() {
        return "BillingActivity";
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "billing_screen";
    }

    @Override
    public final void logScreenViewEvent() {
        ScreenAnalyticsLogger.logScreenView(this);
    }

}
