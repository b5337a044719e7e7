/*
 * Posts a comment from an event's discussion screen. It checks that the stub server stored exactly
 * one discussion row with that event id and text. The screen gets its event through the event_id
 * and title extras. The comment is sent by the end icon of the text field's layout rather than by
 * a separate button.
 */
package in.co.caltazo.caltazo.sports_events;

import android.content.Intent;
import android.widget.EditText;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** A comment typed in an event's discussion is posted to the server under that event. */
public class DiscussionActivityTest extends AppTest {

    @Test
    public void postsComment() throws Exception {
        String me = signIn("Fan", "9000000061").getId();
        String eventId = server.state().insert("events", Json.obj("title", "Hill Run", "authorId", me,
                "isHidden", false)).get("_id").getAsString();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscussionActivity.class)
                .putExtra("event_id", eventId).putExtra("title", "Hill Run");
        DiscussionActivity activity = Robolectric.buildActivity(DiscussionActivity.class, intent).setup().get();
        // Waits until the server has seen at least one request, so the screen's first calls have
        // gone out before the text is typed.
        idleUntil(() -> server.state().requests.size() > 0);
        ((EditText) activity.findViewById(R.id.textEdt)).setText("Is there a water station?");
        // The end icon belongs to the material TextInputLayout, so it is found by the library's id
        // inside textLayout.
        activity.findViewById(R.id.textLayout).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        idleUntil(() -> server.state().count("event_discussions", Store.eq("eventId", eventId)) > 0);

        // The wait needed only any row for the event. This count also matches the text and
        // requires exactly one, so a doubled post fails.
        assertEquals(1, server.state().count("event_discussions",
                d -> eventId.equals(Json.str(d, "eventId")) && "Is there a water station?".equals(Json.str(d, "text"))));
    }
}
