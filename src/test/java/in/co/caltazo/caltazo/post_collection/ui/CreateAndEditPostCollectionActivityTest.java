package in.co.caltazo.caltazo.post_collection.ui;

import android.widget.TextView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J26: a new collection is saved with its title and description under the signed-in user. */
public class CreateAndEditPostCollectionActivityTest extends AppTest {

    @Test
    public void doneCreatesTheCollection() throws Exception {
        String me = signIn("Meera", "9800000041").getId();
        CreateAndEditPostCollectionActivity activity = Robolectric.buildActivity(CreateAndEditPostCollectionActivity.class,
                CreateAndEditPostCollectionActivity.Companion.getCreateCollectionIntent(RuntimeEnvironment.getApplication())).setup().get();

        ((TextView) activity.findViewById(R.id.collection_title_edit_text)).setText("Best goals");
        ((TextView) activity.findViewById(R.id.edit_text_description)).setText("From this season");
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        idleUntil(activity::isFinishing);

        JsonObject saved = server.state().first("collections", c -> me.equals(c.get("author").getAsString()));
        assertEquals("Best goals", saved.get("title").getAsString());
        assertEquals("From this season", saved.get("description").getAsString());
        assertEquals("Collection Created", ShadowToast.getTextOfLatestToast());
    }
}
