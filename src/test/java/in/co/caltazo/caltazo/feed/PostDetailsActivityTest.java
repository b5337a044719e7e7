/*
 * Covers PostDetailsActivity end to end against the stub server: loading a post and counting a
 * view, likes and the likers sheet, sharing, deleting, reporting and editing a caption. It also
 * covers share, edit and delete on a card in MainActivity's For you list. The helpers seed posts
 * straight into server state, open the activity and wait until its post has loaded, find a shown
 * fragment by class, and pick popup menu items. Several tests only assert after idleUntil has seen
 * the server record change, because the requests complete asynchronously.
 */
package in.co.caltazo.caltazo.feed;

import androidx.appcompat.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.app.AppPreferenceManager;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.feed.create_post.EditPostCaptionDialogFragment;
import in.co.caltazo.caltazo.feed.external_share.ExternalPostShareDialogFragment;
import in.co.caltazo.caltazo.feed.viewholders.FeedImageItemViewHolder;
import in.co.caltazo.caltazo.mainscreen.MainActivity;
import in.co.caltazo.caltazo.ui.ugcreport.ReportContentDialog;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.Json;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One post's screen: view it, like it and see who liked it, share it, edit or delete one's own, report it; share, edit and delete on a feed card too. */
public class PostDetailsActivityTest extends AppTest {

    /**
     * The default author is a newly added user, Ravi Kumar. Posts made this way are therefore not
     * the signed-in user's own.
     */
    private String seedPost(String caption) {
        return seedPost(caption, server.state().addUser("Ravi Kumar", "+919800000002").get("_id").getAsString());
    }

    /**
     * The post is written straight into the posts table as JSON with comments enabled, type image,
     * no hashtags, and a media entry pointing to a PNG path on the stub server. The inserted
     * record's _id is returned.
     */
    private String seedPost(String caption, String authorId) {
        JsonObject p = new JsonObject();
        p.addProperty("authorId", authorId);
        p.addProperty("areCommentsEnabled", true);
        p.addProperty("caption", caption);
        p.addProperty("type", "image");
        p.add("hashTags", new JsonArray());
        p.add("media", Json.media(server.url() + "/usercontent-bucket/live/feed/images/a.png", "image/png"));
        return server.state().insert("posts", p).get("_id").getAsString();
    }

    private PostDetailsActivity open(String postId) {
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class,
                PostDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), postId)).setup().get();
        // The activity loads the post asynchronously. Callers get the activity only once getPost()
        // is non-null, so the views are already filled.
        idleUntil(() -> activity.getPost() != null);
        return activity;
    }

    /**
     * The first fragment in the activity's support fragment manager that is an instance of type is
     * returned. If there is none, an AssertionError names the missing class.
     */
    private static <T> T shown(PostDetailsActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(PostDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePostAndCountsTheView() throws Exception {
        signIn("Asha Rao", "+919800000001");
        String postId = seedPost("Finals tonight");

        PostDetailsActivity activity = open(postId);
        // The view is counted by a separate request, so the test waits until the viewsCount field
        // appears on the server record before reading it.
        idleUntil(() -> server.state().get("posts", postId).get("viewsCount") != null);

        assertEquals("Finals tonight", text(activity, R.id.text_view_post_caption));
        assertEquals("Ravi Kumar", text(activity, R.id.text_view_author_name));
        assertEquals("0 Likes", text(activity, R.id.text_view_post_likes));
        // Exactly one view is expected from a single open. A second view request would make this
        // 2.
        assertEquals(1, server.state().get("posts", postId).get("viewsCount").getAsInt());
    }

    @Test
    public void likeIsSentAndLikerIsListed() throws Exception {
        User me = signIn("Asha Rao", "+919800000001");
        String postId = seedPost("Goal!");
        PostDetailsActivity activity = open(postId);

        activity.findViewById(R.id.image_button_like).performClick();
        // The reaction count is filtered by this post's id and must reach exactly 1. Only after
        // that is the on-screen count checked against 1 Likes.
        idleUntil(() -> server.state().count("reactions", r -> postId.equals(r.get("postId").getAsString())) == 1);
        assertEquals("1 Likes", text(activity, R.id.text_view_post_likes));

        // Tapping the likes count opens the likers sheet, and the main looper is idled so the
        // fragment transaction commits before the lookup.
        activity.findViewById(R.id.text_view_post_likes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LikesBottomSheet likes = shown(activity, LikesBottomSheet.class);
        // The sheet fetches its likers after it opens, so the test waits for one entry before
        // comparing its user id with the signed-in user.
        idleUntil(() -> likes.getDataList$main().size() == 1);
        assertEquals(me.getId(), likes.getDataList$main().get(0).getUser().getId());
        assertEquals(1, likes.recyclerViewLikedByUsers.getAdapter().getItemCount());
    }

    /** The likes sheet survives a rotation and lists the post's likers again. */
    @Test
    public void likesSheetSurvivesRotation() throws Exception {
        User me = signIn("Asha Rao", "+919800000001");
        String postId = seedPost("Goal!");
        // The controller is kept, not just its activity, so that recreate() can be called later.
        // After that, controller.get() returns the new activity.
        org.robolectric.android.controller.ActivityController<PostDetailsActivity> controller = Robolectric.buildActivity(PostDetailsActivity.class,
                PostDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), postId)).setup();
        idleUntil(() -> controller.get().getPost() != null);
        controller.get().findViewById(R.id.image_button_like).performClick();
        idleUntil(() -> server.state().count("reactions", r -> postId.equals(r.get("postId").getAsString())) == 1);
        controller.get().findViewById(R.id.text_view_post_likes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() replaces the activity. The sheet is then looked up in the new activity's
        // fragment manager, and its list must refill from the server.
        controller.recreate();
        LikesBottomSheet likes = shown(controller.get(), LikesBottomSheet.class);
        idleUntil(() -> likes.getDataList$main().size() == 1);
        assertEquals(me.getId(), likes.getDataList$main().get(0).getUser().getId());
    }

    /**
     * The popup is opened from the more button. The item must be visible, meaning the menu offers
     * it for this post, and the click is delivered straight to the listener through the popup menu
     * shadow. The looper is then idled so any dialog or sheet it opens is shown.
     */
    private static void chooseFromMenu(PostDetailsActivity activity, int itemId) {
        activity.findViewById(R.id.image_button_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu.getMenu().findItem(itemId).isVisible());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareCopiesTheLinkAndCountsTheShare() throws Exception {
        signIn("Asha Rao", "+919800000001");
        String postId = seedPost("Match day");
        PostDetailsActivity activity = open(postId);

        activity.findViewById(R.id.image_button_share).performClick();
        // The test waits until the post record has a waSharesCount field, which shows the share
        // was counted. The share sheet is looked up only after that.
        idleUntil(() -> server.state().get("posts", postId).has("waSharesCount"));
        ExternalPostShareDialogFragment sheet = shown(activity, ExternalPostShareDialogFragment.class);
        sheet.requireView().findViewById(R.id.text_view_share_link).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link must contain the post id. The share count must be exactly 1 after one
        // tap on share.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(postId));
        assertEquals(1, server.state().get("posts", postId).get("waSharesCount").getAsInt());
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        User me = signIn("Asha Rao", "+919800000001");
        // The signed-in user is passed as the author, so the menu offers delete.
        String postId = seedPost("Old news", me.getId());
        PostDetailsActivity activity = open(postId);

        chooseFromMenu(activity, R.id.feed_pop_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity closes itself after the delete succeeds, so the test waits for isFinishing
        // before checking the server and the toast.
        idleUntil(activity::isFinishing);

        assertNull(server.state().get("posts", postId));
        assertEquals("Post deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void othersPostIsReportedWithAReason() throws Exception {
        signIn("Asha Rao", "+919800000001");
        // Here the post is seeded by the other user, so the menu offers report.
        PostDetailsActivity activity = open(seedPost("Spam spam"));

        chooseFromMenu(activity, R.id.feed_pop_report);
        ReportContentDialog report = shown(activity, ReportContentDialog.class);
        ((RadioButton) report.requireView().findViewById(R.id.radioButton_report_hate_speech_or_symbol)).setChecked(true);
        ((Toolbar) report.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Thank you. We will review it.", ShadowToast.getTextOfLatestToast());
        // After submitting, the report dialog must be removed and a thank-you toast shown.
        assertFalse(report.isAdded());
    }

    @Test
    public void reportFormSurvivesRotation() throws Exception {
        signIn("Asha Rao", "+919800000001");
        // The controller is kept so that recreate() can be called with the report dialog open.
        ActivityController<PostDetailsActivity> controller = Robolectric.buildActivity(PostDetailsActivity.class,
                PostDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), seedPost("Spam again"))).setup();
        idleUntil(() -> controller.get().getPost() != null);
        chooseFromMenu(controller.get(), R.id.feed_pop_report);

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ReportContentDialog report = shown(controller.get(), ReportContentDialog.class);
        // The restored dialog must be present in the new activity and still titled Report Post.
        assertEquals("Report Post", ((Toolbar) report.requireView().findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void ownCaptionIsEdited() throws Exception {
        User me = signIn("Asha Rao", "+919800000001");
        String postId = seedPost("Typo here", me.getId());
        PostDetailsActivity activity = open(postId);

        chooseFromMenu(activity, R.id.feed_pop_edit);
        EditPostCaptionDialogFragment edit = shown(activity, EditPostCaptionDialogFragment.class);
        ((TextView) edit.requireView().findViewById(R.id.editText_postContent)).setText("Fixed caption");
        ((Toolbar) edit.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // The test waits until the server record's caption matches the typed text, since the
        // update is sent asynchronously.
        idleUntil(() -> "Fixed caption".equals(server.state().get("posts", postId).get("caption").getAsString()));

        assertEquals("Fixed caption", server.state().get("posts", postId).get("caption").getAsString());
    }

    /** Share, edit and delete on a card of the home screen's "For you" tab: share opens the share sheet, and one's own post offers edit and delete. */
    @Test
    public void forYouCardSharesAndOffersOwnPostActions() throws Exception {
        // The first-run language preference is marked as already shown before MainActivity is
        // built.
        AppPreferenceManager.INSTANCE.setFirstRunLanguagePreferenceShown(true);
        User me = signIn("Asha Rao", "+919800000001");
        String postId = Seed.post(server.state(), me.getId(), "Morning run", "image").get("_id").getAsString();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The SHOTS item is selected in the main navigation to show the screen that holds the For
        // you list.
        main.binding.appBarMain.navigation.setSelectedItemId(MainActivity.MainMenuItem.SHOTS.getId());
        // A one-slot array lets the lambda passed to idleUntil store the fragment it finds.
        Fragment[] forYou = new Fragment[1];
        // The test waits until the fragment tagged f2 exists and its child fragment tagged f0 is
        // found. That child is kept as the For you list's host.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("f2") != null
                && (forYou[0] = main.getSupportFragmentManager().findFragmentByTag("f2").getChildFragmentManager().findFragmentByTag("f0")) != null);
        RecyclerView list = forYou[0].requireView().findViewById(R.id.recycler_explore_component);
        View[] card = new View[1];
        // The list is scrolled 600 px at a time, at most 40 times or 24000 px, until a card is
        // found. The loop ends as soon as card[0] is set.
        for (int i = 0; i < 40 && card[0] == null; i++) {
            list.scrollBy(0, 600); // the sections above the posts come in as the user scrolls
            idleUntil(() -> false);
            for (int c = 0; c < list.getChildCount(); c++) {
                View child = list.getChildAt(c);
                // A card matches only if its view holder is a FeedImageItemViewHolder and its post
                // text reads Morning run.
                if (list.getChildViewHolder(child) instanceof FeedImageItemViewHolder
                        && "Morning run".contentEquals(((TextView) child.findViewById(R.id.postText)).getText())) card[0] = child;
            }
        }

        card[0].findViewById(R.id.imageButton_share).performClick();
        // The waSharesCount must reach exactly 1. The share sheet is then looked for in the For
        // you fragment's child fragment manager, not the activity's.
        idleUntil(() -> server.state().get("posts", postId).get("waSharesCount").getAsInt() == 1);
        assertTrue(forYou[0].getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ExternalPostShareDialogFragment));
        card[0].findViewById(R.id.postMenu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Edit and delete must both be visible on the card's own menu, because the signed-in user
        // wrote the post.
        assertTrue(menu.getMenu().findItem(R.id.feed_pop_edit).isVisible());
        assertTrue(menu.getMenu().findItem(R.id.feed_pop_delete).isVisible());
    }
}
