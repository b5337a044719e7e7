/*
 * Seeds linked cart, order and payment rows, then checks the payment history row and the invoice
 * that its click opens. Eleven unlinked payments are then seeded to check that paging continues
 * after the last payment shown. The invoice is built from the intent that the list's click
 * started, so it gets only what the list put in that intent.
 */
package in.co.caltazo.caltazo.payments;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user's payments are listed; tapping one opens its invoice with the order's totals. */
public class PaymentsHistoryActivityTest extends AppTest {

    @Test
    public void listsPaymentAndOpensItsInvoice() throws Exception {
        Store store = server.state();
        User user = signIn("Ravi Kumar", "9876500002");
        // The cart, order and payment refer to each other by the _id the store assigns on insert,
        // so each row is inserted before the row that points to it.
        JsonObject cart = store.insert("carts", Json.obj("authorId", user.getId(), "state", "paid", "items", new JsonObject(),
                "currency", "INR", "coupon", null, "totalAmount", 100.0, "totalDiscountAmount", 0.0, "finalCartAmount", 100.0));
        JsonObject order = store.insert("orders", Json.obj("cartId", Json.str(cart, "_id"), "authorId", user.getId(),
                "state", "paid", "gateway", "RAZORPAY", "currency", "INR", "finalCartValue", 100.0, "finalTaxesValue", 18.0,
                "finalChargesValue", 0.0, "finalOrderValue", 118));
        store.insert("payments", Json.obj("orderId", Json.str(order, "_id"), "cartId", Json.str(cart, "_id"),
                "authorId", user.getId(), "state", "captured", "currency", "INR", "gateway", "RAZORPAY", "method", "card",
                "finalOrderAmount", 118, "txnAmount", 118, "txnId", "pay_1", "txnTimestamp", store.now()));

        PaymentsHistoryActivity history = Robolectric.buildActivity(PaymentsHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView_paymentHistory);
        // The wait is for a bound child view, not just adapter items, because the row's views are
        // read directly below.
        idleUntil(() -> list.getChildCount() > 0);
        assertEquals("Payment of INR 118", ((TextView) list.getChildAt(0).findViewById(R.id.payment_title)).getText().toString());

        list.getChildAt(0).findViewById(R.id.layout_itemParent).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        // The intent captured from the click is used to build the invoice activity, standing in
        // for a real launch.
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, next).setup().get();
        TextView finalAmount = invoice.findViewById(R.id.text_view_final_amount);
        idleUntil(() -> finalAmount.getText().toString().contains("118"));
        assertTrue(finalAmount.getText().toString().contains("118"));
        assertEquals("Payment of INR 118", ((TextView) invoice.findViewById(R.id.text_view_payment_title)).getText().toString());
    }

    /** Scrolling to the end loads the next page after the last payment shown, not the first page again. */
    @Test
    public void nextPageFollowsTheLastPayment() throws Exception {
        Store store = server.state();
        User user = signIn("Lata Sen", "9876500060");
        // Eleven payments with amounts 1 to 11 are seeded, one more than the first page of 10 that
        // the list waits for below.
        for (int i = 1; i <= 11; i++) {
            store.insert("payments", Json.obj("orderId", "o" + i, "cartId", "c" + i, "authorId", user.getId(), "state", "captured",
                    "currency", "INR", "gateway", "RAZORPAY", "method", "card", "finalOrderAmount", i, "txnAmount", i,
                    "txnId", "pay_" + i, "txnTimestamp", store.now()));
        }
        PaymentsHistoryActivity history = Robolectric.buildActivity(PaymentsHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView_paymentHistory);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to index 9, the last row of the first page, triggers the next load. Exactly 11
        // rows afterwards means the second page held only the eleventh payment; fetching the first
        // page again would add ten rows instead.
        list.scrollToPosition(9);
        idleUntil(() -> list.getAdapter().getItemCount() > 10);

        assertEquals(11, list.getAdapter().getItemCount());
    }
}
