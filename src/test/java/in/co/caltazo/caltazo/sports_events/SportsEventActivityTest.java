/*
 * Lists a stored event on the events screen, then marks it through a card's popup menu. It checks
 * that the stub server then holds an interest row linking the signed-in fan to that event. The
 * event's author is a separate stored user, so the fan is looking at someone else's event.
 */
package in.co.caltazo.caltazo.sports_events;

import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The events screen lists the server's events, and "interested" in a card's menu marks the event. */
public class SportsEventActivityTest extends AppTest {

    @Test
    public void listsEventsAndMarksInterested() throws Exception {
        String organiser = server.state().addUser("Organiser", "9000000001").get("_id").getAsString();
        String me = signIn("Fan", "9000000002").getId();
        String eventId = server.state().insert("events", Json.obj("title", "City Marathon", "sport", "running",
                "place", "Pune", "eventStartDate", "2026-12-20T06:00:00.000Z", "authorId", organiser,
                "isHidden", false)).get("_id").getAsString();

        SportsEventActivity activity = Robolectric.buildActivity(SportsEventActivity.class).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // The assignment inside the condition re-reads the list on each poll. The null checks
        // cover a view or adapter that is not there yet, and the wait ends once at least one item
        // is adapted.
        idleUntil(() -> (list[0] = activity.findViewById(R.id.recyclerView)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        // Laying out at a fixed size creates the row views that are read next.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        assertEquals("City Marathon",
                ((TextView) list[0].getChildAt(0).findViewById(R.id.textView_eventTitle)).getText().toString());

        // Clicking the card's menu button shows a popup, which ShadowPopupMenu records as the
        // latest one.
        list[0].getChildAt(0).findViewById(R.id.imageButton_eventItemMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item with id 1 is sent straight to the popup's listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(1));
        // The wait matches any interest by this user. The check below also requires this event and
        // exactly one such row.
        idleUntil(() -> server.state().count("event_interests", e -> me.equals(Json.str(e, "userId"))) > 0);

        assertEquals(1, server.state().count("event_interests",
                e -> me.equals(Json.str(e, "userId")) && eventId.equals(Json.str(e, "eventId"))));
    }
}
