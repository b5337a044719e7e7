/*
 * Builds the cart screen through its payment result contract, holding one wallet recharge item
 * priced 200.0. It applies a seeded flat coupon by typing its code and clicking the input's end
 * icon. Clicking the same icon again removes the coupon. Totals are read from the screen's cart
 * state, and the discount text from its label view.
 */
package in.co.caltazo.caltazo.payments;

import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.data.enums.Currency;
import in.co.caltazo.caltazo.core.data.models.payments.CartItem;
import in.co.caltazo.caltazo.core.data.models.payments.enums.CartItemType;
import java.util.HashMap;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;

/** A coupon typed at checkout is applied to the cart on the server and shown; its remove icon takes it off again. */
public class CartActivityTest extends AppTest {

    @Test
    public void appliesAndRemovesCoupon() throws Exception {
        signIn("Kiran Shah", "9876500053");
        String planId = Json.str(Seed.rechargePlan(server.state(), "Pro", 500, 200), "_id");
        // The seeded flat coupon is worth 50, which the total below confirms by taking 200.0 down
        // to 150.0.
        Seed.coupon(server.state(), "SAVE50", "FLAT", 50, 100, 0);
        HashMap<String, CartItem> items = new HashMap<>();
        items.put(planId, new CartItem(planId, "Buy 500 Diamonds", "Pro", null, null, CartItemType.WALLET_RECHARGE_PLAN, 1, Currency.INR, 200.0, 200.0));
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new CartActivity.ResultContracts.Payment()
                .createIntent(RuntimeEnvironment.getApplication(), new CartActivity.StartupData(items, Currency.INR))).setup().get();
        // The cart state is awaited so that the coupon is applied to a loaded cart and not before
        // the first load.
        idleUntil(() -> cart.uiState.getCart().getValue() != null);
        TextView label = cart.viewBinding.textViewLabelDiscountTotal;

        // The code is typed in lower case, the seeded coupon is upper case, and the label is
        // expected to show SAVE50, so the code's case changes somewhere between input and display.
        cart.viewBinding.editTextCouponCode.setText("save50");
        cart.viewBinding.inputLayoutCouponCode.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idleUntil(() -> label.getText().toString().contains("SAVE50"));
        // 200.0 less the flat 50 gives 150.0.
        assertEquals(150.0, cart.uiState.getCart().getValue().getFinalCartAmount(), 0.001);

        // The same end icon now removes the coupon. The label falls back to "Discount (--)" and
        // the total returns to the item's 200.0.
        cart.viewBinding.inputLayoutCouponCode.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idleUntil(() -> label.getText().toString().equals("Discount (--)"));
        assertEquals(200.0, cart.uiState.getCart().getValue().getFinalCartAmount(), 0.001);
    }
}
