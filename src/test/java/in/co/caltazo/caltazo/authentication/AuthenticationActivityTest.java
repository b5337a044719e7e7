package in.co.caltazo.caltazo.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.truecaller.android.sdk.oAuth.TcSdk;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.authentication.fragments.GetUserDetailsFragment;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FileUtils;
import in.co.caltazo.caltazo.core.media.metadata.BasicMetadata;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;
import unnamed.UserDetailsCallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 sign-in screen that the splash opens when there is no session. */
public class AuthenticationActivityTest extends AppTest {

    /** An existing user types the number, enters the OTP the server sent and lands on the home screen. */
    @Test
    public void mobileNumberAndOtpLogsInExistingUser() {
        server.state().addUser("Asha", "9876543210");
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // The condition never holds, so idleUntil runs until it stops waiting, which lets the
        // activity's startup work settle before any input.
        idleUntil(() -> false);

        ((EditText) activity.findViewById(R.id.editText_mobileNumber)).setText("9876543210");
        activity.findViewById(R.id.button_submit).performClick();
        // The stub server records the OTP it sends per mobile number, so this wait shows that the
        // OTP request was made. The wait after it gives the dialog time to be attached.
        idleUntil(() -> server.state().lastOtp("9876543210") != null);
        idleUntil(() -> false);
        // The dialog is a child of the current navigation screen rather than of the activity,
        // which is why findOtpDialog walks down into it.
        OtpVerificationDialogFragment otp = findOtpDialog(activity);
        ((EditText) otp.requireView().findViewById(R.id.input_otp_widget)).setText(server.state().lastOtp("9876543210"));
        otp.requireView().findViewById(R.id.button_submit).performClick();

        Intent[] next = new Intent[1];
        // The assignment sits inside the condition because getNextStartedActivity removes the
        // intent it returns. Keeping that first non-null result is the only way to assert on it
        // afterwards.
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** When Truecaller gives its consent (the SDK stand-in, granted by the test), the user is signed in without an OTP. */
    @Test
    public void truecallerConsentLogsInExistingUser() {
        server.state().addUser("Meera", "9876500001", Json.obj("category", 826));
        Seed.truecallerProfile(server.state(), "tc-code-1", "Meera", "9876500001");
        TcSdk.grantNext("tc-code-1");
        Robolectric.buildActivity(AuthenticationActivity.class).setup();

        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The stub server logs each request as "METHOD path", so an exact string match shows that
        // the Truecaller login endpoint was called.
        assertTrue(server.state().requests.contains("POST /v1/accounts/login/truecaller"));
    }

    /**
     * A new Truecaller user finishes the account: name, photo (uploaded to S3), location, then the interests
     * screen's submit registers. (No interest chip is picked: the chip layout's android:checkable, another area's
     * resource edit, is not in the shared app build yet.)
     */
    @Test
    public void newUserFinishesAccountWithNamePhotoAndLocation() throws Exception {
        // No user is added for this mobile number, so the Truecaller login leads to the
        // account-completion screens instead of the home screen.
        Seed.truecallerProfile(server.state(), "tc-code-2", "Kiran", "9876500002");
        TcSdk.grantNext("tc-code-2");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        // A real 40x40 PNG is written to the external cache so that the picked photo has content
        // and a length for the upload.
        File image = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "dp.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.editText_name) != null);

        ((EditText) activity.findViewById(R.id.editText_name)).setText("Kiran Shah");
        activity.findViewById(R.id.imageView_profilePic).performClick();
        // The intent that the profile-picture click started for a result is answered with
        // RESULT_OK, a content URI for the file and its metadata, which is what the file picker
        // would return.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileUtils.INSTANCE.createContentProviderUri(activity, image)).putExtra(FilePickerActivity.KEY_METADATA,
                        new BasicMetadata("dp", ".png", image.length(), "image/png")));
        // Clearing the picker launch from the queue ensures that the final getNextStartedActivity
        // sees the MainActivity start and not this intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Address here = new Address(Locale.ENGLISH);
        here.setLocality("Pune");
        here.setAdminArea("Maharashtra");
        here.setCountryName("India");
        // currentScreen must be the GetUserDetailsFragment at this point, or the cast throws.
        new UserDetailsCallbacks<Address>((GetUserDetailsFragment) currentScreen(activity), 0).onComplete(here, null); // as the location client reports it
        activity.findViewById(R.id.button_submit).performClick();
        // The first submit moves on to the interests screen; the test waits for its chip group and
        // then submits again with nothing picked.
        idleUntil(() -> activity.findViewById(R.id.sports_chip_group) != null);
        activity.findViewById(R.id.button_submit).performClick();

        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The stored user must carry the typed name, the address locality as its city, and exactly
        // one uploaded S3 object whose key matches the profile picture's originalKey.
        JsonObject user = server.state().userByMobile("9876500002");
        assertEquals("Kiran Shah", user.get("name").getAsString());
        assertEquals("Pune", user.getAsJsonObject("address").get("city").getAsString());
        String key = Json.str(user.getAsJsonObject("profilePic"), "originalKey");
        assertEquals(1, server.state().count("s3_objects", o -> key.equals(Json.str(o, "key"))));
    }

    /** The email form asks for an email when it is left blank. */
    @Test
    public void emailFormRequiresEmail() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);

        activity.findViewById(R.id.button_usingEmail).performClick();
        idleUntil(() -> activity.findViewById(R.id.newEmailLayout) != null);
        View form = activity.findViewById(R.id.newEmailLayout);
        // Submitting with the email field empty must set an error on the TextInputLayout instead
        // of sending a request.
        activity.findViewById(R.id.button_submit).performClick();

        assertEquals("Email is required.", ((TextInputLayout) form).getError().toString());
    }

    /** A wrong password shows the app's error; the registered email and its password open the home screen. */
    @Test
    public void emailAndPasswordSignIn() {
        server.state().addUser("Nisha", "9876500005", Json.obj("primaryEmail", "nisha@example.com", "password", "s3cret-pw"));
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);
        activity.findViewById(R.id.button_usingEmail).performClick();
        idleUntil(() -> activity.findViewById(R.id.newEmailLayout) != null);
        ((EditText) activity.findViewById(R.id.editText_email)).setText("nisha@example.com");
        ((EditText) activity.findViewById(R.id.editText_password)).setText("wrong-pw");
        activity.findViewById(R.id.button_submit).performClick();
        // A wrong password is rejected by the server, and the activity shows its exception dialog.
        // The title is compared with the app's own string resource, not a literal.
        idleUntil(() -> activity.getExceptionDialog().isShowing());
        assertEquals(activity.getString(R.string.error_code_password_incorrect),
                ((android.widget.TextView) activity.getExceptionDialog().findViewById(R.id.error_title)).getText().toString());
        // The dialog is dismissed before retrying so that the second submit runs on a clean
        // screen.
        activity.getExceptionDialog().dismiss();

        ((EditText) activity.findViewById(R.id.editText_password)).setText("s3cret-pw");
        activity.findViewById(R.id.button_submit).performClick();
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The sign-in activity finishes itself after starting the home screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the visible destination: the primary navigation fragment inside the navigation
     * host's child manager. It throws a NullPointerException if the host fragment is absent.
     */
    private static Fragment currentScreen(AuthenticationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Throws AssertionError when no OTP dialog is attached, so a failing test names the cause
     * instead of failing later on a null.
     */
    private static OtpVerificationDialogFragment findOtpDialog(AuthenticationActivity activity) {
        for (Fragment f : currentScreen(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof OtpVerificationDialogFragment) return (OtpVerificationDialogFragment) f;
        }
        throw new AssertionError("no OTP dialog");
    }
}
