/*
 * Exercises the account switcher by storing two signed-in sessions, opening the sheet over
 * SettingsActivity and tapping the inactive account. The tap must restart at SplashActivity with
 * that account's session active. Every database access runs on a separate joined thread through
 * offMain.
 */
package in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts;

import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.settings.SettingsActivity;
import in.co.caltazo.caltazo.ui.activities.SplashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The account switcher (nothing in the app opens it; shown here over a signed-in screen). */
public class AccountChooserBottomSheetTest extends AppTest {

    @Test
    public void tappingAnotherStoredAccountMakesItActiveAndRestarts() throws Exception {
        // Signing in as Asha and then as Bala leaves Bala active. Asha's session is captured in
        // between, marked inactive and written back, so the database holds two sessions.
        String first = signIn("Asha", "9833300001", Json.obj("primaryEmail", "asha@example.com", "category", 826)).getId();
        Session[] asha = new Session[1];
        offMain(() -> asha[0] = db().sessionDao().findActiveSession());
        signIn("Bala", "9833300002", Json.obj("primaryEmail", "bala@example.com", "category", 826));
        asha[0].setActive(false);
        offMain(() -> db().sessionDao().insertOne(asha[0]));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        AccountChooserBottomSheet sheet = new AccountChooserBottomSheet();
        sheet.show(settings.getSupportFragmentManager(), null);
        // The sheet loads accountSessions asynchronously; the test waits until both stored
        // sessions are present.
        idleUntil(() -> sheet.accountSessions != null && sheet.accountSessions.size() == 2);
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView_availableAccountsList);
        // The list order isn't fixed, so the row is chosen by matching the first account's session
        // id.
        int row = sheet.accountSessions.get(0).getSessionId().equals(first) ? 0 : 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.parentLayout).performClick();

        // peekNextStartedActivity doesn't consume the intent, so the following
        // getNextStartedActivity still returns it.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String[] active = new String[1];
        // Only a session id is read back, and it must be the first account's, which shows that the
        // tap switched the active session.
        offMain(() -> active[0] = db().sessionDao().findActiveSession().getSessionId());
        assertEquals(first, active[0]);
    }

    private static AppDatabase db() {
        return AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs r on a new thread and waits for it. An exception in r ends only that thread; the test
     * then fails later on the unset result.
     */
    private static void offMain(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }
}
