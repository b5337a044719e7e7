package in.co.caltazo.caltazo.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authentication.fragments.AuthenticationEntryFragment;
import in.co.caltazo.caltazo.authentication.fragments.EmailPasswordLoginFragment;
import in.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment;
import in.co.caltazo.caltazo.authentication.fragments.SelectYourInterestsFragment;
import in.co.caltazo.caltazo.core.data.models.Address;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import stubs.server.Store;

/** Sign-in and sign-up through the v1 authentication screens (J02, J04, J05, J11). */
public class AuthenticationTest extends AppTest {

    private AuthenticationActivity activity;

    private AuthenticationActivity startAuthentication() {
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> current() instanceof AuthenticationEntryFragment);
        return activity;
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static OtpVerificationDialogFragment otpDialog(Fragment entry) {
        for (Fragment f : entry.getChildFragmentManager().getFragments()) {
            if (f instanceof OtpVerificationDialogFragment && f.getView() != null) return (OtpVerificationDialogFragment) f;
        }
        return null;
    }

    /** Enters the number on the entry screen, then the code the server "sent" by SMS. */
    private void signInWithMobile(String mobile) {
        AuthenticationEntryFragment entry = (AuthenticationEntryFragment) current();
        ((EditText) entry.requireView().findViewById(R.id.editText_mobileNumber)).setText(mobile);
        entry.requireView().findViewById(R.id.button_submit).performClick();
        idleUntil(() -> otpDialog(entry) != null && server.state().lastOtp(mobile) != null);
        OtpVerificationDialogFragment dialog = otpDialog(entry);
        assertNotNull("the OTP screen shows", dialog);
        idleUntil(() -> dialog.requireView().findViewById(R.id.button_submit).hasOnClickListeners());
        ((EditText) dialog.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp(mobile));
        dialog.requireView().findViewById(R.id.button_submit).performClick();
    }

    private static Intent nextStarted(Application app) {
        return shadowOf(app).peekNextStartedActivity();
    }

    private static boolean hasSession(Store store, String userId) {
        return store.count("sessions", Store.eq("userId", userId)) > 0;
    }

    @Test
    public void mobileOtpSignsInAnExistingUser() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = server.state().addUser("Asha Rao", "9876543210");
        startAuthentication();

        signInWithMobile("9876543210");
        idleUntil(() -> nextStarted(app) != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(hasSession(server.state(), user.get("_id").getAsString()));
    }

    @Test
    public void newMobileNumberRegistersWithDetailsAndInterests() {
        Application app = RuntimeEnvironment.getApplication();
        startAuthentication();

        signInWithMobile("9123456780");
        idleUntil(() -> current() instanceof GetUserDetailsFragment);
        GetUserDetailsFragment details = (GetUserDetailsFragment) current();
        assertNotNull("an unknown number goes on to the sign-up details", details);

        // the device's location service gives the address
        new ViewModelProvider(activity).get(AuthenticationViewModel.class).getUserDetailsUiState()
                .getAddress().setValue(new Address("Pune", "Maharashtra", "India"));
        ((EditText) details.requireView().findViewById(R.id.editText_name)).setText("Ravi Kumar");
        details.requireView().findViewById(R.id.button_submit).performClick();
        idleUntil(() -> current() instanceof SelectYourInterestsFragment);

        SelectYourInterestsFragment interests = (SelectYourInterestsFragment) current();
        ChipGroup chips = interests.requireView().findViewById(R.id.sports_chip_group);
        ((Chip) chips.getChildAt(0)).setChecked(true);
        interests.requireView().findViewById(R.id.button_submit).performClick();
        idleUntil(() -> nextStarted(app) != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        JsonObject created = server.state().userByMobile("9123456780");
        assertNotNull("the account is made on the server", created);
        assertEquals("Ravi Kumar", created.get("name").getAsString());
        assertEquals("Pune", created.getAsJsonObject("address").get("city").getAsString());
        assertEquals(1, created.getAsJsonArray("interests").size());
        assertTrue(hasSession(server.state(), created.get("_id").getAsString()));
    }

    @Test
    public void emailFormAsksForTheMissingEmail() {
        startAuthentication();
        current().requireView().findViewById(R.id.button_usingEmail).performClick();
        idleUntil(() -> current() instanceof EmailPasswordLoginFragment);

        Fragment form = current();
        form.requireView().findViewById(R.id.button_submit).performClick();
        TextInputLayout emailLayout = form.requireView().findViewById(R.id.newEmailLayout);
        assertEquals("Email is required.", String.valueOf(emailLayout.getError()));
    }

    @Test
    public void guestPromptOpensSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        startAuthentication();
        GuestUserBottomSheet.Companion.show(activity.getSupportFragmentManager(), "guest");
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("guest") != null
                && activity.getSupportFragmentManager().findFragmentByTag("guest").getView() != null);

        TextView button = activity.getSupportFragmentManager().findFragmentByTag("guest").requireView()
                .findViewById(R.id.btn_login_or_signup);
        button.performClick();
        idleUntil(() -> nextStarted(app) != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }
}
