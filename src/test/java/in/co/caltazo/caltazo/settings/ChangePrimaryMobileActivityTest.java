/*
 * Walks the mobile number change through its OTP step against the stub server. The new number is
 * submitted, and the test waits until the server has recorded an OTP for that number. It then
 * finds the OTP dialog fragment, types the recorded code and submits. The server's user row must
 * hold the new primary mobile, and the activity must return it with RESULT_OK under its phone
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

/** A new primary mobile is verified by the OTP sent to it by SMS and saved on the server. */
public class ChangePrimaryMobileActivityTest extends AppTest {

    @Test
    public void changesMobileAfterOtp() throws Exception {
        User user = signIn("Arjun Sen", "9876500033");
        ChangePrimaryMobileActivity activity = Robolectric.buildActivity(ChangePrimaryMobileActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.new_mobile_edit_text)).setText("9876500032");
        activity.findViewById(R.id.submit).performClick();
        // The OTP is keyed by the new number, so its presence shows that the request went to that
        // number.
        idleUntil(() -> server.state().lastOtp("9876500032") != null);
        idleUntil(() -> false);
        // get() throws if the OTP dialog fragment was never attached.
        Fragment otp = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OtpVerificationDialogFragment).findFirst().get();
        ((EditText) otp.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp("9876500032"));
        otp.requireView().findViewById(R.id.button_submit).performClick();
        // Finishing follows only a successful verification and update.
        idleUntil(activity::isFinishing);

        assertEquals("9876500032", Json.str(server.state().user(user.getId()), "primaryMobile"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The caller receives the new number under EXTRA_CHANGE_PHONE.
        assertEquals("9876500032", shadowOf(activity).getResultIntent().getStringExtra(ChangePrimaryMobileActivity.EXTRA_CHANGE_PHONE));
    }
}
