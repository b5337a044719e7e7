package in.co.caltazo.caltazo.shots;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J16: Shots opens on the recommended video posts only. */
public class CaltaZoShotsActivityTest extends AppTest {

    @Test
    public void feedShowsVideoPostsOnly() throws Exception {
        User me = signIn("Dev Shah", "+919800000016");
        Seed.post(server.state(), me.getId(), "Cover drive", "video");
        Seed.post(server.state(), me.getId(), "Pull shot", "video");
        Seed.post(server.state(), me.getId(), "Team photo", "image");

        Activity caller = Robolectric.buildActivity(Activity.class).get();
        CaltaZoShotsActivity.Companion.start(caller, CaltaZoShotsActivity.Mode.FEED);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CaltaZoShotsActivity shots = Robolectric.buildActivity(CaltaZoShotsActivity.class, intent).setup().get();
        RecyclerView list = shots.findViewById(R.id.shots_container);
        idleUntil(() -> list.getAdapter().getItemCount() >= 2);

        assertEquals(2, list.getAdapter().getItemCount());
    }
}
