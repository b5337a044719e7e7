/*
 * Checks how the settings screen behaves when the signed-in session ends, running it under
 * Robolectric against the test server whose state the test reads and changes through
 * server.state(). signIn creates a server user, builds a Session from the server's view of that
 * user, writes it as the only row in the device database on a worker thread, and then resets
 * ActiveSessionHolder so the next screen loads that row. The first test stores an access token
 * that has already expired, with a refresh token the server turns down. The second stores a token
 * good for hours and presses the log-out-all preference.
 */
package in.co.caltazo.caltazo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.data.enums.AccessTokenType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.core.serialize.GsonSingleton;
import in.co.caltazo.caltazo.settings.SettingsActivity;
import in.co.caltazo.caltazo.ui.activities.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a signed-in screen (any SessionActivity, here Settings) does when the session ends. */
public class SessionActivityTest extends AppTest {

    /** Stores a session on the device for a new server user; the access token expires at accessExpiresAt. */
    private static void signIn(String mobile, String refreshToken, long accessExpiresAt) throws Exception {
        String id = server.state().addUser("Kiran", mobile).get("_id").getAsString();
        String token = server.state().tokenFor(id);
        // The user is parsed from the server's JSON view of itself with the same Gson instance the
        // app uses, so its fields match what the app would receive.
        User user = GsonSingleton.getInstance().fromJson(Users.view(server.state(), id, id), User.class);
        long now = System.currentTimeMillis();
        // With no refresh token given, the access token is used for both. The timestamp after the
        // access expiry is two hours ahead (7,200,000 ms).
        Session session = new Session(id, true, AccessTokenType.bearer, user, token,
                refreshToken == null ? token : refreshToken, accessExpiresAt, now + 7_200_000L, now);
        // The delete and insert run together on one worker thread that is joined, so the row is
        // stored before any activity is built.
        runOffMain(() -> {
            // Clearing first leaves this session as the only row, whatever an earlier test stored.
            AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).sessionDao().deleteAll();
            AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).sessionDao().insertOne(session);
        });
        // Without this reset the holder could keep a session loaded earlier instead of reading the
        // new row.
        ActiveSessionHolder.INSTANCE.reset();
    }

    /**
     * Starts r on a new thread and blocks until it ends. An exception thrown inside r ends only
     * that thread and is not rethrown to the caller.
     */
    private static void runOffMain(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    @Test
    public void expiredSessionThatCannotRefreshShowsSessionExpired() throws Exception {
        // The access token expired one second ago, so opening a signed-in screen has to try a
        // refresh first.
        signIn("9811100001", "revoked-refresh-token", System.currentTimeMillis() - 1000);

        Robolectric.buildActivity(SettingsActivity.class).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The request log holds "METHOD path" strings, so this shows that a refresh was attempted
        // before the error dialog appeared.
        assertTrue(server.state().requests.contains("POST /v1/accounts/token"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session expired", ((TextView) dialog.findViewById(R.id.error_title)).getText().toString());
    }

    @Test
    public void logoutAllClearsDeviceSessionsAndRestarts() throws Exception {
        // 3,600,000 ms × 5 is five hours, so no refresh should be needed while the test runs.
        signIn("9811100002", null, System.currentTimeMillis() + 3_600_000L * 5);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The condition is never true, so this only lets queued startup work run before the
        // preference is clicked.
        idleUntil(() -> false);

        settings.preferenceFragment.onPreferenceClick(
                settings.preferenceFragment.findPreference(settings.getString(R.string.preference_key_logout_all)));
        Intent[] next = new Intent[1];
        // The one-slot array lets the lambda keep the intent it reads. Waiting stops at the first
        // activity start that Robolectric records.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);

        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        int[] left = new int[1];
        // The count is read on a worker thread like the writes in signIn, and the array carries it
        // out of the lambda.
        runOffMain(() -> left[0] = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).sessionDao().findAll().size());
        assertEquals(0, left[0]);
    }
}
