package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;

/** J14: discovery's "today" page of all categories shows the posts made today. */
public class TimeRangeGroupedFeedActivityTest extends AppTest {

    @Test
    public void todayTabShowsTodaysPosts() throws Exception {
        User me = signIn("Omar Ali", "+919800000014");
        Seed.post(server.state(), me.getId(), "Morning run", "image");
        Seed.post(server.state(), me.getId(), "Drills", "video");

        TimeRangeGroupedFeedActivity screen = Robolectric.buildActivity(TimeRangeGroupedFeedActivity.class,
                TimeRangeGroupedFeedActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        TimeRangeBasedGridFeedFragment.MODE.TODAY, "#all")).setup().get();
        idleUntil(() -> screen.findViewById(R.id.post_recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.post_recycler_view)).getAdapter().getItemCount() >= 2);

        RecyclerView grid = screen.findViewById(R.id.post_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
    }
}
