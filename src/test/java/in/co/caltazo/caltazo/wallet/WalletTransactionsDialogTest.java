/*
 * Seeds a wallet with 50 in cash and one successful cash-credit transaction, opens the wallet and,
 * once the balance shows 50, taps view passbook. The passbook opens as a child fragment of
 * CoinWalletFragment, and its list must show exactly that one transaction with its narration.
 */
package in.co.caltazo.caltazo.wallet;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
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

/** "view passbook" on the coin wallet lists the wallet's cash transactions. */
public class WalletTransactionsDialogTest extends AppTest {

    @Test
    public void passbookListsTransactions() throws Exception {
        Store store = server.state();
        User user = signIn("Om Joshi", "9876500041");
        JsonObject wallet = store.insert("wallets", Json.obj("userId", user.getId(), "isActive", true,
                "partner", "razorpay", "cash", 50.0, "diamond", 0, "totalCashCredited", 50.0));
        // The transaction is tied to the wallet through the wallet record's generated _id, read
        // back from the inserted object.
        store.insert("wallet_transactions", Json.obj("walletId", Json.str(wallet, "_id"), "userId", user.getId(),
                "type", "credit", "walletCurrency", "CASH", "amount", 50, "status", "success",
                "purpose", "referral_bonus", "narration", "Referral bonus", "signature", "abc", "notes", new JsonObject()));

        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.textView_walletBalance);
        // Waiting for the balance makes sure the wallet data has loaded before the passbook is
        // opened.
        idleUntil(() -> "50".contentEquals(balance.getText()));
        activity.findViewById(R.id.button_viewPassbook).performClick();
        Fragment coins = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CoinWalletFragment).findFirst().get();
        // The passbook is added asynchronously to the coin fragment's child manager, so the wait
        // is on that list becoming non-empty; get(0) then assumes it is the only child.
        idleUntil(() -> !coins.getChildFragmentManager().getFragments().isEmpty());
        Fragment passbook = coins.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = passbook.requireView().findViewById(R.id.recyclerView_walletTransactions);
        idleUntil(() -> list.getChildCount() > 0);

        // A single row means the one seeded transaction and nothing else.
        assertEquals(1, list.getChildCount());
        assertEquals("Referral bonus",
                ((TextView) list.getChildAt(0).findViewById(R.id.textView_payoutNarration)).getText().toString());
    }
}
