/*
 * Seeds a follows row whose followee is the signed-in user, opens the friends screen and waits
 * until the follower's name appears anywhere in its view tree.
 */
package in.co.caltazo.caltazo.friendship;

import android.view.View;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivityTest;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** "Connections" lists the users who follow the signed-in user. */
public class FriendsActivityTest extends AppTest {

    @Test
    public void connectionsListFollowers() throws Exception {
        String me = signIn("Meera", "9800000011").getId();
        JsonObject fan = server.state().addUser("Asha Rao", "9800000012");
        JsonObject follow = new JsonObject();
        follow.addProperty("follower", fan.get("_id").getAsString());
        follow.addProperty("followee", me);
        // The added user is the follower and the signed-in id is the followee; this is the
        // direction the screen's follower list is expected to read.
        server.state().insert("follows", follow);

        FriendsActivity activity = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The same check is asserted after the wait, so the result rests on a plain assertion
        // rather than on how the wait ends.
        idleUntil(() -> UserProfileActivityTest.shows(root, "Asha Rao"));
        assertTrue(UserProfileActivityTest.shows(root, "Asha Rao"));
    }
}
