/*
 * Exercises the v2 sign-in activity against the stub server. It covers the email lookup, the
 * password screen, password reset by OTP, guest sign-in, full email registration with a mobile
 * OTP, and the create-account path. Tests share a few helpers. addUser seeds a registered user,
 * and passwordScreen builds the activity and advances it to the password screen for an email.
 * nextStarted pops intents until one names a component, and screen and otpDialog reach into the
 * navigation host's fragments. Success is judged by the next started activity and by the server's
 * stored requests and documents.
 */
package in.co.caltazo.caltazo.authenticationv2.ui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authenticationv2.ui.fragments.GetUserRegistrationDetailsFragment;
import in.co.caltazo.caltazo.authenticationv2.ui.multipleAccounts.SessionConversionsKt;
import in.co.caltazo.caltazo.core.data.enums.UserType;
import in.co.caltazo.caltazo.core.data.models.Session;
import in.co.caltazo.caltazo.core.database.AppDatabase;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;
import in.co.caltazo.caltazo.ui.picker.PickerRecyclerItemViewHolder;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.LocationAddressCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v2 sign-in screen, opened from its manifest entry (nothing in the app starts it). */
public class AuthenticationActivityTest extends AppTest {

    /** A registered email is looked up, the password screen opens for it and the right password signs in. */
    @Test
    public void registeredEmailAndPasswordSignsIn() {
        addUser("Leela", "9822200001", "leela@example.com", "secret123");
        AuthenticationActivity activity = passwordScreen("leela@example.com");
        // The email step must query the registration endpoint; only the path prefix is matched
        // because the query string varies.
        assertTrue(server.state().requests.stream().anyMatch(r -> r.startsWith("GET /v1/accounts/registered")));
        assertEquals("leela@example.com", ((TextView) activity.findViewById(R.id.text_view_email)).getText().toString());

        ((EditText) activity.findViewById(R.id.input_password)).setText("secret123");
        activity.findViewById(R.id.button_submit).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A wrong password keeps the user on the password screen and shows the "Incorrect password" error. */
    @Test
    public void wrongPasswordShowsIncorrectPasswordError() {
        addUser("Mohan", "9822200003", "mohan@example.com", "secret123");
        AuthenticationActivity activity = passwordScreen("mohan@example.com");
        ((EditText) activity.findViewById(R.id.input_password)).setText("not-it");
        activity.findViewById(R.id.button_submit).performClick();
        // The error title is compared with the literal "Incorrect password", so it depends on the
        // shipped English text.
        idleUntil(() -> activity.getExceptionDialog().isShowing());

        assertTrue(activity.getExceptionDialog().isShowing());
        assertEquals("Incorrect password", ((TextView) activity.getExceptionDialog().findViewById(R.id.error_title)).getText().toString());
    }

    /** "forgot password" verifies the email by OTP, sets the new password and signs in. */
    @Test
    public void forgottenPasswordIsResetByEmailOtp() {
        addUser("Ravi", "9822200002", "ravi@example.com", "old-secret");
        AuthenticationActivity activity = passwordScreen("ravi@example.com");

        activity.findViewById(R.id.label_forget_password).performClick();
        idleUntil(() -> activity.findViewById(R.id.credentials_validator) != null);
        ((InputCredentialsWidget) activity.findViewById(R.id.credentials_validator)).setInputText("ravi@example.com");
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> server.state().lastOtp("ravi@example.com") != null);
        // The never-true condition lets the OTP dialog be attached before otpDialog looks for it.
        idleUntil(() -> false);
        OtpVerificationDialogFragment otp = otpDialog(activity);
        ((EditText) otp.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp("ravi@example.com"));
        otp.requireView().findViewById(R.id.button_submit).performClick();
        idleUntil(() -> activity.findViewById(R.id.input_new_password) != null);
        ((EditText) activity.findViewById(R.id.input_new_password)).setText("new-secret");
        ((EditText) activity.findViewById(R.id.input_confirm_password)).setText("new-secret");
        activity.findViewById(R.id.button_submit).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The store keeps the password as given, so the new value can be compared directly.
        assertEquals("new-secret", server.state().userByEmail("ravi@example.com").get("password").getAsString());
    }

    /** A guest picks a category and a sport, lands on the home screen, and the stored session reads back as a guest's. */
    @Test
    public void guestPicksCategoryAndSportAndSignsIn() throws Exception {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);

        activity.findViewById(R.id.continue_guest_button).performClick();
        idleUntil(() -> activity.findViewById(R.id.user_category_recycler_view) != null);
        ((RecyclerView) activity.findViewById(R.id.user_category_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> false);
        // The sport picker is a child fragment of the current screen under the tag "SportPicker",
        // not an activity-level fragment.
        SportPicker picker = (SportPicker) screen(activity).getChildFragmentManager().findFragmentByTag("SportPicker");
        RecyclerView sports = picker.requireView().findViewById(R.id.recyclerView);
        ((PickerRecyclerItemViewHolder) sports.findViewHolderForAdapterPosition(1)).checkBox.performClick();
        // In the guest flow, closing the picker with its cancel icon is followed by the guest
        // login and the home screen, as the assertions below expect.
        picker.requireView().findViewById(R.id.image_view_icon_cancel).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(server.state().requests.contains("POST /v1/accounts/login/guest"));
        Session[] stored = new Session[1];
        // The DAO query runs on a separate thread that is joined, so stored[0] is set before the
        // assertion reads it.
        Thread read = new Thread(() -> stored[0] = AppDatabase.Companion.getInstance(activity).sessionDao().findActiveSession());
        read.start();
        read.join();
        // The stored session is converted through toSessionV2 before its type is checked, so the
        // test also covers that conversion.
        assertEquals(UserType.GUEST, SessionConversionsKt.toSessionV2(stored[0]).getUserType());
    }

    /**
     * A new email registers: category, then the form (name, mobile, password, sports from the picker, the
     * device's location as the location client reports it), the mobile verified by OTP, then the home screen.
     */
    @Test
    public void newEmailRegistersWithCategorySportsAndMobileOtp() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);
        ((InputCredentialsWidget) activity.findViewById(R.id.credentials_validator)).setInputText("nina@example.com");
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> activity.findViewById(R.id.user_category_recycler_view) != null);
        ((RecyclerView) activity.findViewById(R.id.user_category_recycler_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> activity.findViewById(R.id.input_name) != null);

        // The cast holds only while the registration form is the visible destination, which the
        // wait for input_name ensures.
        GetUserRegistrationDetailsFragment form = (GetUserRegistrationDetailsFragment) screen(activity);
        activity.findViewById(R.id.layout_pick_sports).performClick();
        idleUntil(() -> false);
        SportPicker picker = (SportPicker) form.getChildFragmentManager().findFragmentByTag("SportPicker");
        RecyclerView sports = picker.requireView().findViewById(R.id.recyclerView);
        ((PickerRecyclerItemViewHolder) sports.findViewHolderForAdapterPosition(1)).checkBox.performClick();
        picker.requireView().findViewById(R.id.image_view_icon_cancel).performClick();
        idleUntil(() -> false);
        // The test treats a sports label longer than two characters as proof that the picked sport
        // was written back to the form.
        assertTrue(((TextView) activity.findViewById(R.id.txt_sports)).getText().length() > 2);
        android.location.Address here = new android.location.Address(java.util.Locale.ENGLISH);
        here.setLocality("Pune");
        here.setAdminArea("Maharashtra");
        here.setCountryName("India");
        // The address is delivered through the form's location callback, as the location client
        // would report it; the form then has a location without any device services.
        new LocationAddressCallback(form).onComplete(here, null);
        ((EditText) activity.findViewById(R.id.input_name)).setText("Nina Rao");
        ((EditText) activity.findViewById(R.id.input_phone)).setText("9844400001");
        ((EditText) activity.findViewById(R.id.input_password)).setText("nina-secret");
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> server.state().lastOtp("9844400001") != null);
        // The OTP for registration is keyed by the typed mobile number. After it is recorded, the
        // wait lets the dialog be attached.
        idleUntil(() -> false);
        OtpVerificationDialogFragment otp = otpDialog(activity);
        ((EditText) otp.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp("9844400001"));
        otp.requireView().findViewById(R.id.button_submit).performClick();

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The registered user is looked up by the email typed on the first screen, which shows
        // that the email and the form's name were saved together.
        assertEquals("Nina Rao", server.state().userByEmail("nina@example.com").get("name").getAsString());
    }

    /** "create account" on the password screen starts registration at the category step, whose info icon explains the categories. */
    @Test
    public void createAccountFromPasswordScreenOpensCategories() {
        addUser("Ravi", "9822200005", "ravi@example.com", "secret123");
        AuthenticationActivity activity = passwordScreen("ravi@example.com");
        activity.findViewById(R.id.create_account).performClick();
        idleUntil(() -> activity.findViewById(R.id.user_category_recycler_view) != null);

        activity.findViewById(R.id.icon_category_info).performClick();
        idleUntil(() -> false);
        // The info dialog is shown as a child of the category screen under the tag
        // "UserCategoryInfoDialog".
        assertNotNull(screen(activity).getChildFragmentManager().findFragmentByTag("UserCategoryInfoDialog"));
    }

    /**
     * Returns the primary navigation fragment of the navigation host, that is, the screen
     * currently shown.
     */
    private static Fragment screen(AuthenticationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Seeds a user with a primary email, a password and category 826 as extra fields, passed
     * through to the store's addUser.
     */
    private static void addUser(String name, String mobile, String email, String password) {
        JsonObject extra = new JsonObject();
        extra.addProperty("primaryEmail", email);
        extra.addProperty("password", password);
        extra.addProperty("category", 826);
        server.state().addUser(name, mobile, extra);
    }

    /**
     * Types the email and submits it, then waits for text_view_email, which the tests take as the
     * sign of the password screen. If the email isn't registered, the wait never sees that view.
     */
    private static AuthenticationActivity passwordScreen(String email) {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);
        ((InputCredentialsWidget) activity.findViewById(R.id.credentials_validator)).setInputText(email);
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> activity.findViewById(R.id.text_view_email) != null);
        return activity;
    }

    /** The next screen of the app started (the Google hint picker's intent names none). */
    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // Each pop consumes an intent, so intents without a component are skipped by polling
        // again. The first one that names an activity is returned.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * Looks in the current screen's child fragments for the OTP dialog and throws AssertionError
     * if none is attached.
     */
    private static OtpVerificationDialogFragment otpDialog(AuthenticationActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        for (Fragment f : host.getChildFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof OtpVerificationDialogFragment) return (OtpVerificationDialogFragment) f;
        }
        throw new AssertionError("no OTP dialog");
    }
}
