/*
 * Seeds a campaign and a second user whose participation is marked DEMOTED with a reason. It then
 * opens the moderation screen for that campaign and checks that the participant's name and the
 * reason both show. The list helper looks the recycler up again on each call, so every wait reads
 * the current view.
 */
package in.co.caltazo.caltazo.campaigns_v2;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;

/** The moderation screen lists the campaign's demoted participants with the reason. */
public class CampaignParticipationModerationActivityTest extends AppTest {

    /**
     * Looks up the moderation list on each call.
     */
    private static RecyclerView list(CampaignParticipationModerationActivity activity) {
        return activity.findViewById(R.id.recycler_campaign_participation_moderation);
    }

    @Test
    public void demotedParticipantListed() throws Exception {
        signIn("Ravi Kumar", "+919800000048", 826);
        String id = Seed.campaign(server.state(), "Shot put", 0, 5).get("_id").getAsString();
        // The demoted participant is a separate stored user, not the signed-in one.
        JsonObject other = server.state().addUser("Kiran Das", "+919800000148");
        server.state().insert("participations", Json.obj("campaignId", id, "userId", other.get("_id").getAsString(),
                "moderationStatus", "DEMOTED", "moderationReason", "Bought Views"));

        CampaignParticipationModerationActivity activity = Robolectric.buildActivity(CampaignParticipationModerationActivity.class,
                CampaignParticipationModerationActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        // The list reaches three rows. Scrolling to the last one, at position 2, makes the
        // recycler bind it. The name and reason are then read from the first matching views on the
        // screen.
        idleUntil(() -> list(activity).getAdapter().getItemCount() == 3);
        list(activity).scrollToPosition(2);
        idleUntil(() -> activity.findViewById(R.id.text_profile_name) != null);
        assertEquals("Kiran Das", ((TextView) activity.findViewById(R.id.text_profile_name)).getText().toString());
        assertEquals("Bought Views", ((TextView) activity.findViewById(R.id.text_moderation_reason)).getText().toString());
    }
}

