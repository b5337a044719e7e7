/*
 * Shows a coach the users who booked them. The test signs in, stores one booking of the signed-in
 * user by another user, opens MyBookingsActivity and waits until the booker's name appears
 * anywhere in its window.
 */
package in.co.caltazo.caltazo.bookings;

import android.view.View;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivityTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertTrue;

/** A coach sees the users who booked them under "My bookings". */
public class MyBookingsActivityTest extends AppTest {

    @Test
    public void coachSeesWhoBookedThem() throws Exception {
        String me = signIn("Coach Meera", "9800000031", 751).getId();
        String asha = server.state().addUser("Asha Rao", "9800000032", Json.obj("category", 826)).get("_id").getAsString();
        // The booking links the two users: author is the booker's id and bookingOf is the
        // signed-in coach's id.
        server.state().insert("bookings", Json.obj("author", asha, "bookingOf", me));

        MyBookingsActivity activity = Robolectric.buildActivity(MyBookingsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The text search is the shows helper from UserProfileActivityTest, applied to the whole
        // decor view.
        idleUntil(() -> UserProfileActivityTest.shows(root, "Asha Rao"));

        assertTrue(UserProfileActivityTest.shows(root, "Asha Rao"));
    }
}
