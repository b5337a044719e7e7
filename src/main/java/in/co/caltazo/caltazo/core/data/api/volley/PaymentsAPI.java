/*
 * Creates, updates and lists payment records on the v1 payment endpoint. One shared PaymentsAPI,
 * built from the application context of the first caller, is handed out by getInstance. The create
 * and update methods assemble a JSON body and queue an authenticated request on the Volley
 * singleton with a custom retry policy. They report back through listener wrappers around the
 * caller's OnCompleteListener. Listing goes through PaginatedAPIRequest with Payment as the item
 * type.
 */
package in.co.caltazo.caltazo.core.data.api.volley;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import in.co.caltazo.caltazo.core.data.models.payments.Payment;
import in.co.caltazo.caltazo.core.networking.JsonObjectAuthRequest;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.core.networking.exceptions.InvalidRequestBodyException;
import in.co.caltazo.caltazo.core.networking.request.PaginatedAPIRequest;
import in.co.caltazo.caltazo.listeners.OnCompleteListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PaymentsCreateErrorListener;
import unnamed.PaymentsCreateSuccessListener;
import unnamed.PaymentsGetErrorListener;
import unnamed.PaymentsGetSuccessListener;
import unnamed.PaymentsUpdateErrorListener;
import unnamed.PaymentsUpdateSuccessListener;
import unnamed.StringConcat;

public class PaymentsAPI {

    public static PaymentsAPI instance;
    public static final Object lock= new Object();

    /**
     * Context used for every request; getInstance supplies the application context here.
     */
    public final Context context;

    public PaymentsAPI(Context context){
        this.context = context;
    }

    /**
     * The context argument is used only when the instance is first created. Later calls return the
     * existing instance, whatever context they pass.
     */
    public static PaymentsAPI getInstance(@NonNull Context context){
        if(instance!=null){return instance;}
        synchronized (lock){
            if(instance==null){
                instance= new PaymentsAPI(context.getApplicationContext());
            }
        }
        return instance;
    }


    public void createPaymentRecord(@NonNull String orderId, @NonNull String type, @NonNull String status, @NonNull String gateway, @Nullable String method, @Nullable String txnId, @Nullable Double amount, @Nullable String txnHash, @Nullable String txnTimestamp, @Nullable List<String> notes, @NonNull OnCompleteListener<String> onCompleteListener){
        // In org.json, putting a null value removes the key, so any nullable argument left null is
        // simply absent from the body. A NaN or infinite amount makes put throw, which takes the
        // catch path.
        JSONObject objectBody = new JSONObject();
        try{
            objectBody.put("order", orderId);
            objectBody.put("type", type);
            objectBody.put("status", status);
            objectBody.put("gateway", gateway);
            objectBody.put("method", method);
            objectBody.put("amount", amount);
            objectBody.put("txnId", txnId);
            objectBody.put("txnHash", txnHash);
            objectBody.put("txnTimestamp", txnTimestamp);
            objectBody.put("notes", notes!=null?new JSONArray(notes):null);
        }
        catch (JSONException ex){
            Log.e("PaymentsAPI", "createPaymentRecord: Request Body Error", ex);
            // On a body error the callback gets a null result with InvalidRequestBodyException,
            // and nothing is queued.
            onCompleteListener.onComplete(null, new InvalidRequestBodyException());
            return;
        }
        Request paymentCreateRequest = new JsonObjectAuthRequest(context, Request.Method.POST, String.format("%s%s", "https://api.playfield.example", "/api/v1/payment/author"), objectBody, new PaymentsCreateSuccessListener(onCompleteListener, 1), new PaymentsCreateErrorListener(onCompleteListener, 0));
        // After each failure, Volley's DefaultRetryPolicy adds the current timeout times the
        // multiplier. The timeouts therefore run 10000, 30000 and 90000 ms over the first try and
        // the two retries.
        paymentCreateRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 2f));
        VolleySingleton.getInstance(context).addToRequestQueue(paymentCreateRequest);
    }

    public void updatePaymentRecord(@NonNull String paymentId, @NonNull String status, @NonNull String gateway, @Nullable String method, @Nullable Double amount, @Nullable String txnId, @Nullable String txnHash, @NonNull OnCompleteListener<String> onCompleteListener){
        // Uses the same null-drops-key rule as creation, without order, type, timestamp or notes.
        // The record is chosen by the id query, for example .../api/v1/payment/author?id=p7.
        JSONObject objectBody = new JSONObject();
        try{
            objectBody.put("status", status);
            objectBody.put("gateway", gateway);
            objectBody.put("method", method);
            objectBody.put("amount", amount);
            objectBody.put("txnId", txnId);
            objectBody.put("txnHash", txnHash);
        }
        catch (JSONException ex){
            Log.e("PaymentsAPI", "updatePaymentRecord: Request Body Error", ex);
            onCompleteListener.onComplete(null, new InvalidRequestBodyException());
            return;
        }
        Request paymentCreateRequest = new JsonObjectAuthRequest(context, Request.Method.PATCH, String.format("%s%s?id=%s", "https://api.playfield.example", "/api/v1/payment/author", paymentId), objectBody, new PaymentsUpdateSuccessListener(onCompleteListener, 0), new PaymentsUpdateErrorListener(onCompleteListener, 0));
        // Same retry timeline as creation: 10000, 30000, then 90000 ms.
        paymentCreateRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 2, 2f));
        VolleySingleton.getInstance(context).addToRequestQueue(paymentCreateRequest);
    }


    public void getPaymentsForUser(final String accessToken, String userId, int size, @NonNull final OnCompleteListener<List<Payment>> onCompleteListener){
        // accessToken is sent as the after cursor and size as the page size, giving for example
        // "?after=t1&size=20", next to the authorId endpoint.
        new PaginatedAPIRequest<>(context, Request.Method.GET, true, StringConcat.concat("/api/v1/payment/author?authorId=", userId), "?after=" + accessToken + "&size=" + size, new PaymentsGetSuccessListener(onCompleteListener, 0), new PaymentsGetErrorListener(onCompleteListener, 0), Payment.class).execute();
    }
}
