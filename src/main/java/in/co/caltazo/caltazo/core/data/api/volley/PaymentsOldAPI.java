/*
 * Older payment flow: records a gateway payment on the 2020_07 payments endpoint and checks
 * coupons. createPaymentRecord builds a JSON body from the gateway's fields and queues an
 * authenticated POST. verifyAndGetCoupon sends a GET whose reply is parsed as CouponModel. The
 * class holds only the context it was built with.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.core.networking.request.StandardAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;
import in.co.caltazo.caltazo.payments.v1.CouponModel;
import in.co.caltazo.caltazo.util.DateTimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CouponVerifySuccessListener;
import unnamed.GenericErrorListener;
import unnamed.PaymentCreateErrorListener;
import unnamed.PaymentCreateSuccessListener;
import unnamed.StringConcat;

public class PaymentsOldAPI {


    public final Context context;
    
    public PaymentsOldAPI(@NonNull Context context){
        this.context=context;
    }

    /**
     * The body field names differ from the parameter names: payment_id is sent as order_id,
     * signature as txn_id and orderId as txn_hash, and the gateway is a fixed constant. amount
     * must parse as a double; a NumberFormatException from parseDouble is not caught here.
     */
    public void createPaymentRecord(@NonNull String payment_id, @NonNull String status, @NonNull String amount, @Nullable String signature, @Nullable String orderId, final long timestamp, @NonNull String description, @Nullable OnCompleteListener<String> onCompleteListener){
        JSONObject objectBody = new JSONObject();
        try{
            objectBody.put("order_id",payment_id);
            objectBody.put("status",status);
            objectBody.put("gateway","RAZORPAY");
            objectBody.put("amount",Double.parseDouble(amount));
            objectBody.put("txn_id",signature);
            objectBody.put("txn_hash",orderId);
            // The timestamp is sent as a date string in the DAY_DATE_AND_TIME format, not as a
            // number.
            objectBody.put("txn_timestamp", DateTimeUtils.getDateFromTimeStamp(DateTimeUtils.DateFormat.DAY_DATE_AND_TIME.getFormat(),timestamp));
            objectBody.put("description", description);
        }
        catch (JSONException ex){
            Log.e("PaymentsOldAPI", "Create payment body error",ex);
            // The listener is optional, so a body error is reported only when a listener was
            // given.
            if(onCompleteListener!=null){
                onCompleteListener.onComplete(null, ex);
            }
            return;
        }
        JsonObjectAuthRequest request= new JsonObjectAuthRequest(context, Request.Method.POST, String.format(CaltaZo.getDefaultAppLocale(),"%s/api/2020_07/payments/", "https://api.playfield.example"), objectBody, new PaymentCreateSuccessListener(onCompleteListener, 0), new PaymentCreateErrorListener(onCompleteListener, 0));
        // With a multiplier of 1, the timeout grows 10000, 20000, then 40000 ms across the first
        // try and the two retries.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 1f));
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    public void verifyAndGetCoupon(@NonNull String coupon, @NonNull OnCompleteListener<CouponModel> onCompleteListener){
        // The coupon text is appended to the path as given, and its reply is parsed as
        // CouponModel.
        new StandardAPIRequest<>(context,Request.Method.GET,true,StringConcat.concat("/api/2020_07/payments/coupon/", coupon),null,new CouponVerifySuccessListener(onCompleteListener, 0),new GenericErrorListener(onCompleteListener, 0),CouponModel.class).execute();
    }
}
