/*
 * Robolectric tests for the training screens, run against a stub server seeded through
 * Seed.course. openFirst waits for a list to load and lay out, clicks its first row, and returns
 * the Intent that the click started. Because Robolectric does not launch that Intent, each
 * following screen is built by hand from it. The paging tests seed twelve courses, wait until the
 * home lists reach the stored totals, and then check that no id appears twice.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.caltazo_training.models.CourseModel;
import in.co.caltazo.caltazo.caltazo_training.models.ModuleModel;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The training home lists a course; tapping through opens its season and the season's module. */
public class CaltaZoTrainingActivityTest extends AppTest {

    /** Clicks the first row of a list once it has loaded and returns the screen it starts. */
    private static Intent openFirst(Activity activity, int recycler) {
        // The row list is looked up by view id on the screen that was passed in.
        RecyclerView list = activity.findViewById(recycler);
        // Items can be in the adapter before layout has created child views, so the wait checks
        // both counts.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The started Intent is taken from the shadow and is not run.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void browsesCourseSeasonAndModule() throws Exception {
        signIn("Kiran Rao", "9876500941");
        // The course is stored with the "recommendation" value, which the home list under test
        // shows.
        Seed.course(server.state(), "Fast Bowling", "recommendation", 2);
        CaltaZoTrainingActivity home = Robolectric.buildActivity(CaltaZoTrainingActivity.class).setup().get();

        Intent course = openFirst(home, R.id.recycler_courses);
        CourseDetailsActivity courseScreen = Robolectric.buildActivity(CourseDetailsActivity.class, course).setup().get();
        // The wait is on the title text, which is set only after the course has been fetched.
        idleUntil(() -> "Fast Bowling".contentEquals(((TextView) courseScreen.findViewById(R.id.course_title)).getText()));
        assertEquals("Fast Bowling", ((TextView) courseScreen.findViewById(R.id.course_title)).getText().toString());

        Intent season = openFirst(courseScreen, R.id.recycler_view_seasons);
        // The season screen is built from the Intent that the course row produced, so it opens
        // with the season id the course screen passed.
        SeasonDetailsActivity seasonScreen = Robolectric.buildActivity(SeasonDetailsActivity.class, season).setup().get();
        idleUntil(() -> "Season 1".contentEquals(((TextView) seasonScreen.findViewById(R.id.season_title)).getText()));
        assertEquals("Season 1", ((TextView) seasonScreen.findViewById(R.id.season_title)).getText().toString());
        // The expected date is built with the same DateTimeUtils call the screen uses, so this
        // checks that the value is wired through, not how it is formatted.
        assertEquals(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY,
                seasonScreen.seasonModel.getStartsAtTimestamp()), seasonScreen.releaseDateText.getText().toString());

        Intent module = openFirst(seasonScreen, R.id.recycler_view_modules);
        // The module screen is not started; only the Intent's target class is checked.
        assertEquals(ModuleDetailsActivity.class.getName(), module.getComponent().getClassName());
    }

    /** More courses than one page of ten: the list goes on past the first page, each course once. */
    @Test
    public void listsCoursesPastFirstPage() throws Exception {
        signIn("Meera Iyer", "9876500942");
        // Twelve courses is more than one page of ten.
        for (int i = 1; i <= 12; i++) Seed.course(server.state(), "Course " + i, "recommendation", 0);
        // The total is counted from the store instead of being fixed at 12, so it covers whatever
        // Seed.course inserts.
        int total = server.state().count("training_courses", c -> true);
        CaltaZoTrainingActivity home = Robolectric.buildActivity(CaltaZoTrainingActivity.class).setup().get();
        // Waiting for at least the total lets a list with duplicates end the wait too; the next
        // two checks then catch duplicates and gaps.
        idleUntil(() -> home.courses.size() >= total);
        assertEquals(total, home.courses.stream().map(CourseModel::getId).distinct().count());
        assertEquals(total, home.courses.size());
    }

    /** More bookmarked modules than one page of ten: scrolled to its end, the list goes on past the first page, each once. */
    @Test
    public void listsBookmarksPastFirstPage() throws Exception {
        User me = signIn("Asha Menon", "9876500943");
        for (int i = 1; i <= 12; i++) Seed.course(server.state(), "Course " + i, "recommendation", 0);
        // Every stored module gets a bookmark for the signed-in user, so the total exceeds one
        // page.
        for (JsonObject m : server.state().where("training_modules", x -> true)) {
            server.state().insert("watch_later", Json.obj("userId", me.getId(), "assetId", Json.str(m, "_id"), "assetType", "MODULE"));
        }
        int total = server.state().count("watch_later", x -> me.getId().equals(Json.str(x, "userId")));
        CaltaZoTrainingActivity home = Robolectric.buildActivity(CaltaZoTrainingActivity.class).setup().get();
        // Only the first page loads by itself; the next comes after a scroll.
        idleUntil(() -> home.bookmarks.size() >= 10);
        // Scrolling to the last loaded row is what asks for the next page.
        home.bookmarksRecycler.scrollToPosition(home.bookmarks.size() - 1);
        idleUntil(() -> home.bookmarks.size() >= total);
        // Distinct ids equal to the total, together with a size equal to the total, rule out both
        // a repeated page and a missing row.
        assertEquals(total, home.bookmarks.stream().map(ModuleModel::getId).distinct().count());
        assertEquals(total, home.bookmarks.size());
    }
}
