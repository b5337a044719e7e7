/*
 * Tests CreatePostActivity with the stub server. One test picks a gallery image and posts it with
 * a caption, then checks the post record, the hashtag, the S3 object and the result code. Another
 * calls CreatePostActivity.Companion.createPost directly with its last flag false and checks that
 * no ProgressDialog is shown. The last test covers FilePickerActivity being recreated while the
 * camera is open. The two upload tests run with native graphics and point the shared S3 client at
 * this server.
 */
package in.co.caltazo.caltazo.feed.create_post;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;
import in.co.caltazo.caltazo.AppTest;
import in.co.caltazo.caltazo.R;
import in.co.caltazo.caltazo.core.aws.S3Core;
import in.co.caltazo.caltazo.core.data.models.User;
import in.co.caltazo.caltazo.core.data.models.feed.FeedPost;
import in.co.caltazo.caltazo.core.media.FilePickerActivity;
import java.util.Base64;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An image picked from the gallery goes through the picker, crop and editor; the captioned post is
 * uploaded to S3 and created on the server; the screen closes. */
public class CreatePostActivityTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop crops real pixels
    public void captionedImagePostIsUploadedAndCreated() throws Exception {
        // The same test account is used here as in the other test files.
        User me = signIn("Asha Rao", "+919800000001");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url()); // the client outlives earlier test classes' servers
        ActivityController<CreatePostActivity> controller = Robolectric.buildActivity(CreatePostActivity.class,
                CreatePostActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        CreatePostActivity.CreatePostActivityInstanceType.IMAGE, 1, false)).setup();
        CreatePostActivity activity = controller.get();
        assertTrue(activity.getBinding$main().switchCommenting.isChecked()); // shows the state's comments-on
        assertNull(activity.getSupportActionBar()); // its own toolbar is the only bar

        activity.getBinding$main().imageButtonAddMediaItem.performClick();
        // The add-media dialog's item 0 is Capture Image and item 1 is Pick Image From Gallery.
        // The tests below use both indices.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // Pick Image From Gallery
        pickImage(activity);
        // Exactly one local media item must be held before submitting.
        assertEquals(1, activity.getUiState$main().getLocalMediaList().size());
        activity.getBinding$main().editTextPostContent.setText("Morning run #fitness");
        activity.getBinding$main().toolbar.getMenu().performIdentifierAction(R.id.ac_submit, 0);
        // The activity finishes only after upload and post creation, so the server is read after
        // this wait.
        idleUntil(activity::isFinishing);

        JsonObject post = server.state().all("posts").get(0);
        assertEquals(me.getId(), post.get("authorId").getAsString());
        assertEquals("Morning run #fitness", post.get("caption").getAsString());
        // The only hashtag stored is fitness, taken from #fitness in the caption.
        assertEquals("fitness", post.getAsJsonArray("hashTags").get(0).getAsString());
        // Exactly one S3 object is expected. Its data field holds the uploaded bytes as Base64,
        // which are decoded into a Bitmap.
        assertEquals(1, server.state().all("s3_objects").size());
        byte[] uploaded = Base64.getDecoder().decode(server.state().all("s3_objects").get(0).get("data").getAsString());
        Bitmap picture = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // A tolerance of 0.02 around 16/9 (about 1.778) allows for rounding of the cropped pixel
        // size.
        assertEquals(16f / 9f, (float) picture.getWidth() / picture.getHeight(), 0.02f); // cropped to the first ratio offered
        // The activity must set RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** A post created with the progress dialog turned off, as a campaign's join page asks, shows no progress dialog. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop crops real pixels
    public void postCreatedWithoutProgressDialogShowsNone() throws Exception {
        // A different phone number from the other tests gives a separate signed-in user.
        User me = signIn("Asha Rao", "+919800000002");
        S3Core.INSTANCE.getS3Client().setEndpoint(server.url());
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class,
                CreatePostActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        CreatePostActivity.CreatePostActivityInstanceType.IMAGE, 1, false)).setup().get();
        activity.getBinding$main().imageButtonAddMediaItem.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // Pick Image From Gallery
        pickImage(activity);
        // The request body is built by hand from the current session id and the first picked media
        // item, so post creation can be called without the submit button.
        LocalCreatePostRequestBody body = new LocalCreatePostRequestBody(activity.getActiveSession().getSessionId(),
                new LocalFeedPost(true, "Relay leg", null, null), activity.getUiState$main().getLocalMediaList().get(0),
                LocalCreatePostRequestBody.Type.IMAGE, null);
        // A one-slot array lets the callback hand the created post back to the test thread.
        FeedPost[] created = new FeedPost[1];
        // The final false is the flag this test turns off. The check after creation confirms that
        // no ProgressDialog was shown.
        CreatePostActivity.Companion.createPost(activity, me.getId(), body, new CreatePostWorkerSync.CreatePostStatusListener() {
            @Override public void onPostCreateFailed(Throwable ex) {}
            @Override public void onPostCreateProgressChanged(int progressPercent) {}
            @Override public void onPostCreated(FeedPost post) { created[0] = post; }
        }, false);
        idleUntil(() -> created[0] != null);
        server.state().table("posts").clear(); // the class's tests share the server, and the other counts from none
        server.state().table("s3_objects").clear();

        assertEquals("Relay leg", created[0].getCaption());
        // Every dialog shown during the test is checked, and none may be a ProgressDialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog));
    }

    /** A picker recreated while the camera was open (the system ended it meanwhile) still crops the picture taken. */
    @Test
    public void recreatedPickerCropsTheCapturedImage() throws Exception {
        signIn("Asha Rao", "+919800000003");
        CreatePostActivity activity = Robolectric.buildActivity(CreatePostActivity.class,
                CreatePostActivity.Companion.getStartIntent(RuntimeEnvironment.getApplication(),
                        CreatePostActivity.CreatePostActivityInstanceType.IMAGE, 1, false)).setup().get();
        activity.getBinding$main().imageButtonAddMediaItem.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // Capture Image
        // The picker is built from the intent that CreatePostActivity started for result, as if
        // that launch had happened.
        ActivityController<FilePickerActivity> picker = Robolectric.buildActivity(FilePickerActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        // The picker's own next started intent is the camera request, and its EXTRA_OUTPUT is
        // where the photo is to be saved.
        Intent camera = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picker is recreated before the camera returns. The shot's Uri must therefore come
        // from saved state, not from a field of the old instance.
        picker.recreate();
        // The camera result is sent to the new picker instance with an empty data Intent.
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, new Intent());

        assertFalse(picker.get().isFinishing()); // it had shown "capture failed" and closed
        // The crop request's input Uri must equal the camera's output Uri, which shows the target
        // survived recreation.
        assertEquals(shot, shadowOf(picker.get()).getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }
}
