/*
 * Checks that a search opened with a query lists only the users who match it and opens a profile
 * on tap. Two other users are seeded. The screen starts with a query matching one of them, and the
 * test waits until the list has both items and laid-out children, because it reads the first
 * child's views directly. The tap must start the profile activity.
 */
package in.co.caltazo.caltazo.search;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A recent search reopens the search with its query; the matching users are listed and open their profiles. */
public class SearchActivityTest extends AppTest {

    @Test
    public void recentQueryListsMatchingUsersAndOpensProfile() throws Exception {
        signIn("Meera Das", "+919800000038");
        server.state().addUser("Virat Singh", "+919800000039");
        server.state().addUser("Rohit Jain", "+919800000040");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), "virat")).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Children are waited on as well as items, because getChildAt(0) below needs a bound,
        // laid-out row.
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

        // Only one of the two seeded users matches the query, so the count is exactly 1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Virat Singh", ((TextView) list.getChildAt(0).findViewById(R.id.textView_name)).getText().toString());
        // The click goes on the row's parent view, which holds the handler.
        list.getChildAt(0).findViewById(R.id.parent).performClick();
        Intent profile = shadowOf(search).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
    }
}
