package in.co.caltazo.caltazo.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import in.co.caltazo.caltazo.AppConfiguration;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.challenges.fragment.UnevenArticlesActivity;
import in.co.caltazo.caltazo.challenges.fragment.UnevenArticlesActivity.Companion.ArticleSources;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web page opened through the WEBVIEW action loads the page it names. */
public class WebViewActivityTest extends AppTest {

    @Test
    public void opensFaqPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UnevenArticlesActivity.Companion.startActivity(caller, ArticleSources.SponsorshipChallenges);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals(AppConfiguration.DEFAULT_FAQ_URL, shadowOf(activity.webView).getLastLoadedUrl());
    }

    /** A link naming one of the app's own pages opens it; a link naming another site's page does not load it. */
    @Test
    public void linkLoadsOnlyTheAppsOwnPages() {
        WebViewActivity own = Robolectric.buildActivity(WebViewActivity.class, link(AppConfiguration.DEFAULT_FAQ_URL)).setup().get();
        assertFalse(own.isFinishing());
        assertEquals(AppConfiguration.DEFAULT_FAQ_URL, shadowOf(own.webView).getLastLoadedUrl());

        WebViewActivity other = Robolectric.buildActivity(WebViewActivity.class, link("https://news.example.org/today.html")).setup().get();
        assertTrue(other.isFinishing());
    }

    /** A link that opens the web view screen: a title and the page's address in Base64, as the screen reads them. */
    private static Intent link(String page) {
        String address = Base64.encodeToString(page.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/webview?title=FAQ&uri=" + address));
    }
}
