/*
 * Shows that an athlete's sponsorship tab lists a contract stored on the stub server. The sponsor
 * is named from the sponsor's user record, since the contract holds only ids. The sponsor exists
 * only in the store, while the athlete is the signed-in user. MainActivity is brought up only to
 * host the fragment, which is committed into the content view.
 */
package in.co.caltazo.caltazo.sponsorships;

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

/** An athlete's sponsorships list the contracts sponsors made with them on the server. */
public class MySponsorshipFragmentTest extends AppTest {

    @Test
    public void listsSponsorsContract() throws Exception {
        // Set before MainActivity is created, so the first-run language prompt is already marked
        // as shown.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        String sponsor = server.state().addUser("Zen Gear", "9000000938", Json.obj("category", 691)).get("_id").getAsString();
        String me = signIn("Meera Das", "9000000937", 826).getId();
        // The 28L literal makes the whole product long: 3 × 28 × 24 × 3600 × 1000 = 7,257,600,000
        // ms, which would overflow int arithmetic.
        server.state().insert("contracts", Json.obj("athlete", me, "sponsor", sponsor, "duration", 3 * 28L * 24 * 3600 * 1000,
                "amount", 12000.0, "status", "INITIATED"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // MySponsorshipFragmentAdapter, its pager adapter, is unused, so the tab is added by hand
        MySponsorshipFragment mine = new MySponsorshipFragment();
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        RecyclerView list = mine.requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes it create row views. Without this step
        // getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals("Zen Gear", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("INITIATED", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
    }
}
