/*
 * Seeds two posts for a signed-in user and builds the home shell without making it visible. It
 * then attaches the explore fragment by hand to the content view and waits until the fragment's
 * recycler holds at least two items.
 */
package in.co.caltazo.caltazo.mainscreen;

import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Seed;

import static org.junit.Assert.assertTrue;

/** The Search tab's explore feed fills with the posts on the server. */
public class SearchAndExploreFragmentTest extends AppTest {

    @Test
    public void exploreFeedListsPosts() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Lata Iyer", "+919800000013");
        Seed.post(server.state(), me.getId(), "Smash", "image");
        Seed.post(server.state(), me.getId(), "Rally", "video");

        // The shell is not made visible (the Challenges page's shimmer layout lacks itemLayout), so the
        // Search tab's fragment is added by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        SearchAndExploreFragment explore = new SearchAndExploreFragment();
        // commitNow adds the fragment synchronously, so requireView on the next line finds a
        // created view instead of throwing.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        RecyclerView feed = explore.requireView().findViewById(R.id.recyclerView);
        // The adapter may still be null before the first load, so it is checked first. The bound
        // is at least two rather than exactly two, so extra rows do not fail the test.
        idleUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() >= 2);

        assertTrue(feed.getAdapter().getItemCount() >= 2);
    }
}
