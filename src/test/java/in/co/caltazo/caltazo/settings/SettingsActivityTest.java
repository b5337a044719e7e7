package in.co.caltazo.caltazo.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import androidx.preference.Preference;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.app.AppPreferences;
import in.co.caltazo.caltazo.core.data.models.User;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J65 and J66: settings toggle the campaign tutorial video, and log out of every session. */
public class SettingsActivityTest extends AppTest {

    private static Preference preference(SettingsActivity activity, int key) {
        return activity.preferenceFragment.findPreference(activity.getString(key));
    }

    @Test
    public void campaignTutorialToggle() throws Exception {
        User user = signIn("Dev Malik", "9876500021");
        AppPreferenceManager.INSTANCE.setKeyFlagShouldShowCampaignTutorialVideo(user.getId(), true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        Preference tutorial = preference(activity, R.string.preference_key_campaign_tutorials);
        tutorial.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreferenceManager.INSTANCE.getShouldShowCampaignTutorialVideo(user.getId()));
        assertEquals("Disabled", tutorial.getSummary().toString());
    }

    @Test
    public void logoutAllSessions() throws Exception {
        signIn("Isha Roy", "9876500022");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        preference(activity, R.string.preference_key_logout_all).performClick();
        idleUntil(() -> "Successfully logged out all accounts".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Successfully logged out all accounts", ShadowToast.getTextOfLatestToast());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        AtomicBoolean none = new AtomicBoolean();
        Thread t = new Thread(() -> none.set(AppPreferences.Session.INSTANCE.getActiveSession(RuntimeEnvironment.getApplication()) == null));
        t.start();
        t.join();
        assertEquals(true, none.get());
    }
}
