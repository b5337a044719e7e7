package in.co.caltazo.caltazo.challenges;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.campaigns_v2.CampaignActivity;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.campaigns.CampaignState;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import in.co.caltazo.caltazo.ui.viewholders.CampaignStateViewHolder;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Challenges tab lists the live campaigns from the server (loaded once); tapping one opens it. */
public class LiveCampaignsFragmentTest extends AppTest {

    @Test
    public void liveCampaignListedAndOpened() throws Exception {
        // Set before MainActivity is built, so the first-run language preference already reads as
        // shown when the screen starts.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        signIn("Ravi Kumar", "+919800000043");
        // The seeded campaign's _id is kept so the extra that the tap passes can be compared with
        // it.
        String id = Seed.campaign(server.state(), "Sprint", 0, 5).get("_id").getAsString();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed: the adapter can report items before the RecyclerView has
        // laid out a child, and the click below needs child 0.
        idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.recycler_view_available_campaigns);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.getChildCount() > 0;
        });
        RecyclerView list = main.findViewById(R.id.recycler_view_available_campaigns);
        assertEquals(1, list.getAdapter().getItemCount());
        // Exactly one logged request whose line starts with "GET /v1/campaigns?" shows that the
        // list was fetched once, not again after setup.
        assertEquals(1, server.state().requests.stream().filter(r -> r.startsWith("GET /v1/campaigns?")).count());
        list.getChildAt(0).performClick();

        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CampaignActivity.class.getName(), opened.getComponent().getClassName());
        // The extra's key is not named here, so the first key is taken, which assumes the intent
        // carries a single extra.
        String extra = opened.getExtras().keySet().iterator().next();
        // The check relies on StartData's equals, comparing the seeded id and the false flag
        // together.
        assertEquals(new CampaignActivity.StartData(id, false), opened.getParcelableExtra(extra));
    }

    /** The compact state badge of a campaign whose results are still to come says they are pending. */
    @Test
    public void compactBadgeOfPendingResults() {
        TextView badge = new TextView(RuntimeEnvironment.getApplication());
        // The deadline is 86,400,000 ms, that is 24 hours, after now, so the results are still to
        // come when the badge is drawn.
        new CampaignStateViewHolder(badge).updateCurrentState(
                new CampaignState.ResultPending(System.currentTimeMillis() + 86_400_000L), false, true);
        assertEquals("Pending", badge.getText().toString());
    }

    /** A live badge off the screen stops counting down; back on it, it counts on to its end. */
    @Test
    public void liveBadgeCountdownPausesWhileDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        TextView badge = new TextView(activity);
        root.addView(badge);
        new CampaignStateViewHolder(badge).updateCurrentState(
                new CampaignState.Live(System.currentTimeMillis() + 60_000L), true, false);
        String ended = activity.getString(R.string.string_explore_active_campaign_component_txt_timer_on_finished);

        // Detaching the view from the window is what should pause the countdown while the main
        // looper idles.
        root.removeView(badge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertNotEquals(ended, badge.getText().toString());

        // Once re-attached, another 70 s lets the resumed countdown reach its end and show the
        // finished string.
        root.addView(badge);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(ended, badge.getText().toString());
    }
}
