/*
 * Completes BillingActivity once the server has answered the payment record request, turning the
 * outcome into the activity's result Bundle.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.razorpay.PaymentData;

import in.co.caltazo.caltazo.Utils;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.payments.v1.BillingActivity;

import java.util.Locale;

/**
 * The paid order recorded on the server: BillingActivity returns the order, the server's payment
 * reference and the gateway's payment id, signature and amount to the screen that opened it. A
 * failed record returns the failure instead.
 */
public class PaymentRecordCallback implements OnCompleteListener<String> {
    public final BillingActivity activity;
    public final PaymentData paymentData;

    public PaymentRecordCallback(BillingActivity activity, PaymentData paymentData) {
        this.activity = activity;
        this.paymentData = paymentData;
    }

    @Override
    public void onComplete(@Nullable String serverPaymentReference, @Nullable Throwable error) {
        // An activity that is already finishing gets no toast and no new result.
        if (activity.isFinishing()) return;
        Bundle result = new Bundle();
        // The item position goes into both outcomes so the opening screen can match the result to
        // the item it started.
        result.putInt(BillingActivity.KEY_ITEM_POSITION, activity.position);
        if (error != null) {
            Utils.showToast(activity, null, error.getMessage());
            // String.valueOf turns a null message into the text "null", so this key is always
            // present on failure.
            result.putString("error_description", String.valueOf(error.getMessage()));
            activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtras(result));
            // setResult comes before finish so that the opener receives this result.
            activity.finish();
            return;
        }
        result.putString("orderId", activity.orderId);
        // The reference is nullable, so this key may hold null.
        result.putString("serverPaymentReference", serverPaymentReference);
        result.putString("paymentId", paymentData.getPaymentId());
        result.putString("signature", paymentData.getSignature());
        // Locale.ROOT keeps a dot separator and two decimals whatever the device language: a final
        // amount of 1499.5 becomes "1499.50".
        result.putString("amount", String.format(Locale.ROOT, "%.2f", activity.cart.getFinalAmount()));
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(result));
        activity.finish();
    }
}
