/*
 * Drives the Shots screen the way the app opens it. The static start helper is called on a bare
 * caller activity, the intent it fires is captured through the Robolectric shadow, and Shots is
 * built from that same intent, so it receives whatever mode extras start put in. One test seeds
 * mixed posts and checks that only video posts reach the list adapter. The other checks that the
 * toolbar camera item starts the post creator in video mode.
 */
package in.co.caltazo.caltazo.shots;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.feed.create_post.CreatePostActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shots opens on the recommended video posts only. */
public class CaltaZoShotsActivityTest extends AppTest {

    @Test
    public void feedShowsVideoPostsOnly() throws Exception {
        User me = signIn("Dev Shah", "+919800000016");
        // Three posts: two of kind video and one image. The expected count of 2 is the video posts
        // alone.
        Seed.post(server.state(), me.getId(), "Cover drive", "video");
        Seed.post(server.state(), me.getId(), "Pull shot", "video");
        Seed.post(server.state(), me.getId(), "Team photo", "image");

        Activity caller = Robolectric.buildActivity(Activity.class).get();
        CaltaZoShotsActivity.Companion.start(caller, CaltaZoShotsActivity.Mode.FEED);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CaltaZoShotsActivity shots = Robolectric.buildActivity(CaltaZoShotsActivity.class, intent).setup().get();
        RecyclerView list = shots.findViewById(R.id.shots_container);
        // Waits on the adapter count rather than on child views, so no layout pass is needed. The
        // wait stops at 2, and the exact assert then fails if the image post made it 3.
        idleUntil(() -> list.getAdapter().getItemCount() >= 2);

        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** From Shots, the toolbar camera item opens a one-video post. */
    @Test
    public void cameraMenuOpensVideoPost() throws Exception {
        signIn("Dev Shah", "+919800000016");
        Activity caller = Robolectric.buildActivity(Activity.class).get();
        CaltaZoShotsActivity.Companion.start(caller, CaltaZoShotsActivity.Mode.FEED);
        CaltaZoShotsActivity shots = Robolectric.buildActivity(CaltaZoShotsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // No posts are seeded here; the menu click alone must start the next screen.
        shadowOf(shots).clickMenuItem(R.id.ac_camera);
        Intent next = shadowOf(shots).getNextStartedActivity();
        assertEquals(CreatePostActivity.class.getName(), next.getComponent().getClassName());
        // The start data travels as a parcelable extra under this key, and its mode must be VIDEO.
        assertEquals(CreatePostActivity.ActivityMode.VIDEO,
                ((CreatePostActivity.StartData) next.getParcelableExtra("x-create-post-start-data")).getMode());
    }
}
