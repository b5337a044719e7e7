/*
 * Inserts one stored notification, opens the notifications screen, waits for its title to appear,
 * taps clear, and then checks both the empty-state view and the stored row count. Database calls
 * run on their own threads and are joined, so each one completes before the next step depends on
 * its effect.
 */
package in.co.caltazo.caltazo.core.database.notifications;

import android.view.View;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The locally stored notifications are listed and cleared. */
public class NotificationActivityTest extends AppTest {

    @Test
    public void listsStoredNotificationsAndClearsThem() throws Exception {
        NotificationDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).notificationDao();
        Thread insert = new Thread(() -> dao.insert(new NotificationModel("Workout reminder", "Time to train",
                "{}", "in.co.caltazo.caltazo.filter.MAIN", null, System.currentTimeMillis())));
        insert.start();
        // Joining here guarantees the row exists before the activity starts and loads its list.
        insert.join();

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText adds matches to found on every poll, so the check only needs the list
        // to be non-empty.
        idleUntil(() -> {
            activity.getWindow().getDecorView().findViewsWithText(found, "Workout reminder", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        activity.findViewById(R.id.clear).performClick();
        idleUntil(() -> activity.findViewById(R.id.noContent).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.noContent).getVisibility());
        int[] left = new int[1];
        // The one-element array lets the lambda pass the count out, because a local variable
        // captured by a lambda must be effectively final.
        Thread count = new Thread(() -> left[0] = dao.getAll().size());
        count.start();
        count.join();
        assertEquals(0, left[0]);
    }
}
