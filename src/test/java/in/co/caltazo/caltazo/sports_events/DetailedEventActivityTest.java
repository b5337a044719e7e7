/*
 * Opens the event details screen through a link whose eid query parameter carries an event id. It
 * checks that the title and the organiser's name come from the stub server. The organiser is a
 * stored user who never signs in, and the viewer signs in separately.
 */
package in.co.caltazo.caltazo.sports_events;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;

/** An event link (?eid=) opens the event's details, loaded from the server. */
public class DetailedEventActivityTest extends AppTest {

    @Test
    public void eventLinkShowsDetails() throws Exception {
        String organiser = server.state().addUser("Organiser", "9000000051").get("_id").getAsString();
        signIn("Fan", "9000000052");
        String eventId = server.state().insert("events", Json.obj("title", "District Kabaddi Cup", "sport", "kabaddi",
                "place", "Nagpur", "eventStartDate", "2026-12-22T06:00:00.000Z", "authorId", organiser,
                "isHidden", false)).get("_id").getAsString();

        // The event id rides in the intent's data Uri, not in extras.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DetailedEventActivity.class)
                .setData(Uri.parse("https://caltazo.example/sports-events?eid=" + eventId));
        DetailedEventActivity activity = Robolectric.buildActivity(DetailedEventActivity.class, link).setup().get();
        TextView title = activity.findViewById(R.id.textView_eventTitle);
        // contentEquals compares with the CharSequence the TextView holds without converting it
        // first. The wait ends once the load has filled the title.
        idleUntil(() -> "District Kabaddi Cup".contentEquals(title.getText()));

        assertEquals("District Kabaddi Cup", title.getText().toString());
        // The event row holds only authorId, not a name, so this shows the screen resolved the id
        // to the user's record.
        assertEquals("Organiser", activity.authorNameText.getText().toString());
    }
}
