/*
 * Opens a seeded training video by id and checks that its title and year-only release date show. A
 * like then updates the count on screen at once and leaves a like record on the server. A WhatsApp
 * share raises the video's share counter. The test reads the stored video object directly, so it
 * sees the counter change that the screen's requests cause.
 */
package in.co.caltazo.caltazo.caltazo_training.ui;

import android.widget.TextView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.util.DateTimeUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Json;
import stubs.server.Seed;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;

/** A training video opens with its details; a like counts up on screen and on the server, and a WhatsApp share is counted. */
public class VideoDetailsActivityTest extends AppTest {

    @Test
    public void watchLikeAndShare() throws Exception {
        User user = signIn("Asha Nair", "9876500951");
        Store store = server.state();
        String courseId = Json.str(Seed.course(store, "Spin Bowling", "recommendation", 1), "_id");
        // store.first hands back the stored record itself. The cover added here is therefore what
        // the screen is served, and the share count written later can be read from this same
        // object.
        JsonObject video = store.first("training_videos", Store.eq("courseId", courseId));
        video.add("videoMediaCover", Json.media("https://cdn.example/training/cover.jpg", "image/jpeg"));
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class,
                VideoDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), Json.str(video, "_id"))).setup().get();
        TextView title = activity.findViewById(R.id.video_title);
        // The title appears only once the video has been fetched. contentEquals compares it with
        // the TextView's CharSequence without converting it first.
        idleUntil(() -> "Spin Bowling video 1".contentEquals(title.getText()));
        assertEquals("Spin Bowling video 1", title.getText().toString());
        // The release date shown is the video's start timestamp, reformatted from ISO 8601 to the
        // year alone.
        assertEquals(DateTimeUtils.parseISODate(DateTimeUtils.DateFormat.ISO_8601_FORMAT, DateTimeUtils.DateFormat.DATE_YEAR_ONLY,
                activity.video.getStartsAtTimestamp()), activity.releaseDate.getText().toString());

        activity.findViewById(R.id.icon_like).performClick();
        // The count is checked right after the tap, before any server wait, so the screen must
        // update it locally. The server's like record is awaited separately below.
        assertEquals(activity.getString(R.string.feed_adapter_format_likes, "1"),
                ((TextView) activity.findViewById(R.id.textView_countLikes)).getText().toString());
        idleUntil(() -> store.first("video_likes", Store.eq("userId", user.getId())) != null);
        assertEquals(Json.str(video, "_id"), Json.str(store.first("video_likes", Store.eq("userId", user.getId())), "videoId"));

        activity.findViewById(R.id.icon_share_whatsapp).performClick();
        // The share only counts once the server has stored it, so the test polls the live video
        // object until videoWASharesCount reaches 1.
        idleUntil(() -> Json.num(video, "videoWASharesCount", 0) == 1);
        assertEquals(1, Json.num(video, "videoWASharesCount", 0));
    }
}
