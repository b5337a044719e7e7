/*
 * Signs in one user, adds a second on the test server, and opens the see-all screen through its
 * own start-intent builder. Once rows are laid out, the test checks that the list holds exactly
 * the other user.
 */
package in.co.caltazo.caltazo.suggestions;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** "see all" fetches and lists the suggested users of a category, leaving out the signed-in user. */
public class SeeAllSuggestionsActivityTest extends AppTest {

    @Test
    public void listsSuggestedUsersOfCategory() throws Exception {
        signIn("Kiran Pal", "+919800000041");
        server.state().addUser("Sunil Coach", "+919800000042");

        SeeAllSuggestionsActivity screen = Robolectric.buildActivity(SeeAllSuggestionsActivity.class,
                SeeAllSuggestionsActivity.getStartIntent(RuntimeEnvironment.getApplication(), null, 1, 826, false)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rows appear only after the fetch returns and the adapter binds, so the wait is on the
        // child count, not on the adapter.
        idleUntil(() -> list.getChildCount() > 0);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sunil Coach", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
