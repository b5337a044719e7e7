/*
 * Seeds an athlete_data row for the signed-in user with a verification status and comments, then
 * opens My Value. It waits until the status view reads the seeded status, then checks the comments
 * and the formatted value.
 */
package in.co.caltazo.caltazo.myvalue;

import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.core.app.CaltaZo;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;

/** My Value shows the athlete's verification status, the reviewer's comments and the current value. */
public class MyValueActivityTest extends AppTest {

    @Test
    public void showsVerificationStatusAndValue() throws Exception {
        String me = signIn("Sprinter", "9000000021", 826).getId();
        // The row's _id is the signed-in user's id, which is the key used to read the record back
        // elsewhere in these tests.
        server.state().insert("athlete_data", Json.obj("_id", me, "last_verification_status", "Verified",
                "last_verification_comments", "All documents checked"));

        MyValueActivity activity = Robolectric.buildActivity(MyValueActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.status) != null
                && "Verified".contentEquals(((TextView) activity.findViewById(R.id.status)).getText()));

        assertEquals("Verified", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals("All documents checked", ((TextView) activity.findViewById(R.id.verificationComments)).getText().toString());
        // No value is seeded, so the expected text is the app's own currency formatter applied to
        // 0.0, which keeps locale-specific symbols out of the test.
        assertEquals(CaltaZo.getCurrencyFormatter().format(0.0),
                ((TextView) activity.findViewById(R.id.value)).getText().toString());
    }
}
