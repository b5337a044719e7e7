package in.co.caltazo.caltazo.authentication;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputLayout;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 sign-in screen that the splash opens when there is no session. */
public class AuthenticationActivityTest extends AppTest {

    /** J02: an existing user types the number, enters the OTP the server sent and lands on the home screen. */
    @Test
    public void mobileNumberAndOtpLogsInExistingUser() {
        server.state().addUser("Asha", "9876543210");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);

        ((EditText) activity.findViewById(R.id.editText_mobileNumber)).setText("9876543210");
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> server.state().lastOtp("9876543210") != null);
        idleUntil(() -> false);
        OtpVerificationDialogFragment otp = findOtpDialog(activity);
        ((EditText) otp.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp("9876543210"));
        otp.requireView().findViewById(R.id.button_submit).performClick();

        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** J05: the email form asks for an email when it is left blank. */
    @Test
    public void emailFormRequiresEmail() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);

        activity.findViewById(R.id.button_usingEmail).performClick();
        idleUntil(() -> activity.findViewById(R.id.newEmailLayout) != null);
        View form = activity.findViewById(R.id.newEmailLayout);
        ((View) activity.findViewById(R.id.button_submit)).performClick();

        assertEquals("Email is required.", ((TextInputLayout) form).getError().toString());
    }

    private static OtpVerificationDialogFragment findOtpDialog(AuthenticationActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        for (Fragment f : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof OtpVerificationDialogFragment) return (OtpVerificationDialogFragment) f;
        }
        throw new AssertionError("no OTP dialog");
    }
}
