/*
 * Follows a coach's job request from form to listing. A file written into the external cache is
 * passed back through FilePickerActivity as a FileProvider content Uri, and the form then shows
 * its name. On submit, the stub server receives one S3 upload and one job request whose resume
 * link ends with the uploaded object's key. Finally, the jobs screen is opened on its second page,
 * and its request tab must list the new request.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.app.Activity;
import android.content.Intent;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A coach requests a job with a résumé (uploaded to S3) and then sees the request under "my requests". */
public class CreateJobRequestActivityTest extends AppTest {

    @Test
    public void requestsJobWithResumeAndListsIt() throws Exception {
        String me = signIn("Coach", "9000000851", 751).getId();
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        File resume = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cv.pdf");
        // The bytes only need to make a readable file; their content is not checked afterwards.
        Files.write(resume.toPath(), "%PDF-1.4 coach".getBytes());

        CreateJobRequestActivity activity = Robolectric.buildActivity(CreateJobRequestActivity.class).setup().get();
        activity.emailEdit.setText("coach@example.com");
        activity.phoneEdit.setText("9000000851");
        // Sports go through SportPicker as in the other forms, and the wait below shows the choice
        // landed in preferredSports.
        activity.addPreferredSportsButton.performClick();
        SportPicker picker = (SportPicker) activity.getSupportFragmentManager().findFragmentByTag("SportPicker");
        picker.onItemClick(1, "cricket");
        picker.requireView().findViewById(R.id.image_view_icon_cancel).performClick();
        idleUntil(() -> !activity.preferredSports.isEmpty());
        // The resume button starts FilePickerActivity for a result. The captured intent is used
        // both to build that activity and to route its answer back.
        activity.addResumeButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        FilePickerActivity files = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        // FilePickerActivity in turn starts its own activity for a result. That request is
        // answered with a content Uri for the cache file, served through the app's FileProvider
        // authority.
        shadowOf(files).receiveResult(shadowOf(files).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(activity, "in.co.caltazo.caltazo.fileprovider", resume)));
        // The picker's result intent is replayed to the form as the answer to its original
        // request, and the form names the file from that Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(files).getResultIntent());
        assertEquals("cv.pdf", activity.resumeFileName.getText().toString());
        ((MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        idleUntil(() -> !server.state().all("job_requests").isEmpty());

        JsonObject request = server.state().all("job_requests").get(0);
        assertEquals(me, request.get("authorId").getAsString());
        assertEquals("cricket", request.getAsJsonArray("preferredSports").get(0).getAsString());
        // Exactly one object in the S3 store: the resume upload.
        assertEquals(1, server.state().all("s3_objects").size());
        // The link must end with the stored object's key, which ties the request to that upload.
        assertTrue(request.get("resumeLink").getAsString().endsWith(server.state().all("s3_objects").get(0).get("key").getAsString()));

        // The second page is selected so the request tab gets created and builds its view.
        SportsJobsActivity jobs = Robolectric.buildActivity(SportsJobsActivity.class).setup().get();
        ((ViewPager) jobs.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // Fragments are looked up on the activity's own manager. The list id here is
            // recycler_view, unlike the recyclerView used by other tabs.
            for (Fragment tab : jobs.getSupportFragmentManager().getFragments())
                if (tab instanceof MyJobRequestFragment && tab.getView() != null) list[0] = tab.getView().findViewById(R.id.recycler_view);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // Exactly one item: the request just submitted.
        assertEquals(1, list[0].getAdapter().getItemCount());
    }
}
