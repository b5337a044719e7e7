/*
 * Exercises the save-to-collection sheet. The test seeds a post and one collection, opens the
 * post's details screen and waits for the post to load, because the sheet is built from that post
 * object. It then shows the sheet over the activity, taps the seeded collection's row, and checks
 * for one link row on the server, the sheet's dismissal and the confirmation toast.
 */
package in.co.caltazo.caltazo.post_collection.ui;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.feed.PostDetailsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The save-to-collection sheet lists the user's collections; a tap saves the post into one. */
public class ListPostCollectionBottomSheetTest extends AppTest {

    @Test
    public void tappingACollectionSavesThePost() throws Exception {
        String me = signIn("Meera", "9800000051").getId();
        // The media URL points into the stub server's bucket path, so the details screen can load
        // its image from the same server.
        String postId = server.state().insert("posts", Json.obj("authorId", me, "caption", "Hat-trick", "type", "image",
                "media", Json.media(server.url() + "/usercontent-bucket/live/feed/images/a.png", "image/png"))).get("_id").getAsString();
        String collectionId = server.state().insert("collections", Json.obj("author", me, "title", "Best goals")).get("_id").getAsString();
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class,
                PostDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), postId)).setup().get();
        idleUntil(() -> activity.getPost() != null);

        ListPostCollectionBottomSheet sheet = ListPostCollectionBottomSheet.Companion.newInstance(activity.getPost());
        sheet.show(activity.getSupportFragmentManager(), null);
        // Idling commits the show transaction, and without it requireView would fail because the
        // sheet has no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = sheet.requireView().findViewById(R.id.post_collection_recycler_view);
        // The count of 2 is the seeded collection plus one other row. Position 1 is tapped as the
        // seeded collection, as the link check on collectionId confirms.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand, because without layout no view holders exist
        // for findViewHolderForAdapterPosition to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The sheet leaves the fragment manager once the save has completed.
        idleUntil(() -> !sheet.isAdded());

        // Exactly one link row for this collection and post shows the save neither failed nor
        // repeated.
        assertEquals(1, server.state().count("collection_posts",
                cp -> collectionId.equals(cp.get("postCollectionId").getAsString()) && postId.equals(cp.get("postId").getAsString())));
        assertFalse(sheet.isAdded());
        assertEquals(activity.getString(R.string.post_collection_post_added), ShadowToast.getTextOfLatestToast());
    }
}
