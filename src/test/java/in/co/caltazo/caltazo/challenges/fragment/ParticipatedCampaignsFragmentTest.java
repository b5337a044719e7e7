/*
 * Seeds one running and one ended campaign and gives the signed-in user a participation in each.
 * The test then opens the main screen and switches the Challenges tab strip between its pages. The
 * Participated page must show the running campaign's title. The Past page must show a row for the
 * ended one, which needs a forced re-layout before its row views exist.
 */
package in.co.caltazo.caltazo.challenges.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;

/** The Participated and Past tabs of the Challenges tab list my active and past participations. */
public class ParticipatedCampaignsFragmentTest extends AppTest {

    @Test
    public void activeAndPastParticipationsListed() throws Exception {
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Ravi Kumar", "+919800000049", 826);
        String active = Seed.campaign(server.state(), "Discus", 0, 5).get("_id").getAsString();
        // The negative last argument makes this campaign an ended one, which the Past page lists.
        String past = Seed.campaign(server.state(), "Javelin", 0, -3).get("_id").getAsString();
        // Participations in both campaigns are stored directly, with no join flow.
        server.state().insert("participations", Json.obj("campaignId", active, "userId", me.getId()));
        server.state().insert("participations", Json.obj("campaignId", past, "userId", me.getId()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab strip exists only once the Challenges content has been inflated.
        idleUntil(() -> main.findViewById(R.id.tabLayout) != null);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 1 is the Participated page and 2 is the Past page. Each page's views are then
        // found from the main activity.
        tabs.getTabAt(1).select();
        idleUntil(() -> main.findViewById(R.id.text_contest_title) != null);
        assertEquals("Discus", ((TextView) main.findViewById(R.id.text_contest_title)).getText().toString());

        tabs.getTabAt(2).select();
        // The list's adapter must hold a row before re-laying it out helps; otherwise there is
        // nothing to bind.
        idleUntil(() -> main.findViewById(R.id.recycler_view_participated_past_campaigns) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_view_participated_past_campaigns)).getAdapter().getItemCount() > 0);
        // The page's list asked for layout while its pager was laying out, which the host drops: lay its frame out again.
        ((View) main.findViewById(R.id.recycler_view_participated_past_campaigns).getParent().getParent()).requestLayout();
        idleUntil(() -> main.findViewById(R.id.textView_contest_tag_line) != null);
        // The tag line is read from the first past row and reflects the seeded ended campaign.
        assertEquals("Javelin challenge", ((TextView) main.findViewById(R.id.textView_contest_tag_line)).getText().toString());
    }
}
