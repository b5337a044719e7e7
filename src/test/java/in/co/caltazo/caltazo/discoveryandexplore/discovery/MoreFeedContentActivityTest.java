/*
 * Seeds three posts by the signed-in user, two tagged cricket and one tagged football, then opens
 * the tag feed for cricket. The test checks that the grid holds exactly the two cricket posts. The
 * wait accepts two or more rows, so a third row would be caught by the assertion that follows
 * rather than by a timeout.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;

/** Tapping a hashtag lists the posts carrying it. */
public class MoreFeedContentActivityTest extends AppTest {

    @Test
    public void hashtagListsItsPosts() throws Exception {
        User me = signIn("Nina Roy", "+919800000015");
        Seed.post(server.state(), me.getId(), "Nets", "image", "cricket");
        Seed.post(server.state(), me.getId(), "Final over", "video", "cricket");
        // The football post tests the filter: if tags were ignored, the grid would show three rows
        // instead of two.
        Seed.post(server.state(), me.getId(), "Goal", "image", "football");

        MoreFeedContentActivity screen = Robolectric.buildActivity(MoreFeedContentActivity.class,
                MoreFeedContentActivity.Companion.getTagsIntent(RuntimeEnvironment.getApplication(),
                        new ArrayList<>(List.of("cricket")))).setup().get();
        RecyclerView grid = screen.findViewById(R.id.post_recycler_view);
        idleUntil(() -> grid.getAdapter().getItemCount() >= 2);

        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
