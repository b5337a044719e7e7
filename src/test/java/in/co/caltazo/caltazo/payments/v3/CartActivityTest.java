/*
 * Exercises the cart screen's two payment methods against the stub server. Each test seeds a
 * campaign, and a wallet where the wallet is used, in the server's store. It then starts the cart
 * with a one-item map through its start intent and waits for the cart state to load before tapping
 * a payment method. Outcomes are checked on both sides: the activity's result code or error
 * dialog, and the rows the server kept. The waits are what order the steps, since loading,
 * charging and closing all finish asynchronously on the looper.
 */
package in.co.caltazo.caltazo.payments.v3;

import android.app.Activity;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.data.enums.Currency;
import in.co.caltazo.caltazo.core.data.enums.ErrorCode;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.payments.CartItem;
import in.co.caltazo.caltazo.core.data.models.payments.enums.CartItemType;
import java.util.HashMap;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A campaign's entry fee paid from the cash wallet: the cart's wallet method debits the wallet and the cart closes paid. */
public class CartActivityTest extends AppTest {

    @Test
    public void walletPaymentDebitsTheFee() throws Exception {
        User user = signIn("Ravi Kumar", "9876500046");
        // The wallet starts with 120 cash. Against the 50 fee, a successful debit leaves 120 − 50
        // = 70, which is the value checked at the end.
        com.google.gson.JsonObject wallet = server.state().insert("wallets", Json.obj("userId", user.getId(), "isActive", true, "partner", "razorpay",
                "cash", 120.0, "diamond", 0, "totalCashCredited", 120.0));
        String campaignId = Json.str(server.state().insert("campaigns", Json.obj("title", "Sprint", "participationFeeAmount", 50.0)), "_id");
        HashMap<String, CartItem> items = new HashMap<>();
        // The map is keyed by campaign id, and both trailing amounts equal the campaign's fee of
        // 50, so the cart and the server agree on the price.
        items.put(campaignId, new CartItem(campaignId, "Campaign: Sprint", "", null, null, CartItemType.CAMPAIGN, 1, Currency.INR, 50.0, 50.0));

        // setup() drives the activity through create, start and resume, so the cart begins loading
        // as soon as this returns.
        CartActivity activity = Robolectric.buildActivity(CartActivity.class, CartActivity.Companion.getStartIntent(
                RuntimeEnvironment.getApplication(), new CartActivity.StartupData(items, Currency.INR))).setup().get();
        // The tap waits until both the cart value and the wallet are present, so the wallet method
        // acts on a loaded cart and balance.
        idleUntil(() -> activity.uiState.getCart().getValue() != null && activity.uiState.getWallet() != null);
        activity.viewBinding.containerPaymentMethodWallet.performClick();
        // Finishing is the only signal that the whole debit-and-close path has completed.
        idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The cash is read from the object insert returned. The expected 70 therefore relies on
        // that object being the row the server debits.
        assertEquals(70.0, Json.dbl(wallet, "cash", 0), 0.001);
    }

    /** With too little cash: the server refuses the debit, and the cart shows the app's error and stays open. */
    @Test
    public void walletShortfallShowsError() throws Exception {
        User user = signIn("Ravi Kumar", "9876500048");
        // Cash of 10 is below the fee of 50, so the server refuses the debit.
        server.state().insert("wallets", Json.obj("userId", user.getId(), "isActive", true, "partner", "razorpay",
                "cash", 10.0, "diamond", 0, "totalCashCredited", 10.0));
        String campaignId = Json.str(server.state().insert("campaigns", Json.obj("title", "Hurdles", "participationFeeAmount", 50.0)), "_id");
        HashMap<String, CartItem> items = new HashMap<>();
        items.put(campaignId, new CartItem(campaignId, "Campaign: Hurdles", "", null, null, CartItemType.CAMPAIGN, 1, Currency.INR, 50.0, 50.0));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class, CartActivity.Companion.getStartIntent(
                RuntimeEnvironment.getApplication(), new CartActivity.StartupData(items, Currency.INR))).setup().get();
        idleUntil(() -> activity.uiState.getCart().getValue() != null && activity.uiState.getWallet() != null);
        activity.viewBinding.containerPaymentMethodWallet.performClick();
        // Here the wait is on the exception dialog rather than on finishing, because a refused
        // debit leaves the cart open.
        idleUntil(() -> activity.getExceptionDialog().isShowing());

        // The title is compared with the error code's own string resource, so the assertion
        // follows any change to that wording.
        assertEquals(activity.getString(ErrorCode.INSUFFICIENT_WALLET_BALANCE.getErrorTitleResource()),
                ((TextView) activity.getExceptionDialog().findViewById(in.co.caltazo.caltazo.R.id.error_title)).getText().toString());
        assertFalse(activity.isFinishing());
    }

    /** The Razorpay method: the order goes to the checkout; its unpaid answer is recorded as a failed payment and the cart closes unpaid. */
    @Test
    public void unpaidCheckoutRecordsFailure() throws Exception {
        // No wallet is seeded, and the wait below covers only the cart, because this path does not
        // read the wallet.
        signIn("Ravi Kumar", "9876500047");
        String campaignId = Json.str(server.state().insert("campaigns", Json.obj("title", "Relay", "participationFeeAmount", 40.0)), "_id");
        HashMap<String, CartItem> items = new HashMap<>();
        items.put(campaignId, new CartItem(campaignId, "Campaign: Relay", "", null, null, CartItemType.CAMPAIGN, 1, Currency.INR, 40.0, 40.0));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class, CartActivity.Companion.getStartIntent(
                RuntimeEnvironment.getApplication(), new CartActivity.StartupData(items, Currency.INR))).setup().get();
        idleUntil(() -> activity.uiState.getCart().getValue() != null);
        // frames run only as the clock moves: the real checkout's animations would otherwise never let the looper idle
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Tapping the checkout method makes the activity obtain an order, which the next wait
        // watches for.
        activity.viewBinding.containerPaymentMethodRazorpay.performClick();
        idleUntil(() -> activity.uiState.getOrder().getValue() != null);
        // The checkout's error callback is called directly with the canceled code and no payment
        // data, the same as an unpaid answer.
        activity.onPaymentError(com.razorpay.Checkout.PAYMENT_CANCELED, "cancelled", null);
        idleUntil(activity::isFinishing);

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The payment row is looked up by the order id the activity holds, so the row checked
        // belongs to this very order.
        assertEquals("failed", Json.str(server.state().first("payments",
                stubs.server.Store.eq("orderId", activity.uiState.getOrder().getValue().get_id())), "state"));
    }
}
