/*
 * Loads the athlete details screen for a sponsor and checks the profile, valuation, achievement
 * row and Instagram analytics tab that it fills from server data. The test seeds an athlete user
 * and an athlete_data document holding one achievement and Instagram counts, signs in as a
 * sponsor, and starts the activity with the athlete id and the sponsorship instance type. It then
 * waits until the Instagram fragment has a view, because the analytics tab attaches later than the
 * rest of the screen.
 */
package in.co.caltazo.caltazo.Valuation;

import android.content.Intent;
import android.widget.TextView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.Valuation.AthleteSide.FragmentSocialMediaAnalytics;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A sponsor sees an athlete's profile, value, achievements and Instagram analytics from the server. */
public class AthleteDataRepresentationActivityTest extends AppTest {

    @Test
    public void showsValuationAndSocialAnalytics() throws Exception {
        String athlete = server.state().addUser("Rhea Rao", "9000000901", Json.obj("category", 826)).get("_id").getAsString();
        com.google.gson.JsonArray achievements = new com.google.gson.JsonArray();
        achievements.add(Json.obj("_id", "a1", "type", "STA", "description", "State gold", "team", "Karnataka"));
        // The athlete_data document uses the user's _id, which links the two records.
        server.state().insert("athlete_data", Json.obj("_id", athlete, "achievements", achievements,
                "instagram", Json.obj("instagram_id", "rhea", "followers_count", 2000, "media_count", 40)));
        signIn("Acme Sports", "9000000900", 691);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AthleteDataRepresentationActivity.class)
                .putExtra("user_id", athlete)
                .putExtra("instanceType", AthleteDataRepresentationActivity.InstanceType.FOR_VALUATION_SPONSORSHIP);
        AthleteDataRepresentationActivity activity = Robolectric.buildActivity(AthleteDataRepresentationActivity.class, intent).setup().get();
        // The fragment is found by its tag and must also have a view, because the label assertions
        // below read its views.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("INSTAGRAM FRAGMENT") != null
                && activity.getSupportFragmentManager().findFragmentByTag("INSTAGRAM FRAGMENT").getView() != null);

        assertEquals("Rhea Rao", activity.nameView.getText().toString());
        // the name and the sponsor button take room on screen (a plain view once took it all)
        assertTrue(activity.nameView.getHeight() > 0);
        assertTrue(activity.sponsorButton.getHeight() > 0);
        // One achievement counts 10,000, and 2,000 followers / 2 adds 1,000, so the value is
        // 11,000, shown with two decimals.
        assertEquals("11000.00", activity.valueChip.getText().toString()); // one item plus 2,000 followers / 2
        assertEquals("State gold", ((TextView) activity.achievementsLayout.getChildAt(0).findViewById(R.id.text)).getText().toString());
        FragmentSocialMediaAnalytics insta = (FragmentSocialMediaAnalytics) activity.getSupportFragmentManager().findFragmentByTag("INSTAGRAM FRAGMENT");
        assertEquals("Followers", insta.firstLabelView.getText().toString());
        // The follower count reaches the fragment as the float argument "firstData", so 2000 is
        // compared as 2000f with no tolerance.
        assertEquals(2000f, insta.getArguments().getFloat("firstData"), 0f);
    }
}
