/*
 * Robolectric tests for the sponsor's selected-athletes fragment, run against a stub server. Each
 * test seeds users and contracts in server.state(), signs in as the sponsor, attaches the fragment
 * by hand to MainActivity's content view, and waits with idleUntil until the adapter has loaded.
 * The first two tests then read the laid-out first row. The third points the backend at an
 * unreachable address so that the contracts request fails after the fragment is gone.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.networking.VolleySingleton;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sponsor's selected athletes list the contracts on the server, with a paid one's terms and contact. */
public class SelectedAthletesFragmentTest extends AppTest {

    @Test
    public void listsPaidContractWithTermsAndContact() throws Exception {
        // The first-run language preference is marked as shown before MainActivity starts.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        // The athlete's generated id is what the contract below refers to.
        String athlete = server.state().addUser("Ravi Kumar", "9000000936", Json.obj("category", 826)).get("_id").getAsString();
        // The signed-in user is the sponsor that the contracts name.
        String me = signIn("Acme Sports", "9000000935", 691).getId();
        // The duration is six spans of 28 days in milliseconds, which is 14,515,200,000 and past
        // the int range; the 28L makes the product long. The row is expected to show it as "6".
        server.state().insert("contracts", Json.obj("athlete", athlete, "sponsor", me, "duration", 6 * 28L * 24 * 3600 * 1000,
                "amount", 25000.0, "status", "PD", "start_timestamp", System.currentTimeMillis()));

        // Only one contract is seeded, so the helper's wait for a single item is enough.
        RecyclerView list = showSelectedWithOneContract();

        // Rows exist only after the helper's measure and layout; before that, getChildAt(0) would
        // return null.
        TextView row = (TextView) list.getChildAt(0).findViewById(R.id.name);
        assertEquals("Ravi Kumar", row.getText().toString());
        // The server status code is checked here only through the label the row shows.
        assertEquals("PAYMENT DONE", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
        assertEquals("6", ((TextView) list.getChildAt(0).findViewById(R.id.duration)).getText().toString());
        // The amount is stored as a double, so the row prints it with its ".0".
        assertEquals("25000.0", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        // The phone shown is the athlete's, taken from the seeded user.
        assertEquals("9000000936", ((TextView) list.getChildAt(0).findViewById(R.id.phone)).getText().toString());
    }

    /** A contract whose terms the athlete rejected offers no payment. */
    @Test
    public void rejectedTermsShowNoPaymentButton() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        String athlete = server.state().addUser("Sunil Rao", "9000000938", Json.obj("category", 826)).get("_id").getAsString();
        String me = signIn("Acme Sports", "9000000937", 691).getId();
        // This contract has no start_timestamp, unlike the paid one.
        server.state().insert("contracts", Json.obj("athlete", athlete, "sponsor", me, "duration", 6 * 28L * 24 * 3600 * 1000,
                "amount", 25000.0, "status", "TR"));

        RecyclerView list = showSelectedWithOneContract();

        assertEquals("TERMS REJECTED", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
        // The payment button is checked by visibility, not by whether it is enabled.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.makePayment).getVisibility());
    }

    /** The list's load fails (no connection) after the user has left the list: it is dropped instead of crashing the app. */
    @Test
    public void failedLoadAfterLeavingIsDropped() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        signIn("Acme Sports", "9000000939", 691);
        // The test builds its own MainActivity instead of using the helper, because the helper
        // waits for a loaded row that never arrives here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        AtomicBoolean answered = new AtomicBoolean();
        // The listener fires for every finished request. The OR keeps the flag true once the
        // contracts URL has been seen, even when later requests finish.
        VolleySingleton.getInstance(main).getDefaultRequestQueue().addRequestFinishedListener(
                request -> answered.set(answered.get() || request.getUrl().contains("/sponsorship/contract/my")));
        // The configured backend is kept so the finally block can put it back for the other tests.
        String backend = System.getProperty("caltazo.server");
        // Nothing listens on port 1 of the loopback address, so the contracts request fails at
        // connection.
        System.setProperty("caltazo.server", "http://127.0.0.1:1");
        try {
            SelectedAthletesFragment selected = new SelectedAthletesFragment();
            // The fragment is added and then removed at once with commitNow, so it is already gone
            // when the failure arrives.
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, selected).commitNow();
            main.getSupportFragmentManager().beginTransaction().remove(selected).commitNow();
            // The wait ends only when the failed contracts request has finished.
            idleUntil(answered::get);
        } finally {
            System.setProperty("caltazo.server", backend);
        }
        // the failure reached the app after the list was gone
        assertTrue(answered.get());
    }

    /** Opens the selected athletes list on the home screen and lays out its one contract row. */
    private static RecyclerView showSelectedWithOneContract() {
        // A fresh MainActivity is built for each call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // nothing in the app adds this tab, so it is added by hand
        SelectedAthletesFragment selected = new SelectedAthletesFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, selected).commitNow();
        // The wait is on the adapter count, which fills before any row views exist.
        idleUntil(() -> selected.athletesAdapter.getItemCount() == 1);
        RecyclerView list = selected.athletesList;
        // The RecyclerView is measured and laid out at 1080×1920 so it creates child views that
        // the tests can inspect.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
