/*
 * Checks that feedback sends a star rating and a message and then closes the screen. The stored
 * row is found by the signed-in user's id.
 */
package in.co.caltazo.caltazo.settings;

import android.widget.EditText;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A four-star rating with a message reaches the server and the screen closes. */
public class FeedbackActivityTest extends AppTest {

    @Test
    public void sendsRatingAndMessage() throws Exception {
        Store store = server.state();
        User user = signIn("Lina Bose", "9876500031");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        // The fourth rating control maps to a rating of 4.0 on the stored row.
        activity.findViewById(R.id.rate4).performClick();
        ((EditText) activity.findViewById(R.id.editText_feedBack)).setText("Great app");
        activity.findViewById(R.id.button_submit_feedback).performClick();
        // Finishing follows the server's acceptance of the feedback.
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The row is looked up by user id, so only this user's feedback is checked.
        assertEquals(4.0, Json.dbl(store.first("feedback", Store.eq("userId", user.getId())), "rating", 0), 0.001);
        assertEquals("Great app", Json.str(store.first("feedback", Store.eq("userId", user.getId())), "message"));
    }
}
