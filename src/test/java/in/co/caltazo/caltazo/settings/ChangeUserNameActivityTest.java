/*
 * Checks that the username screen shows the current name with an "@" prefix and accepts a typed
 * name with that prefix. The server then stores it and the caller receives it without the "@".
 */
package in.co.caltazo.caltazo.settings;

import android.app.Activity;
import android.widget.EditText;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new username typed with its "@" is saved on the server and handed back to the caller. */
public class ChangeUserNameActivityTest extends AppTest {

    @Test
    public void submitsNewUsername() throws Exception {
        User user = signIn("Meera Das", "9876500003");
        ChangeUserNameActivity activity = Robolectric.buildActivity(ChangeUserNameActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.editText_username);
        // The field starts as "@" plus the stored username, which is the form the user edits.
        assertEquals("@meeradas", field.getText().toString());

        field.setText("@meera.runs");
        activity.findViewById(R.id.submit).performClick();
        idleUntil(activity::isFinishing);

        // The server keeps "meera.runs" and not "@meera.runs", so the prefix is removed before
        // sending.
        assertEquals("meera.runs", Json.str(server.state().user(user.getId()), "username"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result extra carries the same unprefixed name.
        assertEquals("meera.runs", shadowOf(activity).getResultIntent().getStringExtra(ChangeUserNameActivity.EXTRA_USERNAME));
    }
}
