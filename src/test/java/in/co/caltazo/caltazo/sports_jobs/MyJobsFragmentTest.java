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

/** J83: a club's "my jobs" tab lists its job, and delete removes it on the server. */
public class MyJobsFragmentTest extends AppTest {

    @Test
    public void deletesMyJob() throws Exception {
        String me = signIn("Club", "9000000831", 492).getId();
        String jobId = server.state().insert("jobs", Json.obj("title", "Hockey physio", "jobType", "Part time",
                "ctc", "3 LPA", "location", "Ranchi", "authorId", me)).get("_id").getAsString();

        SportsJobsActivity activity = Robolectric.buildActivity(SportsJobsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            for (Fragment tab : activity.getSupportFragmentManager().getFragments())
                if (tab instanceof MyJobsFragment && tab.getView() != null) list[0] = tab.getView().findViewById(R.id.recyclerView);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);

        list[0].getChildAt(0).findViewById(R.id.button_deleteJob).performClick();
        idleUntil(() -> server.state().get("jobs", jobId) == null);

        assertNull(server.state().get("jobs", jobId));
    }
}
