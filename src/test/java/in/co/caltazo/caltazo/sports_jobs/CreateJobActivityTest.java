/*
 * Fills the job form, chooses a sport, a job type and a CTC, submits from the toolbar, and checks
 * the job the stub server stored. Choices go through the paths a user takes. SportPicker is opened
 * by its button and found by tag, and the two list dialogs are opened by tapping their fields and
 * answered with clickOnItem. The activity finishing marks the submit as done.
 */
package in.co.caltazo.caltazo.sports_jobs;

import android.app.AlertDialog;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.enums.Sport;
import in.co.caltazo.caltazo.ui.picker.sports.SportPicker;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job form, with a sport picked and a job type and CTC chosen, posts the job and closes. */
public class CreateJobActivityTest extends AppTest {

    @Test
    public void postsJob() throws Exception {
        String me = signIn("Club", "9000000821", 492).getId();
        CreateJobActivity activity = Robolectric.buildActivity(CreateJobActivity.class).setup().get();
        activity.titleEdit.setText("Cricket coach");
        activity.phoneEdit.setText("9000000821");
        activity.emailEdit.setText("jobs@club.example");
        activity.descriptionEdit.setText("Coach our under-16 team");
        activity.findViewById(R.id.button_selectSports).performClick();
        // The sport code is read from the app's own sport list rather than written out, so the
        // assertion follows whichever sport comes first.
        String sport = Sport.Companion.asList().get(0).getSportCode();
        SportPicker picker = (SportPicker) activity.getSupportFragmentManager().findFragmentByTag("SportPicker");
        // The picker's item callback is called directly with position 1 and that code. Closing the
        // picker with the cancel icon hands the choice back to the form.
        picker.onItemClick(1, sport);
        picker.requireView().findViewById(R.id.image_view_icon_cancel).performClick();
        idleUntil(() -> !activity.selectedSports.isEmpty());
        activity.jobTypeEdit.performClick();
        // Each tap on a choice field opens a dialog, and getLatestAlertDialog returns the one just
        // shown. That is why the type and CTC dialogs are each answered right after their tap.
        AlertDialog types = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(types).clickOnItem(0);
        activity.jobCtcEdit.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        ((com.google.android.material.appbar.MaterialToolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.ac_submit, 0);
        idleUntil(activity::isFinishing);

        // get(0) relies on this being the only job in the store.
        JsonObject job = server.state().all("jobs").get(0);
        assertEquals(me, job.get("authorId").getAsString());
        assertEquals("Cricket coach", job.get("title").getAsString());
        assertEquals(sport, job.getAsJsonArray("sports").get(0).getAsString());
        // The stored job type equals the text of entry 0 in the type array, so the form keeps the
        // shown label, not an index. The CTC is chosen but not checked.
        assertEquals(activity.getResources().getStringArray(R.array.sports_jobs_type_selection_array)[0],
                job.get("jobType").getAsString());
        assertTrue(activity.isFinishing());
    }
}
