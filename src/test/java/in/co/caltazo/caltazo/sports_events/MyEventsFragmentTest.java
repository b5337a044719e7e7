/*
 * Deletes the signed-in organiser's own event from the my-events tab and waits for the stub server
 * to lose the row. The tab is a child fragment nested inside the events screen's fragments, so it
 * is found by walking two fragment managers deep. The popup menu choice is sent straight to the
 * menu's listener rather than through a drawn popup.
 */
package in.co.caltazo.caltazo.sports_events;

import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import stubs.server.Json;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** On the "my events" tab, delete in an event's menu deletes it on the server. */
public class MyEventsFragmentTest extends AppTest {

    @Test
    public void deletesMyEvent() throws Exception {
        String me = signIn("Organiser", "9000000071").getId();
        String eventId = server.state().insert("events", Json.obj("title", "Beach Volley Open", "sport", "volleyball",
                "place", "Goa", "eventStartDate", "2026-12-24T06:00:00.000Z", "authorId", me, "isHidden", false))
                .get("_id").getAsString();

        SportsEventActivity activity = Robolectric.buildActivity(SportsEventActivity.class).setup().get();
        // A one-slot array is used because the lambda below can only write into an effectively
        // final holder.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // A tab may exist before its view does, so a match is taken only once getView is
            // non-null. Later matches overwrite earlier ones.
            for (Fragment events : activity.getSupportFragmentManager().getFragments())
                for (Fragment tab : events.getChildFragmentManager().getFragments())
                    if (tab instanceof MyEventsFragment && tab.getView() != null) list[0] = tab.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // A layout pass at a fixed size makes the list create its first row, which getChildAt
        // needs.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);

        list[0].getChildAt(0).findViewById(R.id.imageButton_eventItemMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item with id 5 in the latest popup is handed to the listener the app set on that
        // popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(5));
        idleUntil(() -> server.state().get("events", eventId) == null);

        assertNull(server.state().get("events", eventId));
    }
}
