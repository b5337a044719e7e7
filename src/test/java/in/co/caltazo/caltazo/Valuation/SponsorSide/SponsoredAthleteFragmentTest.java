/*
 * Checks the sponsor's sponsored-athletes tab and the details screen that a row opens. The test
 * adds an athlete, signs in as a sponsor, and inserts a three-month contract in progress between
 * them. It attaches SponsoredAthleteFragment to MainActivity, waits for one adapter item, and lays
 * the list out to read the row's name and status. Robolectric records the row click as an intent,
 * which is then used to build SponsoredAthleteActivity.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sponsor's "sponsored" tab lists the athletes under contract; a row opens the athlete's details. */
public class SponsoredAthleteFragmentTest extends AppTest {

    @Test
    public void listsSponsoredAthleteAndOpensDetails() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        String athlete = server.state().addUser("Dev Patel", "9000000931", Json.obj("category", 826)).get("_id").getAsString();
        String me = signIn("Acme Sports", "9000000930", 691).getId();
        // Three 28-day months in milliseconds. The stored status IN_PROGRESS is expected to show
        // with a space in place of the underscore.
        server.state().insert("contracts", Json.obj("athlete", athlete, "sponsor", me, "duration", 3 * 28L * 24 * 3600 * 1000,
                "amount", 15000.0, "status", "IN_PROGRESS", "start_timestamp", System.currentTimeMillis()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // the explore / sponsored tabs are not laid out off-screen (the shell is not made visible), so the tab is added by hand
        SponsoredAthleteFragment sponsored = new SponsoredAthleteFragment();
        // commitNow attaches the fragment at once, so its adapter exists for the wait below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sponsored).commitNow();
        idleUntil(() -> sponsored.adapter.getItemCount() == 1);
        RecyclerView list = sponsored.athletesRecyclerView;
        // Without this forced measure and layout the hidden activity has no row views, and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals("Dev Patel", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("IN PROGRESS", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
        // The click goes on the whole row view rather than on a child view.
        list.getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        // Robolectric does not launch the recorded intent itself, so the details activity is built
        // from it here.
        SponsoredAthleteActivity activity = Robolectric.buildActivity(SponsoredAthleteActivity.class, details).setup().get();
        // The name arrives after a load, so the test waits for it before checking the contact
        // view.
        idleUntil(() -> "Dev Patel".contentEquals(activity.nameView.getText()));
        assertEquals("9000000931", activity.contactView.getText().toString());
    }
}
