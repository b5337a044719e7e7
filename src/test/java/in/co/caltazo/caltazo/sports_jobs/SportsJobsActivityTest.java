/*
 * Seeds the test server with a club user and one job it authored, signs in, and opens the jobs
 * screen from a view link to its home path. The test waits for the job list to fill and lays it
 * out so the first row exists, then checks that row's title. It then moves the pager to the third
 * tab and checks the URL that a tap on its career-site row starts.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The jobs home link lists the server's jobs, and a coach's career-links tab opens a career site. */
public class SportsJobsActivityTest extends AppTest {

    @Test
    public void listsJobsAndOpensCareerLink() throws Exception {
        // The club's server id becomes the job's authorId, so the job points at a user the server
        // holds.
        String club = server.state().addUser("Club", "9000000811", Json.obj("category", 492)).get("_id").getAsString();
        signIn("Coach", "9000000812", 751);
        server.state().insert("jobs", Json.obj("title", "Football coach", "sport", "football", "jobType", "Full time",
                "ctc", "6 LPA", "location", "Kochi", "authorId", club));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/sports-jobs/home"));
        SportsJobsActivity activity = Robolectric.buildActivity(SportsJobsActivity.class, link).setup().get();
        RecyclerView[] list = new RecyclerView[1];
        // A one-slot array lets the wait's lambda keep the view it finds, so it can be used after
        // the wait.
        idleUntil(() -> (list[0] = activity.findViewById(R.id.recyclerView)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        // Measuring with unbounded specs and laying out at 1080x1920 makes the list bind rows, so
        // child 0 exists.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        assertEquals("Football coach",
                ((TextView) list[0].getChildAt(0).findViewById(R.id.textView_jobTitle)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        idleUntil(() -> activity.findViewById(R.id.ll_naukri) != null);
        activity.findViewById(R.id.ll_naukri).performClick();
        assertEquals("https://www.naukri.com/sports-jobs", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
