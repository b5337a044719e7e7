/*
 * Seeds a wallet with 30 in cash and 80 credited in total, opens WalletActivity and waits until
 * the redeem button's text mentions "more", which shows the server data has been applied. It then
 * checks the shown balance and the shortfall message.
 */
package in.co.caltazo.caltazo.wallet;

import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The wallet shows the user's cash balance from the server, and how much more is needed to redeem. */
public class WalletActivityTest extends AppTest {

    @Test
    public void showsCashBalanceAndRedeemShortfall() throws Exception {
        User user = signIn("Asha Rao", "9876500001");
        server.state().insert("wallets", stubs.server.Json.obj("userId", user.getId(), "isActive", true,
                "partner", "razorpay", "cash", 30.0, "diamond", 5, "totalCashCredited", 80.0));

        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idleUntil(() -> {
            TextView b = activity.findViewById(R.id.button_redeemBalance);
            return b != null && b.getText().toString().contains("more");
        });

        // The balance text shows the cash without decimals, so the stored 30.0 reads as "30".
        assertEquals("30", ((TextView) activity.findViewById(R.id.textView_walletBalance)).getText().toString());
        // The shortfall of 70 is worked out by the app from the seeded wallet values and shown
        // inside the redeem button's label.
        assertEquals("Earn ₹70 more to redeem",
                ((TextView) activity.findViewById(R.id.button_redeemBalance)).getText().toString());
    }
}
