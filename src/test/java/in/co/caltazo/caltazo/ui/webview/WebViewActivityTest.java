/*
 * Checks that the intent built for the sponsorship-challenges article source makes WebViewActivity
 * load the configured default FAQ address. A bare activity acts as the caller, and Robolectric
 * records the intent it starts.
 */
package in.co.caltazo.caltazo.ui.webview;

import android.app.Activity;
import android.content.Intent;
import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.challenges.fragment.UnevenArticlesActivity;
import in.co.caltazo.caltazo.challenges.fragment.UnevenArticlesActivity.Companion.ArticleSources;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page opened through the WEBVIEW action loads the page it names. */
public class WebViewActivityTest extends AppTest {

    @Test
    public void opensFaqPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UnevenArticlesActivity.Companion.startActivity(caller, ArticleSources.SponsorshipChallenges);
        // The recorded intent is replayed unchanged into WebViewActivity, so the test covers how
        // the article source is encoded in it.
        Intent intent = shadowOf(caller).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals(AppConfiguration.DEFAULT_FAQ_URL, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
