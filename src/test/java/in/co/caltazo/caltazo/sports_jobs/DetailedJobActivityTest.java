/*
 * Covers the job details screen. In the first test the signed-in club owns a job, opened with
 * is_self true, and a request from another user in the same sport must appear in its suggestions
 * list. Tapping that request's author card starts DetailedJobRequestActivity, which shows the
 * seeker's name. The second test opens an id the store does not hold and checks that, after a
 * toast reports the failure, the contact button starts nothing.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.content.Intent;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My own job shows its details and the requests of people in its sport; a request opens its details. */
public class DetailedJobActivityTest extends AppTest {

    @Test
    public void showsJobAndOpensRequest() throws Exception {
        String seeker = server.state().addUser("Seeker", "9000000841", Json.obj("category", 751)).get("_id").getAsString();
        String me = signIn("Club", "9000000842", 492).getId();
        // The job and the request share the sport swimming, the only link between them in the
        // store.
        String jobId = server.state().insert("jobs", Json.obj("title", "Swim coach", "sports", java.util.List.of("swimming"),
                "jobType", "Full time", "ctc", "5 LPA", "location", "Chennai", "authorId", me)).get("_id").getAsString();
        server.state().insert("job_requests", Json.obj("preferredSports", java.util.List.of("swimming"),
                "contactEmail", "seeker@example.com", "contactPhone", "9000000841", "authorId", seeker));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedJobActivity.class)
                .putExtra("jobId", jobId).putExtra("is_self", true);
        DetailedJobActivity activity = Robolectric.buildActivity(DetailedJobActivity.class, intent).setup().get();
        idleUntil(() -> activity.requestAdapter.getItemCount() > 0);
        assertEquals("Swim coach", ((TextView) activity.findViewById(R.id.textView_jobTitle)).getText().toString());
        activity.suggestionsList.measure(0, 0);
        // A 600-pixel-high layout is enough to create the first suggestion row, which is clicked
        // next.
        activity.suggestionsList.layout(0, 0, 1080, 600);

        activity.suggestionsList.getChildAt(0).findViewById(R.id.parentCardView_Author).performClick();
        // The click starts the details screen, and the intent captured from the shadow is used to
        // build it.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailedJobRequestActivity.class.getName(), opened.getComponent().getClassName());
        DetailedJobRequestActivity details = Robolectric.buildActivity(DetailedJobRequestActivity.class, opened).setup().get();
        // Read right after setup with no wait, so the name is already shown by the time setup
        // returns.
        assertEquals("Seeker", details.nameText.getText().toString());
    }

    /** A job that fails to load leaves the contact button inert instead of crashing the screen. */
    @Test
    public void contactAfterFailedLoadDoesNothing() throws Exception {
        signIn("Seeker", "9000000843", 751);
        // The id missing matches no stored job, so the load fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedJobActivity.class).putExtra("jobId", "missing");
        DetailedJobActivity activity = Robolectric.buildActivity(DetailedJobActivity.class, intent).setup().get();
        // A toast appearing is taken as the sign that the failed load has been handled.
        idleUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);

        activity.contactButton.performClick();
        // A null next-started intent means the click launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
