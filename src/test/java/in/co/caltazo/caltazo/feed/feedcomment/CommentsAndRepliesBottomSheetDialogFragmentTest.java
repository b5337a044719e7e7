/*
 * Exercises the comments bottom sheet opened from PostDetailsActivity. The tests post a comment,
 * like it, reply to it, delete the reply, and edit one's own comment, either from the post
 * screen's inline list or from inside the sheet. The helpers seed a post with comments enabled,
 * open the activity once its post loads, find the sheet in a given fragment manager, lay out a
 * list to reach one of its rows, and type into the sheet's input. Every server effect is checked
 * by waiting on the stub server's tables.
 */
package in.co.caltazo.caltazo.feed.feedcomment;

import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.feed.PostDetailsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Comment on a post, like the comment, reply to it, delete the reply, and edit one's own comment. */
public class CommentsAndRepliesBottomSheetDialogFragmentTest extends AppTest {

    /**
     * Comments are enabled on the seeded post so that the comment input is offered. The author is
     * passed in so a test can make the post its own or another user's.
     */
    private String seedPost(String authorId) {
        return server.state().insert("posts", Json.obj("authorId", authorId, "caption", "Final whistle", "type", "image",
                "areCommentsEnabled", true, "media", Json.media(server.url() + "/usercontent-bucket/live/feed/images/a.png", "image/png")))
                .get("_id").getAsString();
    }

    private static PostDetailsActivity open(String postId) {
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class,
                PostDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), postId)).setup().get();
        idleUntil(() -> activity.getPost() != null);
        return activity;
    }

    /**
     * The main looper is idled first so a pending fragment transaction commits. Only this
     * manager's direct fragments are searched, so replies are looked up in the parent sheet's
     * child manager.
     */
    private static CommentsAndRepliesBottomSheetDialogFragment sheetIn(FragmentManager fm) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof CommentsAndRepliesBottomSheetDialogFragment) return (CommentsAndRepliesBottomSheetDialogFragment) f;
        }
        throw new AssertionError("comments sheet not shown");
    }

    /** Row pos of a list once it holds n rows. */
    private static View row(View parent, int listId, int n, int pos) {
        RecyclerView list = parent.findViewById(listId);
        idleUntil(() -> list.getAdapter().getItemCount() == n);
        // In Robolectric the list is not laid out on its own. Measuring and laying it out at
        // 1080x1920 creates the view holder that findViewHolderForAdapterPosition returns.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Opens the sheet's input as a user taps it, types and posts. */
    private static void post(CommentsAndRepliesBottomSheetDialogFragment sheet, String text) {
        // The disabled input layout is tapped first, as a user would, before text is set in the
        // real input and post is pressed.
        sheet.requireView().findViewById(R.id.layout_disabled_input_comment_and_reply).performClick();
        ((TextView) sheet.requireView().findViewById(R.id.input_comment_and_reply)).setText(text);
        sheet.requireView().findViewById(R.id.text_button_post).performClick();
    }

    @Test
    public void commentLikeReplyAndDeleteTheReply() throws Exception {
        String me = signIn("Asha Rao", "+919800000071").getId();
        // The post belongs to another user, so the signed-in user comments on someone else's post.
        String postId = seedPost(server.state().addUser("Ravi Kumar", "+919800000072").get("_id").getAsString());
        PostDetailsActivity activity = open(postId);

        activity.findViewById(R.id.image_button_comment).performClick();
        CommentsAndRepliesBottomSheetDialogFragment sheet = sheetIn(activity.getSupportFragmentManager());
        post(sheet, "Great finish!");
        View comment = row(sheet.requireView(), R.id.comments_recycler, 1, 0);
        assertEquals("Great finish!", ((TextView) comment.findViewById(R.id.text_comment)).getText().toString());
        // The new comment's id is read from the server by post id, for the like and reply checks
        // that follow.
        String commentId = server.state().first("comments", c -> postId.equals(c.get("postId").getAsString())).get("_id").getAsString();

        comment.findViewById(R.id.image_button_like).performClick();
        // The test waits until the signed-in user has one comment like, then checks that exactly
        // one like points at this comment.
        idleUntil(() -> server.state().count("comment_likes", l -> me.equals(l.get("userId").getAsString())) == 1);
        assertEquals(1, server.state().count("comment_likes", l -> commentId.equals(l.get("commentId").getAsString())));

        comment.findViewById(R.id.label_reply).performClick();
        // Replying opens a second sheet inside the first, so it is found in the first sheet's
        // child fragment manager.
        CommentsAndRepliesBottomSheetDialogFragment replies = sheetIn(sheet.getChildFragmentManager());
        post(replies, "Thanks!");
        View reply = row(replies.requireView(), R.id.comments_recycler, 1, 0);
        // The reply is stored as a comment whose parentId is the first comment's id. Json.str
        // reads parentId from each comment.
        assertEquals(1, server.state().count("comments", c -> commentId.equals(Json.str(c, "parentId"))));

        reply.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The second item of the long-press menu is chosen by position. The wait below expects it
        // to remove the reply from the server.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        idleUntil(() -> server.state().count("comments", c -> commentId.equals(Json.str(c, "parentId"))) == 0);
        assertEquals(0, server.state().count("comments", c -> commentId.equals(Json.str(c, "parentId"))));
    }

    @Test
    public void ownCommentIsEditedOnTheServer() throws Exception {
        String me = signIn("Asha Rao", "+919800000071").getId();
        String postId = seedPost(me);
        // A comment by the signed-in user is inserted directly into the comments table, so the
        // post opens with one comment already present.
        String commentId = server.state().insert("comments", Json.obj("postId", postId, "authorId", me,
                "commentText", "Typo", "userMentions", new com.google.gson.JsonArray())).get("_id").getAsString();
        PostDetailsActivity activity = open(postId);

        // Here the row comes from the post screen's own layout_comments list, reached through the
        // decor view. Its menu button opens the comments sheet in edit mode.
        row(activity.getWindow().getDecorView(), R.id.layout_comments, 1, 0).findViewById(R.id.image_button_menu).performClick();
        CommentsAndRepliesBottomSheetDialogFragment edit = sheetIn(activity.getSupportFragmentManager());
        TextView input = edit.requireView().findViewById(R.id.input_comment_and_reply);
        input.setText("Fixed");
        edit.requireView().findViewById(R.id.text_button_post).performClick();
        // The edited comment's text is shown in the sheet's layout_comment_view header. That view
        // is read after the server confirms the change.
        TextView header = edit.requireView().findViewById(R.id.layout_comment_view).findViewById(R.id.text_comment);
        idleUntil(() -> "Fixed".contentEquals(header.getText()));

        assertEquals("Fixed", Json.str(server.state().get("comments", commentId), "commentText"));
        assertEquals("Fixed", header.getText().toString());
    }

    /** Editing one's own comment from its menu in the comments sheet saves the edit on the server. */
    @Test
    public void ownCommentEditedFromItsMenuIsSaved() throws Exception {
        // A separate phone number keeps this user apart from the one in the tests above.
        String me = signIn("Asha Rao", "+919800000073").getId();
        String postId = seedPost(me);
        String commentId = server.state().insert("comments", Json.obj("postId", postId, "authorId", me,
                "commentText", "Typo", "userMentions", new com.google.gson.JsonArray())).get("_id").getAsString();
        PostDetailsActivity activity = open(postId);

        activity.findViewById(R.id.image_button_comment).performClick();
        CommentsAndRepliesBottomSheetDialogFragment sheet = sheetIn(activity.getSupportFragmentManager());
        // The menu is tapped on a row inside the comments sheet. The edit then uses the same
        // sheet's input, without opening another sheet.
        row(sheet.requireView(), R.id.comments_recycler, 1, 0).findViewById(R.id.image_button_menu).performClick();
        ((TextView) sheet.requireView().findViewById(R.id.input_comment_and_reply)).setText("Fixed");
        sheet.requireView().findViewById(R.id.text_button_post).performClick();
        // The test waits on the server record, because the edit is sent asynchronously after post
        // is pressed.
        idleUntil(() -> "Fixed".equals(Json.str(server.state().get("comments", commentId), "commentText")));

        assertEquals("Fixed", Json.str(server.state().get("comments", commentId), "commentText"));
    }
}
