/*
 * Exercises creating a post collection against the stub server. Each test signs in, opens the
 * create screen, fills the text fields and presses the first item of the options menu. It waits
 * for the activity to finish, then reads back the collection stored under the signed-in user's id.
 * The cover test first writes a real PNG into the cache and feeds it back as a picker result. It
 * then checks that exactly one uploaded object matches the saved cover.
 */
package in.co.caltazo.caltazo.post_collection.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.FileUtils;
import in.co.caltazo.caltazo.core.media.metadata.BasicMetadata;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A new collection is saved with its title, description and cover under the signed-in user. */
public class CreateAndEditPostCollectionActivityTest extends AppTest {

    @Test
    public void doneCreatesTheCollection() throws Exception {
        // The signed-in user's id is kept because the saved collection is found later by its
        // author field.
        String me = signIn("Meera", "9800000041").getId();
        CreateAndEditPostCollectionActivity activity = Robolectric.buildActivity(CreateAndEditPostCollectionActivity.class,
                CreateAndEditPostCollectionActivity.Companion.getCreateCollectionIntent(RuntimeEnvironment.getApplication())).setup().get();

        ((TextView) activity.findViewById(R.id.collection_title_edit_text)).setText("Best goals");
        ((TextView) activity.findViewById(R.id.edit_text_description)).setText("From this season");
        // A fake menu is filled through the real onCreateOptionsMenu, and its first item is taken
        // to be the save action.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        // Finishing marks that the save request has returned.
        idleUntil(activity::isFinishing);

        // first returns the earliest collection whose author matches, which is the only one
        // because the store holds no others for this user.
        JsonObject saved = server.state().first("collections", c -> me.equals(c.get("author").getAsString()));
        assertEquals("Best goals", saved.get("title").getAsString());
        assertEquals("From this season", saved.get("description").getAsString());
        // The toast confirms that the create path ran rather than an edit path.
        assertEquals("Collection Created", ShadowToast.getTextOfLatestToast());
    }

    /** A picked cover goes up to S3 under the progress dialog, then the collection is saved with it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen decodes the picked cover to show it
    public void pickedCoverIsUploadedAndSaved() throws Exception {
        String me = signIn("Meera", "9800000042").getId();
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        // A 40 × 40 ARGB image compressed to PNG gives the picker a real, decodable file with a
        // nonzero length.
        File image = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CreateAndEditPostCollectionActivity activity = Robolectric.buildActivity(CreateAndEditPostCollectionActivity.class,
                CreateAndEditPostCollectionActivity.Companion.getCreateCollectionIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Tapping the cover text starts the file picker for a result, which the next line answers.
        activity.findViewById(R.id.text_view_edit_or_add_cover_image).performClick();
        // The result is delivered to the very intent that was started, with RESULT_OK, a content
        // URI for the file, and metadata naming the file, its extension, its byte length and its
        // MIME type.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(FileUtils.INSTANCE.createContentProviderUri(activity, image)).putExtra(FilePickerActivity.KEY_METADATA,
                        new BasicMetadata("cover", ".png", image.length(), "image/png")));

        ((TextView) activity.findViewById(R.id.collection_title_edit_text)).setText("Race days");
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        // This one wait covers both the upload and the save that follows it.
        idleUntil(activity::isFinishing);

        JsonObject saved = server.state().first("collections", c -> me.equals(c.get("author").getAsString()));
        assertEquals("Race days", saved.get("title").getAsString());
        String cover = saved.get("coverImage").getAsString();
        // The saved cover URL must end with the key of exactly one stored object, which ties the
        // collection to the upload.
        assertEquals(1, server.state().count("s3_objects", o -> cover.endsWith(Json.str(o, "key"))));
    }
}
