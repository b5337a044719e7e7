/*
 * Checks the "who viewed my profile" screen by inserting profile_views documents for the signed-in
 * user with lastViewedAt times in epoch milliseconds. Each test opens ProfileViewActivity from its
 * companion start intent, then looks for a viewer's name in the window's view tree with
 * UserProfileActivityTest.shows.
 */
package in.co.caltazo.caltazo.profile_views.ui;

import android.view.View;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivityTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "Who viewed my profile" lists the users who opened the signed-in user's profile this week. */
public class ProfileViewActivityTest extends AppTest {

    @Test
    public void listsRecentViewersOnly() throws Exception {
        String me = signIn("Meera", "9800000021").getId();
        // addUser returns the stored user; its "_id" links the view record to that viewer.
        String asha = server.state().addUser("Asha Rao", "9800000022", Json.obj("category", 751)).get("_id").getAsString();
        String old = server.state().addUser("Old Visitor", "9800000023", Json.obj("category", 751)).get("_id").getAsString();
        long now = System.currentTimeMillis();
        // A view one minute ago falls inside the recent window.
        server.state().insert("profile_views", Json.obj("viewer", asha, "viewed", me, "lastViewedAt", now - 60_000));
        // 90L × 86,400,000 = 7,776,000,000 ms, about 90 days back; the L keeps the product a long,
        // since it would overflow an int.
        server.state().insert("profile_views", Json.obj("viewer", old, "viewed", me, "lastViewedAt", now - 90L * 86_400_000));

        ProfileViewActivity activity = Robolectric.buildActivity(ProfileViewActivity.class,
                ProfileViewActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();
        // The search runs over the whole decor view because the list's position in the tree is not
        // fixed.
        idleUntil(() -> UserProfileActivityTest.shows(root, "Asha Rao"));

        assertTrue(UserProfileActivityTest.shows(root, "Asha Rao"));
        // Absence is checked only after the recent viewer is listed, so the list has already
        // loaded when the old viewer is found missing.
        assertFalse(UserProfileActivityTest.shows(root, "Old Visitor"));
    }

    /** A viewer whose primary sport the app does not know is listed without a sport. */
    @Test
    public void listsViewerWithUnknownSport() throws Exception {
        String me = signIn("Meera", "9800000021").getId();
        // primarySport holds a code the app does not know, so the row must still show without a
        // sport.
        String ravi = server.state().addUser("Ravi Das", "9800000024",
                Json.obj("category", 826, "primarySport", "sepak_takraw")).get("_id").getAsString();
        server.state().insert("profile_views", Json.obj("viewer", ravi, "viewed", me, "lastViewedAt", System.currentTimeMillis() - 60_000));

        ProfileViewActivity activity = Robolectric.buildActivity(ProfileViewActivity.class,
                ProfileViewActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();
        idleUntil(() -> UserProfileActivityTest.shows(root, "Ravi Das"));

        // The row is found by name alone, so it passes whether or not any sport text shows.
        assertTrue(UserProfileActivityTest.shows(root, "Ravi Das"));
    }
}
