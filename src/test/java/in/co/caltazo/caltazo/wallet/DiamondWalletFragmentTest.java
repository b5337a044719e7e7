/*
 * Tests the diamond recharge flow from the wallet's plan list, through CartActivity, to the
 * Razorpay callbacks. checkOutPlan seeds a wallet holding 5 diamonds and one plan, taps that plan,
 * builds the cart from the intent the wallet started and waits for an order, which leaves both
 * tests at the point where the gateway answers. The fields keep the wallet activity, the cart
 * intent and the stored wallet record, so a test can route the cart's result back and read the
 * balance. A cancelled payment must leave 5 diamonds; a captured one must bring them to 105.
 */
package in.co.caltazo.caltazo.wallet;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.payments.CartActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tapped recharge plan goes through the cart to the checkout; only a paid checkout credits the diamonds. */
public class DiamondWalletFragmentTest extends AppTest {
    private WalletActivity wallet;
    private Intent cartIntent;
    private JsonObject account;

    /**
     * Returns a cart whose order already has a server id; callers then report a payment outcome to
     * it.
     */
    private CartActivity checkOutPlan(String mobile) throws Exception {
        User user = signIn("Meera Das", mobile);
        account = server.state().insert("wallets", Json.obj("userId", user.getId(), "isActive", true, "partner", "razorpay",
                "cash", 0.0, "diamond", 5, "totalCashCredited", 0.0));
        // Seed.rechargePlan receives 100 and 99, and the paid test expects 105, which is the
        // seeded 5 plus this plan's 100 diamonds.
        Seed.rechargePlan(server.state(), "Starter", 100, 99);
        // keySelectedScreen set to 1 opens the wallet on the screen whose recharge-plan list the
        // next wait looks for.
        wallet = Robolectric.buildActivity(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .putExtra(WalletActivity.keySelectedScreen, 1)).setup().get();
        idleUntil(() -> {
            RecyclerView plans = wallet.findViewById(R.id.recyclerView_rechargePlans);
            return plans != null && plans.getChildCount() > 0;
        });
        ((RecyclerView) wallet.findViewById(R.id.recyclerView_rechargePlans)).getChildAt(0).performClick();
        // Tapping a plan starts CartActivity. The recorded intent is kept in cartIntent so that
        // the cart's result can later be delivered back to the wallet as the answer to that exact
        // request.
        cartIntent = shadowOf(wallet).getNextStartedActivity();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, cartIntent).setup().get();
        // The cart loads asynchronously, so payment is attempted only once its cart value exists.
        idleUntil(() -> cart.uiState.getCart().getValue() != null);
        // frames run only as the clock moves: the real checkout's animations would otherwise never let the looper idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        cart.viewBinding.containerPaymentMethodRazorpay.performClick();
        // Waiting for an order id makes sure the server has created the order before any gateway
        // callback is simulated.
        idleUntil(() -> cart.uiState.getOrder().getValue() != null && cart.uiState.getOrder().getValue().get_id() != null);
        return cart;
    }

    @Test
    public void unpaidCheckoutCreditsNothing() throws Exception {
        CartActivity cart = checkOutPlan("9876500052");
        // This simulates the gateway's cancel answer by calling the cart's callback directly; no
        // checkout UI is driven.
        cart.onPaymentError(Checkout.PAYMENT_CANCELED, "cancelled");
        idleUntil(cart::isFinishing);

        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(cart).getResultCode());
        // account is the object inserted into the store, and the paid test polls it for changes,
        // so this reads the server's diamond count, still the seeded 5.
        assertEquals(5, Json.num(account, "diamond", 0));
    }

    @Test
    public void paidCheckoutCreditsThePlan() throws Exception {
        CartActivity cart = checkOutPlan("9876500053");
        // the gateway captured the payment (its answer is set here, as its webhook would record it)
        String orderId = cart.uiState.getOrder().getValue().get_id();
        server.state().insert("payments", Json.obj("orderId", orderId, "state", "captured"));
        // Success is reported only after the captured payment is stored, so a captured payment
        // already exists for the order when the cart handles it.
        cart.onPaymentSuccess("pay_test");
        idleUntil(cart::isFinishing);
        // The cart's result code and intent are delivered to the wallet by hand, matched to the
        // kept cartIntent, so the wallet handles the finished cart's result.
        shadowOf(wallet).receiveResult(cartIntent, shadowOf(cart).getResultCode(), shadowOf(cart).getResultIntent());
        // Both the stored diamond count and the wallet's balance text must reach 105, the seeded 5
        // plus the plan's 100.
        idleUntil(() -> Json.num(account, "diamond", 0) == 105
                && "105".equals(((TextView) wallet.findViewById(R.id.textView_walletBalance)).getText().toString()));

        assertEquals("105", ((TextView) wallet.findViewById(R.id.textView_walletBalance)).getText().toString());
    }
}
