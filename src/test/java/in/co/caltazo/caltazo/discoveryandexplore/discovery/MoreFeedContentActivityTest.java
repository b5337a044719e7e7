/*
 * Drives MoreFeedContentActivity against the stub server. One test opens it from a hashtag intent
 * and counts the rows. The other reopens it from an intent carrying posts that were already
 * loaded, then binds the same feed row twice to check the caption shown. Each test signs in with
 * its own phone number and seeds its posts through Seed.post on the shared server state.
 */
package in.co.caltazo.caltazo.discoveryandexplore.discovery;

import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.feed.viewholders.FeedImageItemViewHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Seed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tapping a hashtag lists the posts carrying it; a feed of posts shows each one's caption. */
public class MoreFeedContentActivityTest extends AppTest {

    @Test
    public void hashtagListsItsPosts() throws Exception {
        // Three posts are seeded: two tagged cricket, one an image and one a video, and one tagged
        // football. Only the first two should match the tag intent below.
        User me = signIn("Nina Roy", "+919800000015");
        Seed.post(server.state(), me.getId(), "Nets", "image", "cricket");
        Seed.post(server.state(), me.getId(), "Final over", "video", "cricket");
        Seed.post(server.state(), me.getId(), "Goal", "image", "football");

        MoreFeedContentActivity screen = Robolectric.buildActivity(MoreFeedContentActivity.class,
                MoreFeedContentActivity.Companion.getTagsIntent(RuntimeEnvironment.getApplication(),
                        new ArrayList<>(List.of("cricket")))).setup().get();
        RecyclerView grid = screen.findViewById(R.id.post_recycler_view);
        // The wait stops at two or more rows. The exact assertion after it then also fails if the
        // football post was let in.
        idleUntil(() -> grid.getAdapter().getItemCount() >= 2);

        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /** A feed row bound again to a post without a caption, before the earlier caption was linked, shows no caption. */
    @Test
    public void reboundRowShowsNoEarlierCaption() throws Exception {
        User me = signIn("Nina Roy", "+919800000016");
        Seed.post(server.state(), me.getId(), "Nets at dawn #cricket", "image", "cricket");
        Seed.post(server.state(), me.getId(), "", "image", "cricket");
        MoreFeedContentActivity tags = Robolectric.buildActivity(MoreFeedContentActivity.class,
                MoreFeedContentActivity.Companion.getTagsIntent(RuntimeEnvironment.getApplication(),
                        new ArrayList<>(List.of("cricket")))).setup().get();
        // The first screen is used only to fetch both cricket posts from the server. The second
        // screen receives them already loaded.
        idleUntil(() -> tags.getPostsList$main().size() == 2);
        ArrayList<FeedPost> posts = new ArrayList<>();
        // getPostsList$main is read as a list of Object here, so each item is cast to FeedPost
        // before being passed on in the intent.
        for (Object post : tags.getPostsList$main()) posts.add((FeedPost) post);

        MoreFeedContentActivity screen = Robolectric.buildActivity(MoreFeedContentActivity.class,
                MoreFeedContentActivity.Companion.getExistingPostsStartIntent(RuntimeEnvironment.getApplication(), posts)).setup().get();
        RecyclerView list = screen.findViewById(R.id.post_recycler_view);
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The order the server returns is not fixed, so this index works out which position holds
        // the captioned post. If post 0 has an empty caption, captioned is 1. Otherwise it is 0,
        // as with [Nets at dawn #cricket, ""].
        int captioned = android.text.TextUtils.isEmpty(posts.get(0).getCaption()) ? 1 : 0;
        FeedImageItemViewHolder row = (FeedImageItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // The holder is bound first to the captioned post and then to the uncaptioned one (1 -
        // captioned). The second bind happens before any queued work from the first has run.
        screen.getFeedAdapter$main().onBindViewHolder(row, captioned);
        screen.getFeedAdapter$main().onBindViewHolder(row, 1 - captioned);
        // The main looper is drained only after both binds. Any linking queued by the first bind
        // therefore runs last, and the assertion checks that it leaves the caption empty.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", row.captionText.getText().toString());
    }
}
