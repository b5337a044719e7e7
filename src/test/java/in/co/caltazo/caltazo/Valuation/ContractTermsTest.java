/*
 * Follows a sponsor's contract proposal from the athlete screen through the duration dialog to the
 * server's contracts collection, then negotiates a new duration. enterMonths fills in whichever
 * dialog is showing and submits it. The checks that follow wait for the screen or the server,
 * because enterMonths does not wait for the result. A two-month entry must not create a contract,
 * six months creates an INITIATED one, and twelve months through negotiation changes both duration
 * and status.
 */
package in.co.caltazo.caltazo.Valuation;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A sponsor proposes a contract for a number of months (3 to 60), then negotiates its duration. */
public class ContractTermsTest extends AppTest {
    /**
     * A month here is 28 days: 28 × 24 × 3600 × 1000 = 2,419,200,000 ms. This is above
     * Integer.MAX_VALUE, so the 28L literal keeps the product in long arithmetic and stops it from
     * overflowing.
     */
    private static final long MONTH = 28L * 24 * 3600 * 1000;

    @Test
    public void proposesThenNegotiatesContract() throws Exception {
        String athlete = server.state().addUser("Kabir Khan", "9000000911", Json.obj("category", 826)).get("_id").getAsString();
        server.state().insert("athlete_data", Json.obj("_id", athlete));
        signIn("Acme Sports", "9000000910", 691);
        AthleteDataRepresentationActivity activity = Robolectric.buildActivity(AthleteDataRepresentationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AthleteDataRepresentationActivity.class).putExtra("user_id", athlete)
                        .putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_VALUATION_SPONSORSHIP)).setup().get();
        // Waiting for the athlete's value and the Instagram fragment ensures the sponsor button
        // acts on a fully loaded profile.
        idleUntil(() -> activity.athleteProfile.value != null && activity.getSupportFragmentManager().findFragmentByTag("INSTAGRAM FRAGMENT") != null);

        activity.sponsorButton.performClick();
        enterMonths("2");
        // newest with an always-true filter returns every contract, so an empty result means the
        // two-month entry sent nothing to the server.
        assertTrue(server.state().newest("contracts", c -> true).isEmpty()); // under 3 months is refused
        enterMonths("6");
        // The pay-now button appears once the proposal has been stored, so waiting for it orders
        // the read of the contract after the write.
        idleUntil(() -> activity.payNowButton.getVisibility() == View.VISIBLE);
        JsonObject contract = server.state().newest("contracts", c -> true).get(0);
        // 6 × 2,419,200,000 = 14,515,200,000 ms, so the months entered are stored as milliseconds
        // in 28-day months.
        assertEquals(6 * MONTH, Json.num(contract, "duration", 0));
        assertEquals("INITIATED", activity.statusView.getText().toString());

        activity.negotiateView.performClick();
        enterMonths("12");
        idleUntil(() -> "NEGOTIATED".contentEquals(activity.statusView.getText()));
        // The contract object fetched earlier is read again, so this check expects the server to
        // update that stored object in place.
        assertEquals(12 * MONTH, Json.num(contract, "duration", 0));
        assertEquals("NEGOTIATED", Json.str(contract, "status"));
    }

    /**
     * Types into the duration field of the most recent dialog and presses its submit view. The
     * always-true condition does not wait for any state, so callers wait on their own condition
     * afterwards.
     */
    private static void enterMonths(String months) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.duration)).setText(months);
        dialog.findViewById(R.id.submit).performClick();
        idleUntil(() -> true);
    }
}
