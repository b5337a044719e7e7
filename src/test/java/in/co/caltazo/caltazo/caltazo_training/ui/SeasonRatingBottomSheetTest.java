/*
 * Robolectric tests for rating a season from its details screen, run against a stub server. Each
 * test seeds a course with its season, opens the season screen with that season's id, and waits
 * for seasonModel before clicking the rating bar. It then finds the sheet under the same tag that
 * SeasonFetchCallback.rate uses, taps a star and submits. The second test recreates the activity
 * while the sheet is open, and expects the restored sheet both to store the rating and to make the
 * screen show the stored-rating layout.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.view.View;
import android.widget.EditText;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.Json;
import stubs.server.Seed;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** The season screen's rating bar opens the rating sheet; four stars and a comment reach the server. */
public class SeasonRatingBottomSheetTest extends AppTest {

    @Test
    public void ratesSeason() throws Exception {
        User user = signIn("Neha Pillai", "9876500971");
        Store store = server.state();
        // The course id is used to find the season that Seed.course created for it.
        String courseId = Json.str(Seed.course(store, "Fielding", "recommendation", 1), "_id");
        String seasonId = Json.str(store.first("training_seasons", Store.eq("courseId", courseId)), "_id");
        SeasonDetailsActivity activity = Robolectric.buildActivity(SeasonDetailsActivity.class,
                SeasonDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), seasonId)).setup().get();
        // rate() reads the season title, so the bar is clicked only after the season has loaded.
        idleUntil(() -> activity.seasonModel != null);

        activity.findViewById(R.id.ratingBar).performClick();
        // The sheet is added asynchronously, so the test waits for its tag before reading it.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SeasonRatingBottomSheet") != null);
        SeasonRatingBottomSheet sheet = (SeasonRatingBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("SeasonRatingBottomSheet");
        // rate4 stands for four stars, which the server is expected to store as 4.0.
        sheet.requireView().findViewById(R.id.rate4).performClick();
        ((EditText) sheet.requireView().findViewById(R.id.editText_feedBack)).setText("Clear drills");
        sheet.requireView().findViewById(R.id.button_submit_feedback).performClick();
        // The wait is on any rating by this user; the checks below then read it by season.
        idleUntil(() -> store.first("season_ratings", Store.eq("userId", user.getId())) != null);

        // A tolerance of 0.001 allows for the rating being stored as a floating-point value.
        assertEquals(4.0, Json.dbl(store.first("season_ratings", Store.eq("seasonId", seasonId)), "numRating", 0), 0.001);
        assertEquals("Clear drills", Json.str(store.first("season_ratings", Store.eq("seasonId", seasonId)), "ratingCommentText"));
    }

    /** The open rating sheet survives a rotation: it still rates its season and the screen shows the rating. */
    @Test
    public void ratingSheetSurvivesRotation() throws Exception {
        signIn("Neha Pillai", "9876500972");
        Store store = server.state();
        String courseId = Json.str(Seed.course(store, "Batting", "recommendation", 1), "_id");
        String seasonId = Json.str(store.first("training_seasons", Store.eq("courseId", courseId)), "_id");
        ActivityController<SeasonDetailsActivity> controller = Robolectric.buildActivity(SeasonDetailsActivity.class,
                SeasonDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), seasonId)).setup();
        idleUntil(() -> controller.get().seasonModel != null);
        controller.get().findViewById(R.id.ratingBar).performClick();
        idleUntil(() -> controller.get().getSupportFragmentManager().findFragmentByTag("SeasonRatingBottomSheet") != null);

        // The new activity has to restore the open sheet from saved state.
        controller.recreate();
        // controller.get() now returns the new activity; the old reference would point at the
        // destroyed one.
        SeasonDetailsActivity activity = controller.get();
        // The new activity loads its season again before the sheet is used.
        idleUntil(() -> activity.seasonModel != null);
        SeasonRatingBottomSheet sheet = (SeasonRatingBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("SeasonRatingBottomSheet");
        sheet.requireView().findViewById(R.id.rate5).performClick();
        sheet.requireView().findViewById(R.id.button_submit_feedback).performClick();
        // The after-rating layout is the one that showStoredRating makes visible once a rating
        // comes back.
        idleUntil(() -> activity.afterRatingLayout.getVisibility() == View.VISIBLE);

        assertEquals(5.0, Json.dbl(store.first("season_ratings", Store.eq("seasonId", seasonId)), "numRating", 0), 0.001);
        assertEquals(View.VISIBLE, activity.afterRatingLayout.getVisibility());
    }
}
