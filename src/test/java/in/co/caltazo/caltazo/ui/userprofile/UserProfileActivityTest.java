package in.co.caltazo.caltazo.ui.userprofile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.util.IntentUtils;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** J28 view a user's profile, J29 follow, J30 block, as the signed-in user. */
public class UserProfileActivityTest extends AppTest {
    private String me;
    private String other;

    /** Whether the view or one inside it shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Before
    public void setUp() throws Exception {
        me = signIn("Meera", "9800000001").getId();
        other = server.state().addUser("Ravi Kumar", "9800000002").get("_id").getAsString();
    }

    private UserProfileActivity openProfile() {
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), other)).setup().get();
        TextView name = activity.findViewById(R.id.textView_profileName);
        idleUntil(() -> "Ravi Kumar".contentEquals(name.getText()));
        return activity;
    }

    @Test
    public void opensAnotherUsersProfile() {
        UserProfileActivity activity = openProfile();
        assertEquals("Ravi Kumar", ((TextView) activity.findViewById(R.id.textView_profileName)).getText().toString());
        assertEquals("Follow", ((TextView) activity.findViewById(R.id.button_follow)).getText().toString());
    }

    @Test
    public void followButtonFollowsTheUser() {
        TextView follow = openProfile().findViewById(R.id.button_follow);
        follow.performClick();
        idleUntil(() -> "Following".contentEquals(follow.getText()));
        assertEquals("Following", follow.getText().toString());
        assertEquals(1, server.state().count("follows",
                f -> me.equals(f.get("follower").getAsString()) && other.equals(f.get("followee").getAsString())));
    }

    @Test
    public void blockMenuBlocksTheUser() {
        UserProfileActivity activity = openProfile();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ac_block_user));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> server.state().count("blocks", b -> other.equals(b.get("blocked").getAsString())) > 0);
        assertEquals(1, server.state().count("blocks",
                b -> me.equals(b.get("blocker").getAsString()) && other.equals(b.get("blocked").getAsString())));
    }
}
