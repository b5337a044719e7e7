/*
 * Walks the email change through its OTP step against the stub server. The new address is
 * submitted, and the test waits until the server has recorded an OTP for it. It then finds the OTP
 * dialog fragment, types the recorded code into it and submits. The server's user row must then
 * hold the new primary email, and the activity must return it with RESULT_OK under its result
 * extra.
 */
package in.co.caltazo.caltazo.settings;

import android.app.Activity;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authentication.OtpVerificationDialogFragment;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new primary email is verified by the OTP mailed to it and saved on the server. */
public class ChangePrimaryEmailActivityTest extends AppTest {

    @Test
    public void changesEmailAfterOtp() throws Exception {
        User user = signIn("Kavya Nair", "9876500031");
        ChangePrimaryEmailActivity activity = Robolectric.buildActivity(ChangePrimaryEmailActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.new_email)).setText("kavya.runs@example.com");
        activity.findViewById(R.id.submit).performClick();
        // The server's stored OTP is the code the dialog needs, so the test waits until it exists.
        idleUntil(() -> server.state().lastOtp("kavya.runs@example.com") != null);
        idleUntil(() -> false);
        // get() throws if no OTP dialog fragment is attached, which fails the test at this step.
        Fragment otp = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OtpVerificationDialogFragment).findFirst().get();
        ((EditText) otp.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp("kavya.runs@example.com"));
        otp.requireView().findViewById(R.id.button_submit).performClick();
        // Finishing follows only a successful verification and update.
        idleUntil(activity::isFinishing);

        assertEquals("kavya.runs@example.com", Json.str(server.state().user(user.getId()), "primaryEmail"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The caller receives the new address under EXTRA_CHANGE_EMAIL.
        assertEquals("kavya.runs@example.com", shadowOf(activity).getResultIntent().getStringExtra(ChangePrimaryEmailActivity.EXTRA_CHANGE_EMAIL));
    }
}
