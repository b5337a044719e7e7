/*
 * Checks the referral screen end to end. It adds a second user whose stored row carries a referral
 * code, signs in, and waits for the screen to show the signed-in user's own code. It then types
 * the other user's code and presses the field's end icon as the apply button. The server must
 * record a referral pointing at the other user and credit that user's wallet.
 */
package in.co.caltazo.caltazo.referral;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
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

/** My referral code is shown; applying a friend's code records the referral and credits the friend. */
public class ReferralActivityTest extends AppTest {

    @Test
    public void showsMyCodeAndAppliesFriendsCode() throws Exception {
        Store store = server.state();
        // The returned row supplies both the code to type and the id that the referral and wallet
        // checks use.
        JsonObject friend = store.addUser("Neha Iyer", "9876500011");
        User user = signIn("Arjun Pal", "9876500012");

        // The activity needs no intent, and it reads the signed-in user.
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        TextView myCode = activity.findViewById(R.id.textView_referralCode);
        // The code text is filled in asynchronously, so it is polled until it matches.
        idleUntil(() -> user.getReferralCode().equals(myCode.getText().toString()));
        assertEquals(user.getReferralCode(), myCode.getText().toString());

        ((EditText) activity.findViewById(R.id.textInputEditText_referralCode)).setText(Json.str(friend, "referralCode"));
        TextInputLayout layout = activity.findViewById(R.id.textInputLayout_referralCode);
        // The apply control is the TextInputLayout's end icon, found by the Material library's own
        // view id.
        View apply = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
        // Only a shown icon is tapped, so a hidden apply button fails here rather than at the
        // server check.
        assertTrue(apply.isShown());
        apply.performClick();
        // Waiting for exactly one referral row to the signed-in user marks that the apply request
        // has completed.
        idleUntil(() -> store.count("referrals", Store.eq("toUser", user.getId())) == 1);

        assertEquals(Json.str(friend, "_id"), Json.str(store.first("referrals", Store.eq("toUser", user.getId())), "byUser"));
        // The credited wallet is found by the other user's id, and its cash must be 50.
        assertEquals(50.0, Json.dbl(store.first("wallets", Store.eq("userId", Json.str(friend, "_id"))), "cash", 0), 0.001);
    }
}
