/*
 * Drives the push-messaging service directly under Robolectric, with no real delivery. One test
 * feeds it a data message and reads back the notification that the system notification manager now
 * holds. The other signs in first, so the saved token can be matched to a known user id. It then
 * hands the service a new token on a background thread and counts matching rows in the stub
 * server's push_tokens store.
 */
package in.co.caltazo.caltazo.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.google.firebase.messaging.RemoteMessage;
import in.co.caltazo.caltazo.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A push message is shown as a notification that opens its link; a new push token is saved for this installation. */
public class FCMServiceTest extends AppTest {

    @Test
    public void pushMessageShowsNotificationOpeningItsLink() {
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        // Only data keys are set and there is no notification payload, so the title, text and link
        // asserted below can only come from the service reading these keys.
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "New campaign")
                .addData("body", "Join now")
                .addData("onClickUrl", "https://caltazo.co.in/campaign?id=c1")
                .build();

        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) assumes the service posted at least one notification; with none, this line throws
        // instead of failing an assertion.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New campaign", shadowOf(shown).getContentTitle().toString());
        assertEquals("Join now", shadowOf(shown).getContentText().toString());
        // The saved intent behind contentIntent is what a tap would fire, so its action and data
        // show where the notification leads.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://caltazo.co.in/campaign?id=c1", opens.getDataString());
    }

    @Test
    public void newTokenIsSavedForThisInstallation() throws Exception {
        String me = signIn("Ravi Menon", "9800000014").getId();
        FCMService service = Robolectric.buildService(FCMService.class).create().get();

        Thread fcm = new Thread(() -> service.onNewToken("fcm-token-1")); // FCM calls it off the main thread
        fcm.start();
        // Polls until the background thread has ended, so the count below sees whatever the token
        // save wrote.
        idleUntil(() -> !fcm.isAlive());

        // Exactly one row must match both the user id and the token, so a missing save or a
        // duplicate save both fail.
        assertEquals(1, server.state().count("push_tokens",
                t -> me.equals(Json.str(t, "userId")) && "fcm-token-1".equals(Json.str(t, "token"))));
    }
}
