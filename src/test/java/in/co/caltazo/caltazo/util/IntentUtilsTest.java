/*
 * Checks the intent started by contact support. The started activity is a chooser, and the intent
 * it offers is an ACTION_VIEW on a wa.me link whose text parameter the tests inspect. One test
 * looks for the name of the change-username screen. The other compares a signed-in screen with
 * AuthenticationActivity, whose message must not contain activeUser.
 */
package in.co.caltazo.caltazo.util;

import android.content.Intent;
import android.net.Uri;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.settings.ChangeUserNameActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "contact support" opens a WhatsApp chat whose message carries the screen it came from. */
public class IntentUtilsTest extends AppTest {

    @Test
    public void contactSupportOpensWhatsAppWithScreen() throws Exception {
        signIn("Ritu Gill", "9876500051");
        // The screen is built after signing in, so it runs with a session.
        ChangeUserNameActivity activity = Robolectric.buildActivity(ChangeUserNameActivity.class).setup().get();

        activity.findViewById(R.id.txt_contactSupport).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // A chooser keeps the intent it offers in EXTRA_INTENT.
        Intent whatsApp = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = whatsApp.getData();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("wa.me", uri.getHost());
        // getQueryParameter returns the decoded value of text.
        assertTrue(uri.getQueryParameter("text").contains("change_username_screen"));
    }

    /** Contact support from the sign-in screen, which passes no session, names no user after one asked while signed in. */
    @Test
    public void contactSupportWithoutSessionNamesNoUser() throws Exception {
        signIn("Ritu Gill", "9876500052");
        ChangeUserNameActivity signedIn = Robolectric.buildActivity(ChangeUserNameActivity.class).setup().get();
        signedIn.findViewById(R.id.txt_contactSupport).performClick();
        Intent first = shadowOf(signedIn).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(first.getData().getQueryParameter("text").contains("activeUser"));

        in.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity entry =
                Robolectric.buildActivity(in.co.caltazo.caltazo.authenticationv2.ui.AuthenticationActivity.class).setup().get();
        // The condition never holds, and the click below depends on the entry screen being ready
        // once idleUntil returns.
        idleUntil(() -> false);
        entry.findViewById(R.id.contact_support_label).performClick();
        // Each activity's shadow records only the intents that activity started, so this reads the
        // entry screen's intent and not the earlier one.
        Intent second = shadowOf(entry).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertFalse(second.getData().getQueryParameter("text").contains("activeUser"));
    }
}
