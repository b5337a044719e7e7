/*
 * Drives the ask-me screen in Robolectric against the stub server. It inserts a question written
 * by the signed-in user, switches the pager to its second tab and waits until that tab's list has
 * rows. It then lays the list out so the first row exists as a view, opens that row's popup menu
 * and fires the menu item with id 2. Finally it polls until the question is gone from the server's
 * store.
 */
package in.co.caltazo.caltazo.askme.ui;

import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import stubs.server.Json;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** On "my questions", delete in a question's menu deletes it on the server. */
public class AskMeSelfQuestionsFragmentTest extends AppTest {

    @Test
    public void deletesMyQuestion() throws Exception {
        String me = signIn("Asker", "9000000081", 751).getId();
        String questionId = server.state().insert("questions", Json.obj("authorId", me,
                "question", "Which spikes for 400m?", "questionBucket", "other")).get("_id").getAsString();
        AppPreferenceManager.INSTANCE.setAskMeActivityTutorial(true);

        AskMeActivity activity = Robolectric.buildActivity(AskMeActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // A one-element array lets the polling lambda store the list it finds, since a lambda may
        // only capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        idleUntil(() -> {
            // The fragment is searched for on every poll because the tab's fragment and its view
            // may not exist yet right after the page switch.
            for (Fragment tab : activity.getSupportFragmentManager().getFragments())
                if (tab instanceof AskMeSelfQuestionsFragment && tab.getView() != null) list[0] = tab.getView().findViewById(R.id.questionRecycler);
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        // Without a measure and a layout pass over a 1080x1920 frame, the RecyclerView creates no
        // child views, and getChildAt(0) would return null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);

        list[0].getChildAt(0).findViewById(R.id.question_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener that the popup holds is invoked directly with the item whose id is 2, which
        // is the same path a tap on that item takes.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        // The delete reaches the server asynchronously, so the test polls the store rather than
        // checking right after the click.
        idleUntil(() -> server.state().get("questions", questionId) == null);

        assertNull(server.state().get("questions", questionId));
    }
}
