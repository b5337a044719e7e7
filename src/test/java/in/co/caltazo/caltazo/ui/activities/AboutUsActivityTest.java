package in.co.caltazo.caltazo.ui.activities;

import android.content.Intent;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J70: about us dials support from the phone row and opens the social page of a tapped icon. */
public class AboutUsActivityTest extends AppTest {

    @Test
    public void phoneRowDialsAndIconOpensSocialPage() throws Exception {
        signIn("Tara Sen", "9876500013");
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        activity.findViewById(R.id.txt_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());

        activity.findViewById(R.id.imageView_instagram).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.instagram.com/caltazo", page.getDataString());
    }
}
