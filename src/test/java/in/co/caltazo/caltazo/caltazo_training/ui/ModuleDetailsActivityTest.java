/*
 * Bookmarks a seeded module from its details screen and checks the result in three places. The
 * menu title must flip at once, the server must store a watch-later entry for the module, and a
 * fresh training home must list exactly that module under bookmarks.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.os.Looper;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The bookmark action of a module saves it for later (its title then offers removal), and the training home lists it under bookmarks. */
public class ModuleDetailsActivityTest extends AppTest {

    @Test
    public void bookmarkModuleForLater() throws Exception {
        User user = signIn("Ravi Menon", "9876500961");
        Store store = server.state();
        String courseId = Json.str(Seed.course(store, "Wicket Keeping", "recommendation", 1), "_id");
        // The module is the first stored module whose courseId matches the seeded course.
        String moduleId = Json.str(store.first("training_modules", Store.eq("courseId", courseId)), "_id");
        ModuleDetailsActivity activity = Robolectric.buildActivity(ModuleDetailsActivity.class,
                ModuleDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), moduleId)).setup().get();
        idleUntil(() -> activity.module != null);
        assertEquals(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY,
                activity.module.getStartsAtTimestamp()), activity.releaseDateView.getText().toString());
        // The options menu is created only on request, so invalidating it makes the activity build
        // the menu and set bookmarkMenuItem.
        activity.invalidateOptionsMenu();
        idleUntil(() -> activity.bookmarkMenuItem != null);
        assertEquals("Bookmark", activity.bookmarkMenuItem.getTitle().toString());

        // The handler is called directly and the main looper idled once. The title changes right
        // away, before the server write, which the next wait covers.
        activity.onOptionsItemSelected(activity.bookmarkMenuItem);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Remove bookmark", activity.bookmarkMenuItem.getTitle().toString());
        idleUntil(() -> store.first("watch_later", Store.eq("userId", user.getId())) != null);
        assertNotNull(store.first("watch_later", w -> moduleId.equals(Json.str(w, "assetId"))));

        // A new home activity loads its bookmarks from the server, so it must show the entry just
        // written.
        CaltaZoTrainingActivity home = Robolectric.buildActivity(CaltaZoTrainingActivity.class).setup().get();
        idleUntil(() -> home.bookmarks.size() == 1);
        assertEquals(moduleId, home.bookmarks.get(0).getId());
    }
}
