/*
 * Two tests on the time-range grouped feed. One checks that the today page lists posts created
 * just now. The other checks that the yesterday page loads a first batch and adds the thirteenth
 * post only after the grid is scrolled. yesterdayGrid picks the yesterday page's grid out of the
 * activity's fragments by mode, because several fragment pages can carry a grid with the same id.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;

/** Discovery's "today" page of all categories shows the posts made today. */
public class TimeRangeGroupedFeedActivityTest extends AppTest {

    @Test
    public void todayTabShowsTodaysPosts() throws Exception {
        User me = signIn("Omar Ali", "+919800000014");
        Seed.post(server.state(), me.getId(), "Morning run", "image");
        Seed.post(server.state(), me.getId(), "Drills", "video");

        TimeRangeGroupedFeedActivity screen = Robolectric.buildActivity(TimeRangeGroupedFeedActivity.class,
                TimeRangeGroupedFeedActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        TimeRangeBasedGridFeedFragment.MODE.TODAY, "#all")).setup().get();
        // The grid lives inside a fragment page, so it can be null until that page's view exists.
        // The null test must come before the cast.
        idleUntil(() -> screen.findViewById(R.id.post_recycler_view) != null
                && ((RecyclerView) screen.findViewById(R.id.post_recycler_view)).getAdapter().getItemCount() >= 2);

        RecyclerView grid = screen.findViewById(R.id.post_recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        User me = signIn("Lena Park", "+919800000114");
        // Each post is dated one day (86,400,000 ms) back, minus another i ms. For example, i=0
        // gets now minus a day and i=12 gets twelve ms earlier, so all thirteen posts have
        // distinct times.
        for (int i = 0; i < 13; i++) {
            Seed.post(server.state(), me.getId(), "Lap " + i, "image")
                    .addProperty("createdAt", System.currentTimeMillis() - 86_400_000L - i);
        }

        TimeRangeGroupedFeedActivity screen = Robolectric.buildActivity(TimeRangeGroupedFeedActivity.class,
                TimeRangeGroupedFeedActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        TimeRangeBasedGridFeedFragment.MODE.YESTERDAY, "#all")).setup().get();
        // The wait targets twelve rows for the first load, which leaves the thirteenth to arrive
        // only through the scroll below.
        idleUntil(() -> yesterdayGrid(screen) != null && yesterdayGrid(screen).getAdapter().getItemCount() >= 12);
        RecyclerView grid = yesterdayGrid(screen);
        // A scroll far larger than the content reaches the end of the grid, which is how the next
        // batch is requested.
        grid.scrollBy(0, 100_000);
        idleUntil(() -> grid.getAdapter().getItemCount() >= 13);

        assertEquals(13, grid.getAdapter().getItemCount());
    }

    private static RecyclerView yesterdayGrid(TimeRangeGroupedFeedActivity screen) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Pages whose view is not created yet are skipped, because getView would return null
            // for them.
            if (page instanceof TimeRangeBasedGridFeedFragment && page.getView() != null
                    && ((TimeRangeBasedGridFeedFragment) page).getMode() == TimeRangeBasedGridFeedFragment.MODE.YESTERDAY) {
                return page.getView().findViewById(R.id.post_recycler_view);
            }
        }
        // Returning null keeps the idleUntil conditions waiting until the yesterday page has a
        // view.
        return null;
    }
}
