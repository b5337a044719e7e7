/*
 * Exercises the coin wallet's redeem bottom sheet against the stub server. verifiedAccountWithCash
 * seeds a wallet with 300 in cash, a verified KYC record and one verified, active bank account.
 * openRedeemSheetWithAccountPicked then opens the wallet, waits for the redeem button's ready
 * text, opens the sheet and selects the first account row. The tests type an amount, tap redeem
 * and check the stored payouts and wallet cash. sheet and kycDialogButton look things up afresh on
 * each call because the sheet and dialogs appear only after asynchronous loading.
 */
package in.co.caltazo.caltazo.wallet;

import android.widget.EditText;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** With a verified KYC and bank account, the coin wallet's redeem sheet withdraws the typed amount to the picked account. */
public class RedeemWalletBalanceBottomSheetTest extends AppTest {

    @Test
    public void redeemsCashToBankAccount() throws Exception {
        // wallet is the stored record, read after the payout to see its cash go down.
        JsonObject wallet = verifiedAccountWithCash("Dev Patel", "9876500057", "ABCDE1234F", "1234567890");

        WalletActivity activity = openRedeemSheetWithAccountPicked();
        ((EditText) sheet(activity).requireView().findViewById(R.id.editText_redeemAmount)).setText("150");
        sheet(activity).requireView().findViewById(R.id.button_redeem).performClick();
        // The wait ends when the first payout record appears in the store.
        idleUntil(() -> !server.state().all("payouts").isEmpty());

        // The seeded 300 minus the 150 redeemed leaves 150 in the stored wallet; the 0.001 delta
        // absorbs floating-point error.
        assertEquals(150.0, Json.dbl(wallet, "cash", 0), 0.001);
        // The single payout carries the typed amount, 150.
        assertEquals(150.0, Json.dbl(server.state().all("payouts").get(0), "amount", 0), 0.001);
    }

    /** A lone decimal point, then a fractional amount, is refused without a crash and nothing is paid out. */
    @Test
    public void oddAmountIsRefused() throws Exception {
        verifiedAccountWithCash("Rohan Das", "9876500257", "ABCDE1234G", "1234567891");
        // The count is taken before any redeem, so the final check compares against what the store
        // already held.
        int payouts = server.state().all("payouts").size();

        WalletActivity activity = openRedeemSheetWithAccountPicked();
        EditText amount = sheet(activity).requireView().findViewById(R.id.editText_redeemAmount);
        // Each value is typed into the same field and submitted in turn; a crash on either one
        // fails the test.
        for (String typed : new String[] {".", "10.5"}) {
            amount.setText(typed);
            sheet(activity).requireView().findViewById(R.id.button_redeem).performClick();
            // The wait looks for a payout that should never be created, and the assertion below
            // confirms the count is unchanged.
            idleUntil(() -> server.state().all("payouts").size() > payouts);
        }

        assertEquals(payouts, server.state().all("payouts").size());
    }

    /** Without a KYC, redeem explains that KYC is needed and its button opens the KYC form. */
    @Test
    public void redeemWithoutKycOpensKycForm() throws Exception {
        // This user gets a funded wallet but no KYC or fund-account record, unlike the users from
        // verifiedAccountWithCash.
        User user = signIn("Ira Ghosh", "9876500061");
        server.state().insert("wallets", Json.obj("userId", user.getId(), "isActive", true,
                "partner", "razorpay", "cash", 300.0, "diamond", 0, "totalCashCredited", 300.0));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView redeem = activity.findViewById(R.id.button_redeemBalance);
        // The redeem button shows the bank-transfer label only once the wallet has loaded with 300
        // in cash; with too little cash it shows a shortfall message instead.
        idleUntil(() -> redeem.getText().toString().equals(activity.getString(R.string.send_money_to_bank_account)));
        redeem.performClick();
        // The KYC prompt is a plain dialog, found through Robolectric's list of shown dialogs by
        // its positive button.
        idleUntil(() -> kycDialogButton() != null);
        kycDialogButton().performClick();
        // Success means the KYC form fragment is attached to the activity's own fragment manager.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof in.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment));

        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof in.co.caltazo.caltazo.wallet.kyc.CreateOrEditKYCDialogFragment));
    }

    /** Signs in a user with 300 in cash, a verified KYC and one verified bank account; returns the wallet. */
    private JsonObject verifiedAccountWithCash(String name, String mobile, String documentId, String accountNumber) throws Exception {
        User user = signIn(name, mobile);
        JsonObject wallet = server.state().insert("wallets", Json.obj("userId", user.getId(), "isActive", true,
                "partner", "razorpay", "cash", 300.0, "diamond", 0, "totalCashCredited", 300.0));
        // The verified KYC record is what separates these users from the one in
        // redeemWithoutKycOpensKycForm.
        server.state().insert("kyc", Json.obj("userId", user.getId(), "documentType", "pan_card", "documentId", documentId,
                "documentUri", "https://cdn.example/kyc.pdf", "nameOnDocument", name, "verificationStatus", "verified"));
        // Exactly one active bank account is seeded, so the sheet's account list has a single row
        // to pick.
        server.state().insert("fund_accounts", Json.obj("userId", user.getId(), "type", "bank_account", "isActive", true,
                "accountStatus", "active", "verificationStatus", "verified", "bankAccount", Json.obj("ifsc", "SBIN0001234",
                        "bank_name", "State Bank of India", "name", name, "account_number", accountNumber)));
        return wallet;
    }

    /** Opens the wallet, taps redeem and picks the first bank account on the sheet. */
    private WalletActivity openRedeemSheetWithAccountPicked() throws Exception {
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView redeem = activity.findViewById(R.id.button_redeemBalance);
        idleUntil(() -> redeem.getText().toString().equals(activity.getString(R.string.send_money_to_bank_account)));
        redeem.performClick();
        // The sheet, its view and at least one account row must all exist before a pick. Each
        // check guards the next, because sheet returns null until the sheet is added and getView
        // is null until the view is created.
        idleUntil(() -> sheet(activity) != null && sheet(activity).getView() != null
                && ((RecyclerView) sheet(activity).requireView().findViewById(R.id.recyclerView_bankAccounts)).getChildCount() > 0);
        RecyclerView accounts = sheet(activity).requireView().findViewById(R.id.recyclerView_bankAccounts);
        // The click goes to the row's container_parent view, not to the row's root view.
        accounts.getChildAt(0).findViewById(R.id.container_parent).performClick();
        return activity;
    }

    /**
     * Returns the positive button of the first shown dialog that has one, or null. The isShowing
     * check skips dialogs that were shown earlier and have since been dismissed.
     */
    private static android.view.View kycDialogButton() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.positive_button) != null) return dialog.findViewById(R.id.positive_button);
        }
        return null;
    }

    /**
     * The sheet is a child of a page fragment, not of the activity, so each top-level fragment's
     * child manager is searched. Returns null until the sheet has been added.
     */
    private static RedeemWalletBalanceBottomSheet sheet(WalletActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (child instanceof RedeemWalletBalanceBottomSheet) return (RedeemWalletBalanceBottomSheet) child;
            }
        }
        return null;
    }
}
