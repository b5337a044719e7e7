/*
 * Exercises the jobs screen's second page for accounts signed in with different last arguments to
 * signIn. With 492 that page holds MyJobsFragment. One test deletes the stored job through its row
 * button and waits for the store to lose it. Another presses delete and destroys the screen at
 * once, then waits for the fragment's jobs list to empty. With 691 the same page holds
 * MyJobRequestFragment.
 */
package in.co.caltazo.caltazo.sports_jobs;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A club's "my jobs" tab lists its job, and delete removes it on the server. */
public class MyJobsFragmentTest extends AppTest {

    @Test
    public void deletesMyJob() throws Exception {
        String me = signIn("Club", "9000000831", 492).getId();
        String jobId = server.state().insert("jobs", Json.obj("title", "Hockey physio", "jobType", "Part time",
                "ctc", "3 LPA", "location", "Ranchi", "authorId", me)).get("_id").getAsString();

        // Selecting page 1 makes the pager create the tab at that position, and the tab is then
        // found on the activity's own fragment manager.
        SportsJobsActivity activity = Robolectric.buildActivity(SportsJobsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment tab : activity.getSupportFragmentManager().getFragments())
                if (tab instanceof MyJobsFragment && tab.getView() != null) list[0] = tab.getView().findViewById(R.id.recyclerView);
            // The holder stays null until a MyJobsFragment with a view exists, and the wait also
            // needs at least one adapted job.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // Layout creates the row that holds the delete button.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);

        list[0].getChildAt(0).findViewById(R.id.button_deleteJob).performClick();
        // A single click on the row button is expected to remove the job from the store.
        idleUntil(() -> server.state().get("jobs", jobId) == null);

        assertNull(server.state().get("jobs", jobId));
    }

    /** Leaving the screen before the delete answers does not crash the app. */
    @Test
    public void leavingBeforeDeleteAnswers() throws Exception {
        String me = signIn("Club", "9000000832", 492).getId();
        server.state().insert("jobs", Json.obj("title", "Yoga trainer", "jobType", "Part time",
                "ctc", "2 LPA", "location", "Pune", "authorId", me));
        // The controller is kept, not just the activity, so the lifecycle can be driven to destroy
        // later.
        org.robolectric.android.controller.ActivityController<SportsJobsActivity> screen =
                Robolectric.buildActivity(SportsJobsActivity.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        // Holds the fragment itself, so its adapter and jobs fields stay reachable after the
        // screen is gone.
        MyJobsFragment[] tab = new MyJobsFragment[1];
        idleUntil(() -> {
            for (Fragment f : screen.get().getSupportFragmentManager().getFragments())
                if (f instanceof MyJobsFragment && f.getView() != null) tab[0] = (MyJobsFragment) f;
            // Waits on the fragment's own adapter rather than on a view lookup.
            return tab[0] != null && tab[0].adapter.getItemCount() > 0;
        });
        RecyclerView list = tab[0].getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        list.getChildAt(0).findViewById(R.id.button_deleteJob).performClick();
        // The screen goes through pause, stop and destroy straight after the click, before any
        // idling. The delete's answer can therefore arrive only after the fragment is destroyed.
        screen.pause().stop().destroy();
        // The fragment's jobs list still empties after destruction, and the test passing means
        // handling the late answer threw nothing.
        idleUntil(() -> tab[0].jobs.isEmpty());

        assertTrue(tab[0].jobs.isEmpty());
    }

    /** A sponsor's jobs screen opens, with the job requests tab. */
    @Test
    public void sponsorOpensJobs() throws Exception {
        // No job is stored here; only the type of tab on the second page is checked.
        signIn("Sponsor", "9000000833", 691);
        SportsJobsActivity activity = Robolectric.buildActivity(SportsJobsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // anyMatch waits for a MyJobRequestFragment to be added; its view and items are not
        // checked.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyJobRequestFragment));

        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MyJobRequestFragment));
    }
}
