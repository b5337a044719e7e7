/*
 * Robolectric tests for the campaign screen and its widgets, run against a stub server seeded
 * through Seed.campaign and Seed.post. Most tests sign in, build CampaignActivity through open or
 * openWithBanners, and poll with idleUntil until the loaded views or the stored server records
 * match what they expect. The join tests hand results back by hand, because Robolectric does not
 * run the post editor, the feed post service or the cart on its own. The banner slider and
 * InternalProgressView tests drive the main looper directly to check timing behaviour:
 * auto-sliding, stopping once the screen is destroyed, and a countdown that pauses while the view
 * is detached.
 */
package in.co.caltazo.caltazo.campaigns_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.campaigns_v2.dialog.CampaignWinnerPromptDialogFragment;
import in.co.caltazo.caltazo.campaigns_v2.dialog.VideoPlayerDialogFragment;
import in.co.caltazo.caltazo.campaigns_v2.fragment.CampaignDetailsFragment;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.feed.create_post.CreateFeedPostService;
import in.co.caltazo.caltazo.feed.create_post.CreatePostActivity;
import in.co.caltazo.caltazo.feed.models.FeedPostItemKt;
import in.co.caltazo.caltazo.payments.v3.CartActivity;
import in.co.caltazo.caltazo.ui.widget.InternalProgressView;
import in.co.caltazo.caltazo.util.DeepLinkUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;
import stubs.server.Store;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Campaign screen jobs: details, rewards, posts and share, free and paid join, leaderboard and winner prompt, the tutorial video full screen. */
public class CampaignActivityTest extends AppTest {

    /**
     * Builds the screen with its start data in the Intent extra, which matches the deep-link path
     * only in the campaign it names.
     */
    private static CampaignActivity open(String campaignId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class)
                .putExtra("key_start_data", new CampaignActivity.StartData(campaignId, false));
        // setup() runs the lifecycle through resume, so the screen is ready to be interacted with
        // when it is returned.
        return Robolectric.buildActivity(CampaignActivity.class, intent).setup().get();
    }

    @Test
    public void detailsRewardsPostsAndShare() throws Exception {
        // The first-run language preference is marked as shown before the screen starts.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Ravi Kumar", "+919800000044", 826);
        String id = Seed.campaign(server.state(), "Sprint", 0, 5).get("_id").getAsString();
        // The post is tagged with the campaign so that it can appear among the campaign's trending
        // posts.
        JsonObject post = Seed.post(server.state(), me.getId(), "My sprint", "video");
        post.getAsJsonArray("taggedCampaigns").add(id);

        CampaignActivity activity = open(id);
        // Views are looked up on every poll, because the list may not exist until the campaign has
        // loaded.
        idleUntil(() -> {
            RecyclerView posts = activity.findViewById(R.id.recycler_view_campaign_trending_posts);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0;
        });
        assertEquals("Sprint", ((TextView) activity.findViewById(R.id.textView_campaignTitle)).getText().toString());
        assertEquals("Sprint", activity.getSupportActionBar().getTitle().toString());
        RecyclerView rewards = activity.findViewById(R.id.recyclerView_rewardDistribution);
        // The reward list is checked only by its row count.
        assertEquals(3, rewards.getAdapter().getItemCount());
        RecyclerView posts = activity.findViewById(R.id.recycler_view_campaign_trending_posts);
        assertEquals(1, posts.getAdapter().getItemCount());

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // The share action is the toolbar menu's first item, and is triggered through its id.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("share_box_campaign") != null);
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share_box_campaign")).getDialog()
                .findViewById(R.id.button_share_link).performClick();
        // The chooser is started from the application, so it is read from the application's shadow
        // rather than the activity's.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The shared text sits inside the Intent that the chooser wraps.
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text itself is passed as the failure message, so a mismatch shows what was shared.
        assertTrue(text, text.contains(DeepLinkUtil.INSTANCE.genCampaignShareLink(id)));
    }

    /** Opens the campaign, taps "Participate" and returns the post the editor hands back, as CreatePostActivity does. */
    private static CampaignActivity participateWithPost(String campaignId, String caption) {
        // Joining starts only after the participate button becomes enabled, which happens once the
        // campaign has loaded.
        CampaignActivity activity = open(campaignId);
        idleUntil(() -> activity.findViewById(R.id.text_view_button_participate).isEnabled());
        activity.findViewById(R.id.text_view_button_participate).performClick();
        // The editor is launched for a result; its Intent is read without running
        // CreatePostActivity.
        Intent editor = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CreatePostActivity.class.getName(), editor.getComponent().getClassName());
        FeedPostItemKt post = new FeedPostItemKt();
        post.setPostText(caption);
        // The result hands back a post with only its caption set, under the "x_feed_item" extra.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("x_feed_item", post));
        return activity;
    }

    @Test
    public void freeJoinCreatesParticipationAndEntryPost() throws Exception {
        User me = signIn("Ravi Kumar", "+919800000045", 826);
        String id = Seed.campaign(server.state(), "Relay", 0, 5).get("_id").getAsString();

        CampaignActivity activity = participateWithPost(id, "My relay entry");
        // A free campaign is joined as soon as the editor returns, without any payment step.
        idleUntil(() -> server.state().count("participations", Store.eq("campaignId", id)) > 0);
        assertEquals(me.getId(), server.state().first("participations", Store.eq("campaignId", id)).get("userId").getAsString());

        // The one-element array lets the lambda keep the service Intent it finds.
        Intent[] service = new Intent[1];
        idleUntil(() -> {
            Intent started = shadowOf(activity).getNextStartedService();
            // Other services may be started first, so each started Intent is checked by class
            // until the post service turns up.
            if (started != null && started.getComponent().getClassName().equals(CreateFeedPostService.class.getName())) service[0] = started;
            return service[0] != null;
        });
        // The post service is created and given one start command by hand, because Robolectric
        // does not run started services.
        Robolectric.buildService(CreateFeedPostService.class, service[0]).create().startCommand(0, 1);
        idleUntil(() -> server.state().first("posts", p -> "My relay entry".equals(Json.str(p, "caption"))) != null);
        JsonObject created = server.state().first("posts", p -> "My relay entry".equals(Json.str(p, "caption")));
        // The created post carries the campaign id as its first tagged campaign.
        assertEquals(id, created.getAsJsonArray("taggedCampaigns").get(0).getAsString());
    }

    /** The fee paid in the cart (from the wallet) comes back to the campaign, which the server then joins on the paid order. */
    @Test
    public void paidJoinOpensCheckoutForTheCampaign() throws Exception {
        User me = signIn("Ravi Kumar", "+919800000046", 826);
        // The wallet holds 100 in cash, which is enough for the 49 fee seeded below.
        server.state().insert("wallets", Json.obj("userId", me.getId(), "isActive", true, "partner", "razorpay",
                "cash", 100.0, "diamond", 0, "totalCashCredited", 100.0));
        String id = Seed.campaign(server.state(), "Marathon", 49, 5).get("_id").getAsString();

        CampaignActivity activity = participateWithPost(id, "My marathon entry");
        // For a paid campaign, a second launch for result follows the editor's result: the cart.
        Intent cart = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        CartActivity.StartupData data = cart.getParcelableExtra("key_startup_data");
        // The cart item is keyed by the campaign id and totals the seeded fee of 49.
        assertEquals(49.0, data.getCartItems().get(id).getTotalAmount(), 0);
        // No participation exists yet, so opening the cart does not join the campaign.
        assertEquals(0, server.state().count("participations", Store.eq("campaignId", id)));

        CartActivity pay = Robolectric.buildActivity(CartActivity.class, cart).setup().get();
        // The wallet option is clicked only once both the cart and the wallet have loaded.
        idleUntil(() -> pay.uiState.getCart().getValue() != null && pay.uiState.getWallet() != null);
        pay.viewBinding.containerPaymentMethodWallet.performClick();
        // The cart finishes after a successful wallet payment, and its result is ready only then.
        idleUntil(pay::isFinishing);
        // The cart's real result code and Intent are passed back to the campaign screen, which
        // joins on the paid order.
        shadowOf(activity).receiveResult(cart, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        idleUntil(() -> server.state().count("participations", Store.eq("campaignId", id)) > 0);
        assertEquals(me.getId(), server.state().first("participations", Store.eq("campaignId", id)).get("userId").getAsString());
    }

    /** A campaign link with an unknown id says the campaign was not found and closes. */
    @Test
    public void unknownCampaignLinkSaysNotFound() throws Exception {
        signIn("Ravi Kumar", "+919800000048", 826);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(DeepLinkUtil.INSTANCE.genCampaignShareLink("no-such-campaign")));
        CampaignActivity activity = Robolectric.buildActivity(CampaignActivity.class, link).setup().get();
        // The screen closes by itself after the lookup fails, and shows the not-found toast.
        idleUntil(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.error_code_title_campaign_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A coach opening a campaign sees the screen close: it is for athletes. */
    @Test
    public void nonAthleteCampaignScreenCloses() throws Exception {
        signIn("Kiran Das", "+919800000055", 751);
        String id = Seed.campaign(server.state(), "Sprint", 0, 5).get("_id").getAsString();

        // open() already runs setup(), so the screen is finishing before it is returned.
        assertTrue(open(id).isFinishing());
    }

    /** A campaign link that names no campaign closes the screen, which then goes away without a crash. */
    @Test
    public void campaignLinkWithoutIdCloses() throws Exception {
        signIn("Ravi Kumar", "+919800000051", 826);
        // Clearing the query strips the share link down to one that names no campaign.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(DeepLinkUtil.INSTANCE.genCampaignShareLink("x"))
                .buildUpon().clearQuery().build());
        org.robolectric.android.controller.ActivityController<CampaignActivity> screen =
                Robolectric.buildActivity(CampaignActivity.class, link).setup();
        // The screen finishes during setup itself, with no wait needed.
        assertTrue(screen.get().isFinishing());
        // The screen is destroyed after an early finish to show that teardown does not crash.
        screen.destroy();
    }

    @Test
    public void tutorialVideoPlaysFullScreen() throws Exception {
        signIn("Ravi Kumar", "+919800000050", 826);
        JsonObject campaign = Seed.campaign(server.state(), "Hurdles", 0, 5);
        // The video URL is added to the seeded campaign object before the screen opens.
        campaign.addProperty("tutorialVideoUrl", "https://cdn.example/campaigns/hurdles.mp4");

        CampaignActivity activity = open(campaign.get("_id").getAsString());
        // The video dialog opens without any tap once the campaign has a tutorial URL.
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoPlayerDialogFragment));
        VideoPlayerDialogFragment dialog = (VideoPlayerDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoPlayerDialogFragment).findFirst().get();
        assertTrue(dialog.getDialog().isShowing());
        // The URL reaches the dialog through its arguments, under "x_video_uri".
        assertEquals("https://cdn.example/campaigns/hurdles.mp4", dialog.requireArguments().getString("x_video_uri"));
    }

    @Test
    public void winnerPromptAndCompleteLeaderboard() throws Exception {
        User me = signIn("Ravi Kumar", "+919800000047", 826);
        String id = Seed.campaign(server.state(), "Long jump", 0, -3).get("_id").getAsString();
        // Inserting a participation for this user is what makes the winner prompt appear.
        server.state().insert("participations", Json.obj("campaignId", id, "userId", me.getId()));

        CampaignActivity activity = open(id);
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CampaignWinnerPromptDialogFragment));
        Fragment prompt = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CampaignWinnerPromptDialogFragment).findFirst().get();
        // The reward is read from the prompt's own view.
        assertEquals("5000", ((TextView) prompt.requireView().findViewById(R.id.textView_reward)).getText().toString());
        ((DialogFragment) prompt).dismissNow();

        activity.findViewById(R.id.text_button_view_Complete_leaderboard).performClick();
        // The details screen is the activity's first fragment; the full leaderboard opens as one
        // of its child fragments.
        Fragment details = activity.getSupportFragmentManager().getFragments().get(0);
        // The wait needs both the child fragment and a leaderboard list holding more than one row.
        idleUntil(() -> !details.getChildFragmentManager().getFragments().isEmpty()
                && ((RecyclerView) details.getChildFragmentManager().getFragments().get(0).requireView()
                        .findViewById(R.id.recyclerView_campaignLeaderboard)).getAdapter().getItemCount() > 1);
        RecyclerView rows = details.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.recyclerView_campaignLeaderboard);
        // With one participation, the full leaderboard is expected to show exactly two rows.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    /** The winner prompt survives a rotation and still shows the rank and reward. */
    @Test
    public void winnerPromptSurvivesRotation() throws Exception {
        User me = signIn("Ravi Kumar", "+919800000052", 826);
        String id = Seed.campaign(server.state(), "High jump", 0, -3).get("_id").getAsString();
        server.state().insert("participations", Json.obj("campaignId", id, "userId", me.getId()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class)
                .putExtra("key_start_data", new CampaignActivity.StartData(id, false));
        org.robolectric.android.controller.ActivityController<CampaignActivity> controller = Robolectric.buildActivity(CampaignActivity.class, intent).setup();
        idleUntil(() -> controller.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CampaignWinnerPromptDialogFragment));

        // The prompt is expected to come back from saved state after recreation, without waiting
        // again.
        controller.recreate();
        Fragment prompt = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CampaignWinnerPromptDialogFragment).findFirst().get();
        assertEquals("5000", ((TextView) prompt.requireView().findViewById(R.id.textView_reward)).getText().toString());
        // A single participant is expected to be ranked first.
        assertEquals("Rank #1", ((TextView) prompt.requireView().findViewById(R.id.textView_rank)).getText().toString());
    }

    /** The leaderboard dialog of the campaign lists asks for the rows after the last one once the list is scrolled to its end. */
    @Test
    public void challengesLeaderboardLoadsNextPage() throws Exception {
        User me = signIn("Ravi Kumar", "+919800003401", 826);
        String id = Seed.campaign(server.state(), "Shot put", 0, 5).get("_id").getAsString();
        // Twelve participations by the same user give more rows than one page.
        for (int i = 0; i < 12; i++) server.state().insert("participations", Json.obj("campaignId", id, "userId", me.getId()));

        CampaignActivity activity = open(id);
        CampaignDetailsFragment details = (CampaignDetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The stub server records each request as a method and path, so the leaderboard calls are
        // counted by this prefix.
        String leaderboard = "GET /v1/campaigns/" + id + "/leaderboard";
        // The count is taken only after the campaign has loaded and the details screen's own
        // preview request has been made.
        idleUntil(() -> !details.getSharedCampaignViewModel().getNotHasCampaignObject()
                && server.state().requests.stream().anyMatch(r -> r.startsWith(leaderboard)));
        // Leaderboard requests made so far form the baseline, so only the dialog's requests are
        // counted below.
        long preview = server.state().requests.stream().filter(r -> r.startsWith(leaderboard)).count();
        // The dialog is opened directly through its companion, with the loaded campaign and the
        // user's id.
        in.co.caltazo.caltazo.challenges.dialog.CampaignLeaderBoardDialog dialog = in.co.caltazo.caltazo.challenges.dialog.CampaignLeaderBoardDialog
                .Companion.start(activity.getSupportFragmentManager(), details.getSharedCampaignViewModel().getNonNullCampaign(), me.getId());
        idleUntil(() -> dialog.getView() != null && ((RecyclerView) dialog.requireView().findViewById(R.id.recyclerView_campaignLeaderboard))
                .getAdapter().getItemCount() > 1);
        RecyclerView rows = dialog.requireView().findViewById(R.id.recyclerView_campaignLeaderboard);
        // Scrolling to the last row asks for the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The second page brings the total to 13 rows.
        idleUntil(() -> rows.getAdapter().getItemCount() >= 13);
        // A second scroll to the end, now with every row loaded, should send no request.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // The last page is in: scrolling to its end asks for no more rows.
        idleUntil(() -> rows.getAdapter().getItemCount() > 13);

        assertEquals(13, rows.getAdapter().getItemCount());
        // Exactly two leaderboard requests come from the dialog: its first page and the page asked
        // for by the first scroll.
        assertEquals(preview + 2, server.state().requests.stream().filter(r -> r.startsWith(leaderboard)).count());
        // The next page is asked for with an "after=" parameter.
        assertTrue(server.state().requests.stream().anyMatch(r -> r.startsWith(leaderboard) && r.contains("after=")));
    }

    /** Once the banner slider has slid on to the second banner by itself, the third is the one it slides to next. */
    @Test
    public void bannerSliderMovesOnFromTheShownBanner() throws Exception {
        signIn("Ravi Kumar", "+919800000052", 826);
        JsonObject campaign = Seed.campaign(server.state(), "Shot put", 0, 5);
        // Three image banners are added to the seeded campaign before the screen opens.
        for (int i = 0; i < 3; i++) {
            campaign.getAsJsonArray("banners").add(Json.obj("contentUri", "https://cdn.example/banners/" + i + ".png", "mediaType", "IMAGE"));
        }

        CampaignActivity activity = open(campaign.get("_id").getAsString());
        idleUntil(() -> activity.findViewById(R.id.sliderViewContainer) != null
                && ((RecyclerView) activity.findViewById(R.id.sliderViewContainer)).getAdapter().getItemCount() == 3);
        RecyclerView slides = activity.findViewById(R.id.sliderViewContainer);
        LinearLayoutManager layout = (LinearLayoutManager) slides.getLayoutManager();
        // The slider counts as showing the second banner only once scrolling has stopped, so a
        // slide caught halfway does not count.
        java.util.function.BooleanSupplier onSecond = () -> layout.findFirstVisibleItemPosition() == 1
                && slides.getScrollState() == RecyclerView.SCROLL_STATE_IDLE;
        // Up to three waits are allowed for the slider to move by itself, and the loop stops as
        // soon as it shows the second banner.
        for (int i = 0; i < 3 && !onSecond.getAsBoolean(); i++) {
            idleUntil(onSecond);
        }

        assertEquals(1, layout.findFirstVisibleItemPosition());
        // While the second banner is shown, the slider's position is expected to already point at
        // the third.
        assertEquals(2, ((in.co.caltazo.sliderview.SliderView) activity.findViewById(R.id.sliderView_campaignBigBanner)).getCurrentPosition$main());
    }

    /** Opens a campaign with three image banners and waits until its slider holds them. */
    private static org.robolectric.android.controller.ActivityController<CampaignActivity> openWithBanners(JsonObject campaign) {
        // The banners are added before the screen opens, so they come with the first load.
        for (int i = 0; i < 3; i++) {
            campaign.getAsJsonArray("banners").add(Json.obj("contentUri", "https://cdn.example/banners/" + i + ".png", "mediaType", "IMAGE"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignActivity.class)
                .putExtra("key_start_data", new CampaignActivity.StartData(campaign.get("_id").getAsString(), false));
        org.robolectric.android.controller.ActivityController<CampaignActivity> controller = Robolectric.buildActivity(CampaignActivity.class, intent).setup();
        // The wait ends once the slider's list holds all three banners.
        idleUntil(() -> controller.get().findViewById(R.id.sliderViewContainer) != null
                && ((RecyclerView) controller.get().findViewById(R.id.sliderViewContainer)).getAdapter().getItemCount() == 3);
        return controller;
    }

    /** A tapped banner slider goes on sliding by itself, and stops once the screen closes. */
    @Test
    public void bannerSliderSlidesOnAfterATapAndStopsWithTheScreen() throws Exception {
        signIn("Ravi Kumar", "+919800000053", 826);
        org.robolectric.android.controller.ActivityController<CampaignActivity> controller =
                openWithBanners(Seed.campaign(server.state(), "Discus", 0, 5));
        RecyclerView slides = controller.get().findViewById(R.id.sliderViewContainer);
        in.co.caltazo.sliderview.SliderView slider = controller.get().findViewById(R.id.sliderView_campaignBigBanner);
        LinearLayoutManager layout = (LinearLayoutManager) slides.getLayoutManager();

        // A down and an up event at the same point 50 ms apart make a tap rather than a drag.
        long at = android.os.SystemClock.uptimeMillis();
        slides.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        slides.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        // The looper is drained so the touch handling and any slide it starts can run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        idleUntil(() -> slides.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        // The banner shown once scrolling stops is the starting point for detecting the next
        // automatic slide.
        int shown = layout.findFirstVisibleItemPosition();
        // The wait ends only when a later banner is shown, which proves the slider carries on
        // after the tap.
        idleUntil(() -> layout.findFirstVisibleItemPosition() != shown);
        assertTrue(layout.findFirstVisibleItemPosition() != shown);

        // The whole lifecycle is run down to destroy.
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The position after teardown is the one any later slide would change.
        int next = slider.getCurrentPosition$main();
        // A real pause and another looper drain give any slide still queued a chance to run before
        // the position is compared.
        Thread.sleep(1500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(next, slider.getCurrentPosition$main());
    }

    /** A banner slider given an empty list shows no dots, and a slide it had already queued does nothing. */
    @Test
    public void emptiedBannerSliderShowsNoDots() throws Exception {
        signIn("Ravi Kumar", "+919800000054", 826);
        CampaignActivity activity = openWithBanners(Seed.campaign(server.state(), "Javelin", 0, 5)).get();
        in.co.caltazo.sliderview.SliderView slider = activity.findViewById(R.id.sliderView_campaignBigBanner);

        // The real pause lets the slider queue its next slide before the list is emptied.
        Thread.sleep(1200);
        // The list is emptied while that slide is still pending.
        slider.setSliderItemsList(java.util.Collections.emptyList());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // An emptied slider is expected to show no dot views at all.
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.sliderViewPagerDots)).getChildCount());
    }

    /** The campaign's time bar shows its label in the text colour its layout names. */
    @Test
    public void progressViewShowsLayoutTextColour() throws Exception {
        // A bare Activity hosts the view, so only the view's own attribute handling is tested.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The colour is given as a resource reference in the attribute set, and the view has to
        // resolve it.
        InternalProgressView view = new InternalProgressView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.progressTextColor, "@color/red_df1936").build());

        // The resolved colour integers are compared, not resource ids.
        assertEquals(activity.getColor(R.color.red_df1936), ((TextView) view.findViewById(R.id.text_remaining_time)).getCurrentTextColor());
    }

    /** Started again with its end already past, the time bar stays finished; the earlier countdown writes no more. */
    @Test
    public void progressViewRestartedPastEndStaysFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InternalProgressView view = new InternalProgressView(activity);
        activity.setContentView(view);
        // Wall-clock time is used for the start and end times.
        long now = System.currentTimeMillis();
        // The first countdown runs for 90 s with 1 s ticks.
        view.startTimeBasedProgress(now, now + 90_000L, 1000L, null);
        // The restart ends 1 ms in the past, so the view is already finished when it starts.
        view.startTimeBasedProgress(now - 90_000L, now - 1L, 1000L, null);
        // Three seconds on the looper covers several ticks of the first countdown, which would
        // overwrite the label if it were still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(activity.getString(R.string.string_time_based_progress_label_finished),
                ((TextView) view.findViewById(R.id.text_remaining_time)).getText().toString());
    }

    /** A time bar off the screen reports nothing while away; back on it, its countdown goes on and reports the end once. */
    @Test
    public void progressViewCountdownPausesWhileDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        InternalProgressView view = new InternalProgressView(activity);
        root.addView(view);
        // The one-element array lets the completion lambda count how many times the end is
        // reported.
        int[] completed = {0};
        long now = System.currentTimeMillis();
        view.startTimeBasedProgress(now, now + 60_000L, 1000L, (endTime, label) -> completed[0]++);

        // The view is detached while its 60 s countdown is still running.
        root.removeView(view);
        // Seventy seconds on the looper is past the end, yet nothing is expected to be reported
        // while the view is detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(0, completed[0]);

        // After the view is attached again, the countdown continues and is expected to report its
        // end exactly once within the next 70 s.
        root.addView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70));
        assertEquals(1, completed[0]);
    }
}
