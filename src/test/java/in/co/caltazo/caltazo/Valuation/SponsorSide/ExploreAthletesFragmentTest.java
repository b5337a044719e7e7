/*
 * Lists the athletes on the server in the sponsor's explore tab, filters them by budget and opens
 * one. The helper athlete creates a user and an athlete_data document holding a chosen number of
 * achievements, which sets each athlete's value. The fragment is added to MainActivity by hand and
 * the test waits for both rows. It then picks a budget range that only the richer athlete fits,
 * lays the list out, and checks that tapping the remaining row starts the details activity for
 * that athlete's id.
 */
package in.co.caltazo.caltazo.Valuation.SponsorSide;

import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteDataRepresentationActivity;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A sponsor explores the athletes on the server, filters them by budget and opens one. */
public class ExploreAthletesFragmentTest extends AppTest {

    @Test
    public void listsAndFiltersAthletesByBudget() throws Exception {
        // Setting this flag before MainActivity is built means the first-run language step is
        // already marked as shown.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        athlete("Junior Jumper", "9000000891", 2);   // 20,000
        String senior = athlete("Senior Sprinter", "9000000892", 6); // 60,000
        signIn("Acme Sports", "9000000890", 691);

        // The activity is created, started and resumed but never made visible, so layout has to be
        // forced further down.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // the explore / sponsored tabs are not laid out off-screen (the shell is not made visible), so the tab is added by hand
        ExploreAthletesFragment explore = new ExploreAthletesFragment();
        // commitNow attaches the fragment at once, so its adapter and views exist before the wait
        // below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        idleUntil(() -> explore.athletesAdapter.getItemCount() == 2);

        explore.searchFab.performClick();
        RadioGroup budgets = explore.budgetRadioGroup;
        // The second button is the 50,000 to 1,00,000 range: 20,000 falls below it and 60,000
        // falls inside it, so one row should remain.
        budgets.check(budgets.getChildAt(1).getId()); // 50,000 - 1,00,000
        explore.applyButton.performClick();
        RecyclerView list = explore.athletesList;
        // Measuring and laying out the list in a 1080×1920 box makes the RecyclerView create its
        // row views. Without this, getChildAt(0) has no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Senior Sprinter", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.parentLayout).performClick();
        // Robolectric records the started activity instead of launching it, so the intent can be
        // checked directly.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(AthleteDataRepresentationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(senior, opened.getStringExtra("user_id"));
    }

    /** An athlete whose data holds the given number of achievements (10,000 each). */
    private static String athlete(String name, String mobile, int achievements) {
        // Each achievement gets a distinct _id, a0, a1 and so on, so the list never holds
        // duplicate entries.
        String id = server.state().addUser(name, mobile, Json.obj("category", 826)).get("_id").getAsString();
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int i = 0; i < achievements; i++) list.add(Json.obj("_id", "a" + i, "text", "Medal " + i));
        server.state().insert("athlete_data", Json.obj("_id", id, "achievements", list));
        return id;
    }
}
