package in.co.caltazo.caltazo.feed.create_post;

import android.app.Activity;
import android.net.Uri;
import com.google.gson.JsonObject;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import in.co.caltazo.caltazo.core.media.metadata.BasicMetadata;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 and J101: a captioned image post is uploaded to S3 and created on the server; the screen closes. */
public class CreatePostActivityTest extends AppTest {

    @Test
    public void captionedImagePostIsUploadedAndCreated() throws Exception {
        User me = signIn("Asha Rao", "+919800000001");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        ActivityController<CreatePostActivity> controller = Robolectric.buildActivity(CreatePostActivity.class,
                CreatePostActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        CreatePostActivity.CreatePostActivityInstanceType.IMAGE, 1, false)).setup();
        CreatePostActivity activity = controller.get();

        activity.addPickedMedia$main(new FilePickerActivity.PickResponse(Uri.fromFile(image),
                new BasicMetadata("pic", ".png", image.length(), "image/png")));
        activity.getBinding$main().editTextPostContent.setText("Morning run #fitness");
        activity.getBinding$main().toolbar.getMenu().performIdentifierAction(R.id.ac_submit, 0);
        idleUntil(activity::isFinishing);

        JsonObject post = server.state().all("posts").get(0);
        assertEquals(me.getId(), post.get("authorId").getAsString());
        assertEquals("Morning run #fitness", post.get("caption").getAsString());
        assertEquals("fitness", post.getAsJsonArray("hashTags").get(0).getAsString());
        assertEquals(1, server.state().all("s3_objects").size());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
