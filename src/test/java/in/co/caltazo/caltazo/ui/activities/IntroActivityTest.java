/*
 * Builds the intro with the first-run flag set, pages to the second slide and looks for its
 * heading, then presses get started. The test checks the three effects of that press: the flag
 * cleared, a splash start queued, and the intro finishing.
 */
package in.co.caltazo.caltazo.ui.activities;

import android.content.Intent;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The intro slides page forward, and "get started" marks the intro seen and restarts from the splash. */
public class IntroActivityTest extends AppTest {

    @Test
    public void slidesPageAndGetStartedRestartsApp() {
        // Set to true first, so the later check shows that get started clears it.
        AppPreferenceManager.INSTANCE.setAppFirstRunFlag(true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertNull(intro.getSupportActionBar()); // the slides fill the screen, no title bar above them

        // Passing false skips the scroll animation; the wait below still lets the second slide's
        // views inflate.
        intro.pager.setCurrentItem(1, false);
        idleUntil(() -> intro.findViewById(R.id.text_view_heading) != null);
        assertEquals(1, intro.pager.getCurrentItem());
        assertTrue(hasText(intro.pager, "Know your value"));

        intro.findViewById(R.id.button_get_started).performClick();

        assertFalse(AppPreferenceManager.INSTANCE.getAppFirstRunFlag());
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    /**
     * Depth-first search of the view tree: a TextView matches on its exact text, a ViewGroup if
     * any descendant matches, and other views never match.
     */
    private static boolean hasText(android.view.View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
