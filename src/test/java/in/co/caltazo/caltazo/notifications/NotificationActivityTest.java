/*
 * Checks the notifications screen against notifications inserted into the server store for the
 * signed-in user. One test finds a row by its title, clicks it, waits until the stored readAt is
 * set, and reads the started ACTION_VIEW intent. One inserts 21 rows and scrolls to the end to
 * pull in the next page. One takes the screen's repository and runs the suspend delete-all call
 * through runBlocking, then counts what is left.
 */
package in.co.caltazo.caltazo.notifications;

import android.content.Intent;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.repositories.NotificationRepository;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubs.server.Json;
import stubs.server.Store;
import unnamed.DeleteAllNotificationsLambdaKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The notifications screen lists the server's notifications; opening one marks it read and follows its link. */
public class NotificationActivityTest extends AppTest {

    @Test
    public void openingNotificationMarksReadAndOpensLink() throws Exception {
        User me = signIn("Meena Das", "+919800000040");
        // readAt starts as null, so the row is unread; n is kept so its readAt can be polled after
        // the click.
        JsonObject n = server.state().insert("notifications", Json.obj("forUserId", me.getId(), "titlePlain", "Race day",
                "bodyPlain", "Your event starts soon", "onClickUri", "https://caltazo.co.in/campaign?id=c9",
                "readAt", null, "createdAt", System.currentTimeMillis()));

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_notifications);
        // findViewsWithText matches text case-insensitively and appends to found on every poll;
        // only emptiness is checked, so duplicates do no harm.
        ArrayList<View> found = new ArrayList<>();
        idleUntil(() -> {
            list.findViewsWithText(found, "Race day", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        // The loop climbs from the matched text view to the list's direct child, the row, so the
        // click lands on the item view rather than an inner label.
        View row = found.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        // The wait is on the stored notification, not the UI, because marking it read is a server
        // round trip.
        idleUntil(() -> !n.get("readAt").isJsonNull());

        assertFalse(n.get("readAt").isJsonNull());
        // The application's shadow records started intents; the next one is the link the
        // notification opened.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://caltazo.co.in/campaign?id=c9", opened.getDataString());
    }

    /** With more notifications than a page, scrolling to the end of the list brings in the rest. */
    @Test
    public void scrollingLoadsNextPage() throws Exception {
        User me = signIn("Arjun Sen", "+919800000140");
        // Twenty-one notifications are more than one page, so some arrive only after scrolling.
        for (int i = 0; i < 21; i++) {
            server.state().insert("notifications", Json.obj("forUserId", me.getId(), "titlePlain", "Note " + i,
                    "bodyPlain", "Body " + i, "readAt", null, "createdAt", System.currentTimeMillis()));
        }

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_notifications);
        // The condition is ">= 21" because the first load shows a page plus the header row, not
        // the whole set.
        idleUntil(() -> list.getAdapter().getItemCount() >= 21);
        // Scrolling to the last item is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Exactly 22 is required here, so a page loaded twice would show up as too many rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 22);

        // one header row and 21 notifications
        assertEquals(22, list.getAdapter().getItemCount());
    }

    /** Deleting all notifications up to now, an epoch-millisecond time, removes those received before it. */
    @Test
    public void deletingAllUpToNowRemovesEarlierNotifications() throws Exception {
        User me = signIn("Kavya Rao", "+919800000141");
        // The notification was created 60,000 ms (one minute) ago, so it falls before the time
        // passed to the delete.
        server.state().insert("notifications", Json.obj("forUserId", me.getId(), "titlePlain", "Old news",
                "bodyPlain", "Seen already", "readAt", null, "createdAt", System.currentTimeMillis() - 60_000));

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // The repository comes from the activity's own NotificationViewModel, so the delete goes
        // through the instance the screen uses.
        NotificationRepository repository = new ViewModelProvider(activity).get(NotificationViewModel.class).getRepository$main();
        // now is taken after the insert, so it is always later than the notification's createdAt.
        long now = System.currentTimeMillis();
        // runBlocking blocks the test until the suspend function finishes; the lambda passes its
        // continuation, done, as the function's last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> DeleteAllNotificationsLambdaKt.deleteAllNotifications(repository, now, done));

        // The count is of this user's documents only, so notifications of other users cannot
        // affect it.
        assertEquals(0, server.state().count("notifications", Store.eq("forUserId", me.getId())));
    }
}
