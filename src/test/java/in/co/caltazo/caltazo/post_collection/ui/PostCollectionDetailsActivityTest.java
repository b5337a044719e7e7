/*
 * Follows a collection from the owner's profile through to its deletion. The test seeds a post, a
 * collection and the row linking them. It opens the profile, switches the pager to its second page
 * and lays it out so the page fragment is created, then taps the collection's tile. The details
 * activity is built from the intent that tap started, shows the single linked post and title, and
 * is deleted from its menu. The server row is gone afterwards.
 */
package in.co.caltazo.caltazo.post_collection.ui;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.ui.userprofile.UserProfileActivity;
import in.co.caltazo.caltazo.util.IntentUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** One's collections are listed on the profile's collections tab; one opens with its posts and is deleted from its menu. */
public class PostCollectionDetailsActivityTest extends AppTest {

    @Test
    public void browseOpenAndDeleteOwnCollection() throws Exception {
        String me = signIn("Meera", "9800000061").getId();
        String postId = server.state().insert("posts", Json.obj("authorId", me, "caption", "Hat-trick", "type", "image",
                "media", Json.media(server.url() + "/usercontent-bucket/live/feed/images/a.png", "image/png"))).get("_id").getAsString();
        String id = server.state().insert("collections", Json.obj("author", me, "title", "Best goals")).get("_id").getAsString();
        // The link row is what makes the details screen show exactly one feed item.
        server.state().insert("collection_posts", Json.obj("postCollectionId", id, "postId", postId));

        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class,
                IntentUtils.getProfileIntent(RuntimeEnvironment.getApplication(), me)).setup().get();
        // The pager gets its adapter only after the profile loads, and until then there is nothing
        // to switch to.
        idleUntil(() -> ((ViewPager2) profile.findViewById(R.id.viewPager)).getAdapter() != null);
        ViewPager2 tabs = profile.findViewById(R.id.viewPager);
        tabs.setCurrentItem(1, false);
        // Exact measure specs and a layout are needed for the pager to create its page fragments.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 1080, 1920);
        // Idling lets the newly created page fragments attach and start loading their lists.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the collections fragment is acted on. If none is attached, no click happens and the
        // next-started-activity check fails.
        for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof UserPostCollectionsFragment)) continue;
            RecyclerView list = f.requireView().findViewById(R.id.post_collection_recycler_view);
            idleUntil(() -> list.getAdapter().getItemCount() == 2);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(1).itemView.performClick(); // 0 is the create tile
        }
        // The intent the tap started is reused, so the details screen opens with whatever extras
        // the list passed.
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(PostCollectionDetailsActivity.class.getName(), opened.getComponent().getClassName());

        PostCollectionDetailsActivity activity = Robolectric.buildActivity(PostCollectionDetailsActivity.class, opened).setup().get();
        // One feed item is the single post linked to the collection.
        idleUntil(() -> activity.getFeedItems().size() == 1);
        assertEquals("Best goals", ((TextView) activity.findViewById(R.id.post_collection_title)).getText().toString());

        // The handler is called with a fake item of the delete id, with no menu inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.ac_deletePostCollection));
        idleUntil(activity::isFinishing);
        // get returns null once the server has removed the collection.
        assertNull(server.state().get("collections", id));
    }
}
