package in.co.caltazo.caltazo.authenticationv2.ui;

import android.widget.TextView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.credentialsvalidator.InputCredentialsWidget;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The v2 sign-in screen, opened from its manifest entry (nothing in the app starts it). */
public class AuthenticationActivityTest extends AppTest {

    /** J06: a registered email is looked up on the server and the password screen opens for it. */
    @Test
    public void registeredEmailOpensPasswordScreen() {
        JsonObject extra = new JsonObject();
        extra.addProperty("primaryEmail", "leela@example.com");
        extra.addProperty("password", "secret123");
        server.state().addUser("Leela", "9822200001", extra);
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idleUntil(() -> false);

        ((InputCredentialsWidget) activity.findViewById(R.id.credentials_validator)).setInputText("leela@example.com");
        activity.findViewById(R.id.button_submit).performClick();
        idleUntil(() -> activity.findViewById(R.id.text_view_email) != null);

        assertTrue(server.state().requests.stream().anyMatch(r -> r.startsWith("GET /v1/accounts/registered")));
        assertEquals("leela@example.com", ((TextView) activity.findViewById(R.id.text_view_email)).getText().toString());
    }
}
