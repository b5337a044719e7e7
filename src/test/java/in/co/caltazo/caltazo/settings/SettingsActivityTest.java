/*
 * Exercises four actions on the settings screen. Each test signs in, opens the screen and triggers
 * a preference found through the activity's preference fragment. It then idles or polls for the
 * dialog, toast or restart that follows. Interest and logout results are checked on the server or
 * in the session store. The tutorial flag and the language are checked in the shared preference
 * manager, and the test resets the language afterwards.
 */
package in.co.caltazo.caltazo.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.app.AppPreferences;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.authentication.SelectYourInterestsDialogFragment;
import in.co.caltazo.caltazo.ui.activities.SplashActivity;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings change the sport interests, toggle the campaign tutorial video, change the language, and log out of every session. */
public class SettingsActivityTest extends AppTest {

    /**
     * Resolves a preference by the string resource that holds its key, since the fragment looks
     * preferences up by key text.
     */
    private static Preference preference(SettingsActivity activity, int key) {
        return activity.preferenceFragment.findPreference(activity.getString(key));
    }

    @Test
    public void changeInterests() throws Exception {
        // The user is created with interests ["sports"], so the dialog opens with that chip
        // already checked.
        User user = signIn("Tara Bose", "9876500034", Json.obj("interests", List.of("sports")));
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        preference(activity, R.string.preference_key_change_interests).performClick();
        // Idling lets the dialog fragment commit so it can be found by type.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelectYourInterestsDialogFragment).findFirst().get();
        ChipGroup chips = dialog.requireView().findViewById(R.id.sports_chip_group);
        assertTrue(((Chip) chips.findViewWithTag("sports")).isChecked());
        // Tapping the dance chip adds it to the selection, and the stored list ends as ["sports",
        // "dance"] in that order.
        chips.findViewWithTag("dance").performClick();
        dialog.requireView().findViewById(R.id.button_submit).performClick();
        // The success toast is the signal that the update request has returned.
        idleUntil(() -> "Interests updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Interests updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("sports", "dance"), Json.strings(server.state().user(user.getId()).get("interests")));
    }

    @Test
    public void campaignTutorialToggle() throws Exception {
        User user = signIn("Dev Malik", "9876500021");
        // The flag starts true, so confirming the dialog turns it off.
        AppPreferenceManager.INSTANCE.setKeyFlagShouldShowCampaignTutorialVideo(user.getId(), true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        Preference tutorial = preference(activity, R.string.preference_key_campaign_tutorials);
        tutorial.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AppPreferenceManager.INSTANCE.getShouldShowCampaignTutorialVideo(user.getId()));
        // The summary updates to reflect the new off state.
        assertEquals("Disabled", tutorial.getSummary().toString());
    }

    @Test
    public void changeLanguage() throws Exception {
        signIn("Neha Sen", "9876500035");
        // Starting from "en" makes the pick at position 1 a real change.
        AppPreferenceManager.INSTANCE.setLanguagePreference("en");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        activity.preferenceFragment.findPreference("language").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This tag is the one the androidx preference fragment gives its dialog.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG");
        ListView items = ((androidx.appcompat.app.AlertDialog) picker.requireDialog()).getListView();
        // Position 1 in the list selects "hi", as the next assertion shows.
        items.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hi", AppPreferenceManager.INSTANCE.getLanguagePreference());
        // A language change restarts the app at the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The preference manager is a shared singleton, so the language is reset for the tests
        // that follow.
        AppPreferenceManager.INSTANCE.setLanguagePreference("en");
    }

    @Test
    public void logoutAllSessions() throws Exception {
        signIn("Isha Roy", "9876500022");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        preference(activity, R.string.preference_key_logout_all).performClick();
        // The toast marks that the logout request has completed.
        idleUntil(() -> "Successfully logged out all accounts".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Successfully logged out all accounts", ShadowToast.getTextOfLatestToast());
        // After logout the screen starts another activity.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        AtomicBoolean none = new AtomicBoolean();
        // The session is read on a new thread. join() makes the thread's write to the flag visible
        // before the assertion.
        Thread t = new Thread(() -> none.set(AppPreferences.Session.INSTANCE.getActiveSession(RuntimeEnvironment.getApplication()) == null));
        t.start();
        t.join();
        assertEquals(true, none.get());
    }
}
