/*
 * Signs in and builds the about-us screen, then taps its rows and icons and reads from the
 * activity's shadow the intent each tap starts. Each intent is read right after its tap, since
 * getNextStartedActivity hands out started intents in order.
 */
package in.co.caltazo.caltazo.ui.activities;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us dials support from the phone row and opens the social page of a tapped icon. */
public class AboutUsActivityTest extends AppTest {

    @Test
    public void phoneRowDialsAndIconOpensSocialPage() throws Exception {
        signIn("Tara Sen", "9876500013");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        activity.findViewById(R.id.txt_phone).performClick();
        // The started intent wraps the dial intent in its EXTRA_INTENT extra, as a chooser does,
        // so action and scheme are read from the inner one.
        Intent dial = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        activity.findViewById(R.id.imageView_instagram).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.instagram.com/caltazo", page.getDataString());
    }

    /** The location row searches the map for the office address it shows, and the privacy line carries its link. */
    @Test
    public void locationRowSearchesOfficeAddressAndPrivacyLinks() throws Exception {
        signIn("Tara Sen", "9876500013");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        TextView location = activity.findViewById(R.id.txt_location);
        location.performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("geo", map.getData().getScheme());
        // A non-empty address guards the next check, which would also pass with an empty query.
        assertTrue(location.getText().length() > 0);
        // The map query is the shown text, URI-encoded after geo:0,0?q=, so spaces and commas in
        // the address stay inside one parameter.
        assertEquals("geo:0,0?q=" + android.net.Uri.encode(location.getText().toString()), map.getDataString());

        CharSequence privacy = ((TextView) activity.findViewById(R.id.txt_privacy)).getText();
        assertEquals(1, ((Spanned) privacy).getSpans(0, privacy.length(), URLSpan.class).length);
    }
}
