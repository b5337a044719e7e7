/*
 * Two runs of the launcher screen: one with the language choice not yet shown, one with it shown
 * and no stored session. The first picks a language from the dialog and checks that it is saved,
 * marked as shown and followed by a restart of the splash. The second clears both the stored
 * sessions and the in-memory session holder, so the splash must route to sign-in.
 */
package in.co.caltazo.caltazo.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.authentication.AuthenticationActivity;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.app.ActiveSessionHolder;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: the launcher asks for a language once, then routes by session. */
public class SplashActivityTest extends AppTest {

    @Test
    public void firstRunAsksForLanguageAndRestartsWithIt() {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Choose A Language", shadowOf(dialog).getTitle().toString());

        // Item 1 is the second entry of the language list, which the next assertion expects to be
        // saved as hi.
        shadowOf(dialog).clickOnItem(1);

        AppPreferenceManager preferences = AppPreferenceManager.INSTANCE;
        assertEquals("hi", preferences.getLanguagePreference());
        assertTrue(preferences.isFirstRunLanguagePreferenceDialogShown());
        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void withoutSessionOpensSignIn() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        // The sessions are deleted on a separate thread and joined, so the database call stays off
        // the main thread and is finished before the splash starts.
        Thread clear = new Thread(() -> AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).sessionDao().deleteAll());
        clear.start();
        clear.join();
        ActiveSessionHolder.INSTANCE.reset();

        Robolectric.buildActivity(SplashActivity.class).setup();

        // Read from the application's shadow, which records activity starts from any context in
        // the app.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }
}
